/*
 * Lists patients with a letter header on the first row of each group. A group is a patient's first
 * sort letter, and as a SectionIndexer its section number is that character's code. getView asks
 * for a row's section, looks up the first row of that section, and shows the letter only on that
 * row. updateListView swaps in a new list and redraws.
 */
package com.ellafen.demo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ellafen.demo.R;
import com.ellafen.demo.ui.patient.PatientBean;

import java.util.List;

public class SelectPatientAdapter extends BaseAdapter implements SectionIndexer {
    private List<PatientBean> patients = null;
    private Context mContext;


    /**
     * The list is stored as given, without a copy, and must not be null.
     */
    public SelectPatientAdapter(Context mContext, List<PatientBean> patients) {
        this.mContext = mContext;
        this.patients = patients;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateListView(List<PatientBean> list) {
        this.patients = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // patients must not be null; the constructor and updateListView store the list as given.
        return this.patients.size();
    }

    @Override
    public Object getItem(int position) {
        return patients.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final PatientBean patient = patients.get(position);
        ViewHolder viewHolder;
        // A new row gets a ViewHolder stored as its tag, and recycled rows reuse it instead of
        // calling findViewById again.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_selete_adress, null);
            //实例化viewholder各个控件
            viewHolder.tvLetter = view.findViewById(R.id.catalog);
            viewHolder.tvTitle = view.findViewById(R.id.title);
            viewHolder.tvSexAge = view.findViewById(R.id.tv_sex_age);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // For example, sort letters "B..." give section 66, and only the first row whose
        // uppercased first character is 'B' shows the header. Headers appear only when sort
        // letters start in uppercase: a lowercase 'b' gives 98, which matches no uppercased row.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(patient.getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(this.patients.get(position).getName());
        // For example, sex "M" and age 30 show "M  30岁".
        viewHolder.tvSexAge.setText(this.patients.get(position).getSex() +
                "  " + this.patients.get(position).age + "岁");
        return view;

    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        TextView tvSexAge;
    }


    @Override
    public int getSectionForPosition(int position) {
        // Requires non-empty sort letters; the section is the raw character code, not uppercased.
        return patients.get(position).getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        // With no section objects, there are no section labels to show.
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // A linear scan on every call, so drawing each row costs time in proportion to the list
        // size.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = patients.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        // -1 means no patient's first letter matches the section.
        return -1;
    }
}

/*
 * Shows the patient list sorted by the first letter of each name's pinyin, with a search box, a
 * letter side bar that jumps to a group, and a floating group header. The presenter's reply
 * arrives in okPatientList, which builds two sorted copies: allPatient keeps every patient and
 * patientBeans holds the rows now shown. filterData rebuilds patientBeans from allPatient on each
 * keystroke and hands it to the adapter; the scroll listener and item clicks index into
 * patientBeans, so it must stay in step with the adapter. Tapping a row opens that patient's
 * detail screen.
 */
package com.ellafen.demo.ui.patient;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.ellafen.demo.App;
import com.ellafen.demo.R;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseMvpFragment;
import com.ellafen.demo.ui.adapter.SelectPatientAdapter;
import com.ellafen.demo.widget.sortlistview.CharacterParser;
import com.ellafen.demo.widget.sortlistview.PinyinComparator;
import com.ellafen.demo.widget.sortlistview.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PatientFrm extends BaseMvpFragment<PatientView, PatientPresenter> implements PatientView{
    @BindView(R.id.filter_edit)
    EditText filter_edit;
    @BindView(R.id.country_lvcountry)
    ListView sortListView;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.title_layout_catalog)
    TextView title;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    /**
     * Rows currently shown, in adapter order; click and scroll positions index into this list.
     */
    private List<PatientBean> patientBeans;
    /**
     * Every patient from the last load, sorted; it stays null until okPatientList runs, and
     * filterData treats null as not loaded yet.
     */
    private List<PatientBean> allPatient;

    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private SelectPatientAdapter adapter;
    /**
     * First visible position seen by the last scroll callback; -1 makes the next callback reset
     * the header margin and text.
     */
    private int lastFirstVisibleItem = -1;

    public static PatientFrm newInstance() {
        Bundle args = new Bundle();
        PatientFrm fragment = new PatientFrm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.frm_patient;
    }

    @Override
    protected void initEvent() {
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String letter) {
                // Touching the bar before the list has arrived is ignored.
                if (adapter == null) {
                    return;
                }
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(letter.charAt(0));
                // -1 means no row has that letter, so the list is left where it is.
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });

        sortListView.setOnItemClickListener((parent, view, position, id) -> {
                // The patient id goes under the key entity, which PatientInfoActivity reads back.
                Intent intent=new Intent(App.getAppContext(), PatientInfoActivity.class).putExtra("entity",patientBeans.get(position).id);
                AppManager.get().startActivity(intent);

        });
        //根据输入框输入值的改变来过滤搜索
        filter_edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The listeners are in place before the request goes out; the reply comes back through
        // okPatientList.
        getPresenter().getPatientList();
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // allPatient and adapter are set together in okPatientList, so once allPatient is non-null
        // the adapter exists too.
        if(allPatient==null){
            return;
        }
        lastFirstVisibleItem = -1;
        patientBeans = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            // An empty filter shows allPatient itself rather than a copy, so patientBeans and
            // allPatient are then the same list.
            patientBeans = allPatient;
        } else {
            for (PatientBean sortModel : allPatient) {
                String name = sortModel.getName();
                // A row matches when its name contains the text anywhere or its pinyin starts with
                // it; both checks are case-sensitive. For example, typing zh keeps a name whose
                // pinyin begins zhang.
                if (name.indexOf(filterStr) != -1 || characterParser.getSelling(name).startsWith(filterStr)) {
                    patientBeans.add(sortModel);
                }
            }
        }

         lastFirstVisibleItem = -1;
        // Keeps rows of one letter together, which the header and side bar expect, since their
        // lookups take the first row of each letter.
        Collections.sort(patientBeans, pinyinComparator);
        adapter.updateListView(patientBeans);
    }

    @Override
    public PatientPresenter createPresenter() {
        return new PatientPresenter();
    }


    @Override
    public void okPatientList(List<PatientBean> patientBeanList) {
         lastFirstVisibleItem = -1;
        // filledData is called twice so patientBeans and allPatient are separate lists of separate
        // row objects; filtering later replaces patientBeans without touching allPatient.
        patientBeans = filledData(patientBeanList);
        allPatient=filledData(patientBeanList);

        // 根据a-z进行排序源数据
        Collections.sort(patientBeans, pinyinComparator);
        Collections.sort(allPatient, pinyinComparator);
        // Each load creates a new adapter and a new scroll listener, replacing the previous ones.
        adapter = new SelectPatientAdapter(getActivity(), patientBeans);
        sortListView.setAdapter(adapter);
        // 悬浮分组标题随滚动更新，并被下一分组顶出
        sortListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                     int totalItemCount) {
                    // With two or more rows the header is pinned and pushed; with one row it shows
                    // that row's letter, and with none a fixed message.
                    if(patientBeans.size()>=2) {
                        // Sections are the char codes of the sort letters, for example 90 for Z,
                        // which getPositionForSection maps back to the first row of that letter.
                        int section = getSectionForPosition(firstVisibleItem);
                        int nextSection = getSectionForPosition(firstVisibleItem + 1);
                        int nextSecPosition = getPositionForSection(+nextSection);
                        // The header is reset only when the top row changes, not on every pixel of
                        // scroll.
                        if (firstVisibleItem != lastFirstVisibleItem) {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                                    .getLayoutParams();
                            params.topMargin = 0;
                            titleLayout.setLayoutParams(params);
                            title.setText(patientBeans.get(getPositionForSection(section)).getSortLetters());
                        }
                        // The next row starts a new group, so the header is pushed up by however
                        // much of the top row is left.
                        if (nextSecPosition == firstVisibleItem + 1) {
                            View childView = view.getChildAt(0);
                            if (childView != null) {
                                int titleHeight = titleLayout.getHeight();
                                int bottom = childView.getBottom();
                                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout
                                        .getLayoutParams();
                                if (bottom < titleHeight) {
                                    // A negative margin moves the header up: with a 60 px header
                                    // and the top row's bottom at 20 px, topMargin becomes -40.
                                    int pushedDistance = bottom - titleHeight;
                                    params.topMargin = pushedDistance;
                                    titleLayout.setLayoutParams(params);
                                } else {
                                    // Once the top row's bottom is at or below the header height
                                    // again, the margin goes back to 0, set only if it changed.
                                    if (params.topMargin != 0) {
                                        params.topMargin = 0;
                                        titleLayout.setLayoutParams(params);
                                    }
                                }
                            }
                        }
                        lastFirstVisibleItem = firstVisibleItem;
                        // The rows shown (filtered or not) give the bar its letters.
                        sideBar.setLetters(patientBeans);
                        PatientBean firstVisiblePatient = patientBeans.get(firstVisibleItem);
                        // Highlights the side bar entry equal to the top row's sort letter and
                        // stops at the first match; with no match the side bar choice is left
                        // unchanged.
                        for (int i = 0; i < SideBar.letters.length; i++) {
                            if (firstVisiblePatient.getSortLetters().equals(SideBar.letters[i])) {
                                sideBar.setChoose(i);
                                return;
                            }
                        }
                    }else {
                        if(patientBeans.size()==1){
                            int section = getSectionForPosition(firstVisibleItem);
                            title.setText(patientBeans.get(getPositionForSection(section)).getSortLetters());
                        }else {
                            title.setText("没有可以选择的患者");
                        }
                    }
                }

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }
            });
    }


    /**
     * 为ListView填充数据
     *
     * @param date
     * @return
     */
    private List<PatientBean> filledData(List<PatientBean> date) {
        // Builds new rows rather than changing the input, copying name, id, age and sex and adding
        // a one-character sort letter.
        List<PatientBean> mSortList = new ArrayList<>();

        for (int i = 0; i < date.size(); i++) {
            PatientBean sortModel = new PatientBean();
            sortModel.setName(date.get(i).getName());
            sortModel.id=date.get(i).id;
            sortModel.age=date.get(i).age;
            sortModel.sex=date.get(i).sex;
            // 汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).name());
            // Takes the first pinyin character in upper case. For example, "zhang" gives "Z"; an
            // empty name gives "", which goes under "#".
            String sortString = pinyin.substring(0, Math.min(1, pinyin.length())).toUpperCase();

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                // Anything other than A to Z, such as a digit, goes under #.
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * Linear search for the first row whose sort letter has the char code section, or -1 if none;
     * for example 66 (B) returns the index of the first B row. Since filledData gives every row
     * one letter, charAt(0) always finds a character.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < patientBeans.size(); i++) {
            String sortStr = patientBeans.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }


    /**
     * Returns the char code of the row's sort letter, for example 35 for #; position must be a
     * valid index into patientBeans.
     */
    public int getSectionForPosition(int position) {
        return patientBeans.get(position).getSortLetters().charAt(0);
    }
}

/*
 * Binds each taboo of a read-only list to one line "name：option", using the name of the first
 * option only; a bean with an empty option list throws when bound.
 */
package com.ellafen.demo.ui.adapter;

import android.widget.TextView;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseGuideAdapter;
import com.ellafen.demo.bean.TabooBean;
import com.chad.library.adapter.base.BaseViewHolder;

public class TabooDetailActAdapter
        extends BaseGuideAdapter<TabooBean, BaseViewHolder> {

    public TabooDetailActAdapter() {
        super(R.layout.item_rcv_taboo_detail_act);

    }

    @Override
    protected void convert(BaseViewHolder helper, TabooBean item) {
        TextView tv_prescribe_detail_input=helper.getView(R.id.tv_prescribe_detail_input);
        tv_prescribe_detail_input.setText(String.format("%s：%s",item.getName(),item.getValue().get(0).getName()));

    }

    @Override
    public void initEmpty(TextView empty, TextView mBtnEmpty) {
    }

}

/*
 * Shows the activity_destory_id_next layout and adds no behavior beyond BaseAct.
 */
package com.ellafen.demo.ui.mine;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseAct;

public class DestoryIdNextActivity extends BaseAct {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_destory_id_next;
    }

}

/*
 * Bill-list view contract with BillListEntity items; it adds no members of its own.
 */
package com.ellafen.demo.ui.mine;

import com.ellafen.demo.base.BaseMvpLCEView;
import com.ellafen.demo.bean.BillListEntity;

interface BillListView extends BaseMvpLCEView<BillListEntity> {


}

/*
 * MVP view contract for data review that adds no methods.
 */
package com.ellafen.demo.ui.mdt;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MdtDataReviewView extends MvpView {

}

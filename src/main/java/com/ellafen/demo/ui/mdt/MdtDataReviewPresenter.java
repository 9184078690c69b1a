/*
 * Declares no members; all behavior comes from LifePresenter over MdtDataReviewView.
 */
package com.ellafen.demo.ui.mdt;

import com.ellafen.demo.base.LifePresenter;

public class MdtDataReviewPresenter extends LifePresenter<MdtDataReviewView> {

}

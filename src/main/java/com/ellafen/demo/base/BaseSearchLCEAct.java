/*
 * Base list activity for search screens whose view also supplies a keyword, with load-more always
 * on.
 */
package com.ellafen.demo.base;

public abstract class BaseSearchLCEAct<M, P extends BaseLoadMorePresenter<SearchView<M>>> extends BaseLCEAct2<M, P, SearchView<M>> implements SearchView<M> {

    @Override
    protected boolean getLoadMoreEnable() {
        return true;
    }

}

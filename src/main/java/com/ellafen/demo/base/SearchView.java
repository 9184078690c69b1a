/*
 * List view contract for search screens that adds a getter for the current keyword.
 */
package com.ellafen.demo.base;

public interface SearchView<M> extends BaseMvpLCEView<M> {

    String getKeyword();

}

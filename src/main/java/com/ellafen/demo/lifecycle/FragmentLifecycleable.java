/*
 * Lifecycleable fixed to fragment events; BaseMvpFragment implements it.
 */
package com.ellafen.demo.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent> {
}

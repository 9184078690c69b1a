/*
 * Presenter that is also a LifecycleOwner, so lifecycle-aware components can observe it. Its
 * registry is marked CREATED when a view attaches and DESTROYED when the view detaches, which ties
 * observers to the view binding rather than to an activity.
 */
package com.ellafen.demo.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public class LifePresenter<V extends MvpView> extends MvpBasePresenter<V> implements LifecycleOwner {

    /**
     * Simple name of the runtime subclass, so each presenter logs under its own class name.
     */
    protected final String TAG = getClass().getSimpleName();

    private LifecycleRegistry mLifecycleRegistry;

    public LifePresenter() {
        mLifecycleRegistry = new LifecycleRegistry(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);
        mLifecycleRegistry.markState(Lifecycle.State.CREATED);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        mLifecycleRegistry.markState(Lifecycle.State.DESTROYED);
    }

}

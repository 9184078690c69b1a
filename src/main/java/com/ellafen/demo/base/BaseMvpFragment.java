/*
 * Drives each fragment through one order. onCreate makes the presenter and, when useRxBus() is
 * true, registers on RxBus; onDestroyView unbinds the views, and onDestroy unregisters and
 * detaches the presenter. Every lifecycle callback pushes its FragmentEvent into lifecycleSubject:
 * after super on the way up, and before super on the way down, so bound streams hear of a teardown
 * before it happens. isInit, set false on the first hide, limits the load in onSupportVisible to
 * the first show.
 */
package com.ellafen.demo.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellafen.demo.lifecycle.FragmentLifecycleable;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.luck.picture.lib.rxbus2.RxBus;
import com.trello.rxlifecycle2.android.FragmentEvent;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of every fragment: the MVP view host with its presenter, a support fragment, the source of
 * lifecycle events for RxLifecycle and the ButterKnife target.
 * onCreateView inflates, binds and calls initArguments(); onViewCreated attaches the presenter and
 * calls initEvent().
 */
public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends SupportFragment
        implements MvpView, FragmentLifecycleable {

    protected final String TAG = getClass().getSimpleName();

    /**
     * A BehaviorSubject replays the latest event, so a stream bound midway still learns the
     * current stage.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Created in onCreate, before any view exists, and kept while the view is re-created.
     */
    private P presenter;

    private Unbinder unbinder;

    protected View mView;

    protected PtrFrameLayout ptrLayout;

    /**
     * True until the fragment has been shown once: the loads of its first show bring up the
     * loading overlay.
     */
    protected boolean isInit = true;

    public abstract P createPresenter();

    protected abstract int getFragmentLayoutId();

    protected void initArguments() {
    }

    protected void initEvent() {
    }

    protected void requestData() {
    }

    /**
     * Read in both onCreate and onDestroy, so it must give the same answer each time or
     * registering and unregistering fall out of step.
     */
    protected boolean useRxBus() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        presenter = createPresenter();
        if (useRxBus()) {
            RxBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(getFragmentLayoutId(), container, false);
        // Bound before initArguments() so that hook can use the views.
        unbinder = ButterKnife.bind(this, mView);
        initArguments();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // Runs on each view re-creation, attaching the same presenter again.
        presenter.attachView(getMvpView());
        initEvent();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A fragment that loads in its own onSupportVisible (after setting its filters) is left
        // to do so; the others load here on their first show.
        if (isInit && !overrides("onSupportVisible")) {
            requestData();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isInit = false;
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        if (useRxBus()) {
            RxBus.getDefault().unregister(this);
        }
        // The presenter's view is the fragment itself, which outlives its view hierarchy, so the
        // presenter stays attached until this point.
        presenter.detachView(false);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    public P getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    public V getMvpView() {
        // The cast is unchecked: a subclass must implement V, or the presenter's calls on its view
        // fail at run time.
        return (V) this;
    }

    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }

    private boolean overrides(String method) {
        // getMethod sees public methods, inherited ones too, and gives the most derived
        // declaration. Example: a subclass declaring public onSupportVisible() yields that
        // subclass, so true; without one, BaseMvpFragment's own is found, so false.
        try {
            return getClass().getMethod(method).getDeclaringClass() != BaseMvpFragment.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}

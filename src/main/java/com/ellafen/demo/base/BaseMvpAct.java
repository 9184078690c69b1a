package com.ellafen.demo.base;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.ellafen.demo.annotation.Permission;
import com.ellafen.demo.lifecycle.ActivityLifecycleable;
import com.ellafen.demo.widget.CommonTitleView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.RxBus;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of every screen: the MVP view host with its presenter, the fragment host, the source of
 * lifecycle events for RxLifecycle, the ButterKnife target and the title bar's listener.
 * onCreate runs: presenter, layout, bindings, title bar, RxBus, initEvent(), requestData().
 */
public abstract class BaseMvpAct<V extends MvpView, P extends MvpPresenter<V>> extends SupportActivity
        implements MvpView, ActivityLifecycleable, CommonTitleView.OnTitleItemClickListener {

    protected final String TAG = getClass().getSimpleName();

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    private P presenter;

    private Unbinder unbinder;

    /**
     * The title bar (id title_view), when the layout has one.
     */
    CommonTitleView titleView;

    protected PtrFrameLayout ptrLayout;

    public abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initEvent();

    public void requestData() {
    }

    /**
     * True to load again on every resume.
     */
    protected boolean isRequestDataOnResume() {
        return false;
    }

    /**
     * True for long forms, so that the keyboard does not cover the inputs.
     */
    protected boolean isFixKeyboard() {
        return false;
    }

    public boolean isUseRxBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        presenter = createPresenter();
        presenter.attachView(getMvpView());
        // Screens draw under the status bar; the title bar pads itself by its height.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (isFixKeyboard()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        if (titleView != null) {
            titleView.setOnTitleItemClickListener(this);
        }
        if (isUseRxBus()) {
            RxBus.getDefault().register(this);
        }
        initEvent();
        requestData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        if (isRequestDataOnResume()) {
            requestData();
        }
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (isUseRxBus()) {
            RxBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView(false);
        super.onDestroy();
    }

    /**
     * Opens the gallery for one image; the choice arrives in onImageChooseResult.
     */
    @Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void showImageWithGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The path of the image chosen in the gallery (compressed, else cropped, else the original).
     */
    protected void onImageChooseResult(String path) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
            if (!media.isEmpty()) {
                LocalMedia image = media.get(0);
                onImageChooseResult(image.isCompressed() ? image.getCompressPath()
                        : image.isCut() ? image.getCutPath() : image.getPath());
            }
        }
    }

    public P getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    public V getMvpView() {
        return (V) this;
    }

    @Override
    public Subject<ActivityEvent> provideLifecycleSubject() {
        return lifecycleSubject;
    }

    public CommonTitleView getTitleView() {
        return titleView;
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onTitleClick() {
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onSubRightClick(View view) {
    }
}

/*
 * Base activity that supplies a default, view-free Mosby presenter, helpers for reading intent
 * extras, and a helper that closes the soft keyboard. T is the type the caller expects back from a
 * serializable extra.
 */
package com.ellafen.demo.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public abstract class BaseAct<T> extends BaseMvpAct {

    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }


    @Override
    protected void initEvent() {

    }

    /**
     * 获取传递过来的数据
     */
    protected T getSerializableExtra(String key) {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The cast to T is unchecked, so a value of another type only fails where the caller
            // uses the result.
            return (T) bundle.getSerializable(key);
        }
        return null;
    }

    protected String getStringExtra(String key, String defaultStr) {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Here and in the null-bundle branch, the caller's defaultStr is the fallback.
            return bundle.getString(key, defaultStr);
        }
        return defaultStr;
    }



    /**
     * 隐藏软件盘
     */
    public void hideSoftInputFromWindow(View view) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}

/*
 * Callback the login presenter uses after a successful phone login.
 */
package com.ellafen.demo.ui.login;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface LoginView extends MvpView {
    void onLoginSuccess();
}

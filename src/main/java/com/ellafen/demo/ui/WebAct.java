/*
 * Builds a WebView in code and adds it to lin_web, filling the container. It sets the title and
 * loads the url extra, and tears the WebView down in onDestroy.
 */
package com.ellafen.demo.ui;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseAct;

import butterknife.BindView;

/**
 * Shows the page of the "url" extra under the "title" extra.
 */
public class WebAct extends BaseAct {

    @BindView(R.id.lin_web)
    LinearLayout lin_web;

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_web;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        getTitleView().setTitle(getStringExtra("title", ""));
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        lin_web.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.loadUrl(getStringExtra("url", ""));
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Removed from its parent before destroy, so the layout holds no destroyed view.
            lin_web.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }
}

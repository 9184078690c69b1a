/*
 * Shows one system notice: its title in a TextView and its rich-text content in a WebView.
 */
package com.ellafen.demo.ui.frmlist;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseAct;
import com.ellafen.demo.bean.SystemNotiBean;
import com.ellafen.demo.utils.CommonUtils;

public class SystemNoticeDetailActivity extends BaseAct {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    private SystemNotiBean systemNotiBean;

    @Override
    protected void initEvent() {
        super.initEvent();
        // Requires the launching Intent to carry a SystemNotiBean under "entity", as
        // SystemNotificationActivity.onItemClick supplies; without it the next line has no bean to
        // read.
        systemNotiBean = (SystemNotiBean) getIntent().getSerializableExtra("entity");
        tvTitle.setText(systemNotiBean.title);
        CommonUtils.loadRichText(systemNotiBean.content,webView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_notice_detail;
    }
}

/*
 * Shares a web link to QQ or WeChat through the Umeng share SDK. shareWithDialog stores a new
 * ShareInfo in a static field and shows a ShareDialog over the current activity. A button click
 * records the platform in that ShareInfo, closes the dialog and calls shareLink. shareLink builds
 * the page from the ShareInfo and hands it to a ShareAction. One static CustomShareListener
 * reports every outcome with toasts, and on success it also notifies shareUtilView when one is
 * set. shareWithDialog has to run before any click, because the listener dereferences the static
 * shareInfo.
 */
package com.ellafen.demo.utils;

import android.app.Activity;
import android.view.View;

import com.ellafen.common.widget.RxToast;
import com.ellafen.demo.R;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseDialog;
import com.ellafen.demo.base.LoadingDialog;
import com.ellafen.demo.base.ShareDialog;
import com.ellafen.demo.bean.ShareInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {

    /**
     * Holds the share that is currently in progress; each shareWithDialog call replaces it, and
     * the click listener reads it later.
     */
    private static ShareInfo shareInfo;
    private static ShareDialog shareDialog;

    public static void shareWithDialog(boolean isNeedCall, String title, String content, String url) {
        shareInfo = new ShareInfo(title, content, url);
        shareInfo.isNeedCall = isNeedCall;
        showShareDialog(isNeedCall);
    }

    /**
     * Both dialog buttons route here; only the QQ and WeChat view ids choose a platform and
     * dismiss the dialog.
     */
    private static BaseDialog.OnClickListener onClickListener=new BaseDialog.OnClickListener() {

        @Override
        public void onClick(BaseDialog baseDialog, View view) {
            switch (view.getId()) {
                case R.id.tvQQ:
                    shareInfo.plaform = SHARE_MEDIA.QQ;
                    baseDialog.dismissNoAnimation();
                    break;
                case R.id.tvWeChat:
                    shareInfo.plaform = SHARE_MEDIA.WEIXIN;
                    baseDialog.dismissNoAnimation();
                    break;
                default:
            }
            // No share is started while no platform has been chosen, so a click from any other
            // view id only falls through.
            if (shareInfo.plaform != null) {
                shareLink(shareInfo);
            }
        }
    };

    private static void showShareDialog(boolean isNeedCall) {
        // The lambdas read the static field when clicked, which is after create() has assigned it.
        // onClickListener sets the platform from the button, closes the dialog and shares.
        shareDialog=new ShareDialog.Builder(AppManager.get().getCurrentActivity())
                .setQQBtn((v -> onClickListener.onClick(shareDialog, v)))
                .setWeChatBtn((v -> onClickListener.onClick(shareDialog, v)))
                .create();
        if (shareDialog != null)
            shareDialog.show();
    }

    public static void shareLink(final ShareInfo shareInfo) {
        // Shares go through whichever activity is in front, and nothing happens when there is
        // none.
        Activity mActivity = AppManager.get().getCurrentActivity();
        if (mActivity == null) return;
        // The thumbnail is always the app launcher icon; the title, description and link come from
        // the ShareInfo.
        UMImage image = new UMImage(mActivity, R.mipmap.ic_launcher);
        UMWeb web = new UMWeb(shareInfo.url);
        web.setThumb(image);
        web.setDescription(shareInfo.content);
        web.setTitle(shareInfo.title);
        // The callback is one shared instance, so the flag is set again before every share and the
        // most recent call's value wins.
        shareCallback.setNeedCall(shareInfo.isNeedCall);
        new ShareAction(mActivity)
                .withMedia(web)
                .setPlatform(shareInfo.plaform)//传入平台
                .setCallback(shareCallback)//回调监听器
                .share();
    }

    public interface ShareUtilView {
        void onShareSucess();
    }

    private static ShareUtilView shareUtilView;

    /**
     * Every share made by shareLink reports to this single listener instance.
     */
    private static CustomShareListener shareCallback = new CustomShareListener() {

    };

    public static class CustomShareListener implements UMShareListener {

        private boolean isNeedCall;

        public void setNeedCall(boolean isNeedCall) {
            this.isNeedCall = isNeedCall;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            RxToast.info("分享成功");
            if (shareUtilView != null) {
                shareUtilView.onShareSucess();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            t.printStackTrace();
            // A message containing 2008 gets the not-installed toast; any other error gets the
            // general failure toast.
            if (t.getMessage().contains("2008")){
                RxToast.info("分享失败，应用未安装");
            }else {
                RxToast.info("分享失败");
            }
            // The shared loading dialog is hidden on the error path only.
            LoadingDialog.get().hideLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            RxToast.info("取消分享");
        }
    }

}

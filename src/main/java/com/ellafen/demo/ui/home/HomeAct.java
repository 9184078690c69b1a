/*
 * Runs the main screen: a bottom bar of five tabs switches among five fragments kept in an array
 * indexed by the tab constants. initEvent builds the tabs and reuses restored fragments or creates
 * new ones. It then hides the role tabs the user lacks, sets the JPush alias, logs into Tencent IM
 * and, for MDT users, into TRTC meeting. The message tab's dot follows a "tab_circle" flag in
 * SPUtils. IM unread totals and JPush RxBus events set that flag, and opening the tab clears it.
 * The IM listener is kept so onDestroy can remove it, and pressing back twice within 1.5 s exits.
 */
package com.ellafen.demo.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindArray;
import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.ellafen.common.log.CDLog;
import com.ellafen.common.widget.RxToast;
import com.ellafen.demo.App;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct;
import com.ellafen.demo.base.BaseMvpFragment;
import com.ellafen.demo.bean.RxEntity;
import com.ellafen.demo.bean.UserInfo;
import com.ellafen.demo.ui.SplashAct;
import com.ellafen.demo.ui.fragment.ExpertAdviceFragment;
import com.ellafen.demo.ui.fragment.MdtFragment;
import com.ellafen.demo.ui.fragment.RevisitFragment;
import com.ellafen.demo.ui.frmlist.MessageFrm;
import com.ellafen.demo.ui.mine.MineFrm;
import com.ellafen.demo.utils.SPUtils;
import com.ellafen.demo.utils.UIUtils;
import com.ellafen.demo.utils.UserUtils;
import com.ellafen.demo.widget.BottomBar;
import com.ellafen.demo.widget.BottomBarTab;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.liteav.meeting.model.TRTCMeeting;
import com.tencent.liteav.meeting.model.TRTCMeetingCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

/**
 * 主界面
 */

public class HomeAct extends BaseMvpAct<MvpView, HomePresenter> implements BottomBar.OnTabSelectedListener {

    /**
     * Set by HomeAct_ViewBinding and cleared again on unbind, which is why onReceiveJPushMsg
     * checks it for null.
     */
    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;
    /**
     * Tab titles, read by index with the constants below, so the resource array needs at least
     * five entries in tab order.
     */
    @BindArray(R.array.home_bottom_tab)
    String[] homeBottomTab;

    /**
     * Tab indices 0 to 4. They index the bottom bar items, homeBottomTab and mFragments alike, so
     * they must follow the order of the addItem calls in initEvent.
     */
    public static final int ADVICE = 0;
    public static final int REVISIT = ADVICE + 1;
    public static final int MDT = REVISIT + 1;
    public static final int MESSAGE = MDT + 1;
    public static final int ME = MESSAGE + 1;

    // Tencent IM / TRTC SDK app id
    private static final int SDK_APPID = 0;

    /**
     * The time of the last back press that showed the warning; 0 until then, so the first press
     * always warns.
     */
    private long exitTimeMillis;//双击退出程序

    /**
     * One fragment per tab, indexed by the tab constants; length 5 is ME + 1.
     */
    private BaseMvpFragment mFragments[] = new BaseMvpFragment[5];
    /**
     * Filled by setTabView and read later by initTrtcMeetingLogin, so setTabView must run first.
     */
    private UserInfo userInfo;
    /**
     * Tab shown first; stays at ADVICE (0) unless setTabView picks another role tab.
     */
    private int showPosition = 0;
    private IMEventListener imEventListener;

    /**
     * Runs on the main thread; only events whose from field is "jpush" touch the message tab, and
     * other RxEntity posts are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveJPushMsg(RxEntity rxEntity) {
        if ("jpush".equals(rxEntity.from) && mBottomBar != null) {
            mBottomBar.getItem(MESSAGE).setIsCircleShow();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public boolean isUseRxBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEvent() {
        mBottomBar.addItem(new BottomBarTab(this, R.drawable.select_icon_advice, homeBottomTab[ADVICE]));
        mBottomBar.addItem(new BottomBarTab(this, R.drawable.select_icon_revisit, homeBottomTab[REVISIT]));
        mBottomBar.addItem(new BottomBarTab(this, R.drawable.select_icon_mdt, homeBottomTab[MDT]));
        mBottomBar.addItem(new BottomBarTab(this, R.drawable.select_icon_msg, homeBottomTab[MESSAGE]));
        mBottomBar.addItem(new BottomBarTab(this, R.drawable.select_icon_mine, homeBottomTab[ME]));

        mBottomBar.setOnTabSelectedListener(this);

        // Finding the advice fragment is taken as proof that all five were restored. They are then
        // looked up instead of created, and not loaded a second time.
        ExpertAdviceFragment adviceFragment = findFragment(ExpertAdviceFragment.class);
        boolean isRestored = adviceFragment != null;
        mFragments[ADVICE] = isRestored ? adviceFragment : new ExpertAdviceFragment();
        mFragments[REVISIT] = isRestored ? findFragment(RevisitFragment.class) : new RevisitFragment();
        mFragments[MDT] = isRestored ? findFragment(MdtFragment.class) : new MdtFragment();
        mFragments[MESSAGE] = isRestored ? findFragment(MessageFrm.class) : new MessageFrm();
        mFragments[ME] = isRestored ? findFragment(MineFrm.class) : new MineFrm();

        // Must come before loadMultipleRootFragment and setCurrentItem, since it chooses
        // showPosition and loads userInfo.
        setTabView();

        if (!isRestored) {
            // Adds all five fragments to tab_container with only the one at showPosition visible.
            loadMultipleRootFragment(R.id.tab_container, showPosition,
                    mFragments[ADVICE],
                    mFragments[REVISIT],
                    mFragments[MDT],
                    mFragments[MESSAGE],
                    mFragments[ME]);
        }

        mBottomBar.setCurrentItem(showPosition);
        String regId = JPushInterface.getRegistrationID(this);
        CDLog.d("JPush", "registrationID: " + regId);
        // Alias is set under sequence 0 to the current user id.
        JPushInterface.setAlias(this, 0, UserUtils.getInstance().getUserId());

        // TRTC login reads userInfo, which setTabView has already filled by this point.
        initTIMLogin();
        initTrtcMeetingLogin();
    }

    private void initTrtcMeetingLogin() {
        // Only MDT users log into TRTC meeting, with the same IM id and signature as the IM login.
        // Code 0 only shows a toast, and other codes are ignored.
        if (userInfo.isMdt()) {
            TRTCMeeting.sharedInstance(App.getAppContext()).login(SDK_APPID,
                    UserUtils.getInstance().getImId(),
                    UserUtils.getInstance().getIMSign(),
                    new TRTCMeetingCallback.ActionCallback() {
                        @Override
                        public void onCallback(int code, String msg) {
                            if (code == 0) {
                                RxToast.showToast("登录成功");
                            }
                        }
                    });
        }

    }

    private void setTabView() {
        userInfo = UserUtils.getInstance().getUserInfo();

        // Roles are checked in the order visit, revisit, MDT, so the first role held picks the
        // starting tab. For example, a user with revisit and MDT starts on REVISIT (1). With no
        // role, showPosition keeps its prior value.
        if (userInfo.isVisit()) {
            showPosition = ADVICE;
        } else if (userInfo.isRevisit()) {
            showPosition = REVISIT;
        } else if (userInfo.isMdt()) {
            showPosition = MDT;
        }

        // Role tabs the user lacks are hidden; MESSAGE and ME are not touched here and keep their
        // visibility.
        mBottomBar.getItem(ADVICE).setVisibility(userInfo.isVisit() ? View.VISIBLE : View.GONE);
        mBottomBar.getItem(REVISIT).setVisibility(userInfo.isRevisit() ? View.VISIBLE : View.GONE);
        mBottomBar.getItem(MDT).setVisibility(userInfo.isMdt() ? View.VISIBLE : View.GONE);
    }

    /**
     * Pushes the user's avatar and name to the IM profile after login, then mirrors them into the
     * TUIKit general config.
     */
    private void updateLoginUserInfo() {
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();

        UserInfo userInfo = UserUtils.getInstance().getUserInfo();
        // 这里演示部分资料
        if (!TextUtils.isEmpty(userInfo.headImg)) {
            v2TIMUserFullInfo.setFaceUrl(userInfo.headImg);
        }
        if (!TextUtils.isEmpty(userInfo.name)) {
            v2TIMUserFullInfo.setNickname(userInfo.name);
        }

        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Copies the raw values even if one was empty, since only the request was
                // filtered.
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserFaceUrl(userInfo.headImg);
                TUIKitConfigs.getConfigs().getGeneralConfig().setUserNickname(userInfo.name);
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage("Error code = " + code + ", desc = " + desc);
            }
        });
    }

    private void initTIMLogin() {
        TUIKit.init(getApplicationContext(), SDK_APPID, TUIKit.getConfigs());

        // The listener is kept in imEventListener so onDestroy can remove this same instance.
        TUIKit.addIMEventListener(imEventListener = new IMEventListener() {
            @Override
            public void onForceOffline() {
                super.onForceOffline();

                // When forced offline, the user is told and sent to the login screen.
                RxToast.showToast(R.string.login_out_tips);
                UIUtils.startLoginActivity();
                CDLog.d("TUIKit", "TIM onForceOffline");
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                CDLog.d("TUIKit", "TIM onUserSigExpired");
            }

            @Override
            public void onConnected() {
                super.onConnected();
                CDLog.d("TUIKit", "TIM onConnected");
            }

            @Override
            public void onDisconnected(int code, String desc) {
                super.onDisconnected(code, desc);
                CDLog.d("TUIKit", "TIM onDisconnected => code: " + code + ", desc: " + desc);
            }

            @Override
            public void onWifiNeedAuth(String name) {
                super.onWifiNeedAuth(name);
                CDLog.d("TUIKit", "TIM onWifiNeedAuth => name: " + name);
            }

            @Override
            public void onRefreshConversation(List<V2TIMConversation> conversations) {
                super.onRefreshConversation(conversations);
                CDLog.d("TUIKit", "TIM onConnected");
                // Unread count over all conversations, not only the changed ones passed in.
                int cnt = ConversationManagerKit.getInstance().getUnreadTotal();
                // Written before setIsCircleShow is called on the message tab. For example, a
                // total of 3 stores true and 0 stores false.
                SPUtils.putBoolean("tab_circle", cnt != 0);
                mBottomBar.getItem(MESSAGE).setIsCircleShow();
            }

            @Override
            public void onNewMessage(V2TIMMessage msg) {
                super.onNewMessage(msg);
            }
        });

        TUIKit.login(UserUtils.getInstance().getImId(), UserUtils.getInstance().getIMSign(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                updateLoginUserInfo();
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                // The error callback is not assumed to run on the UI thread, so the toast is
                // posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastLongMessage("登录失败, errCode = " + errCode + ", errInfo = " + errMsg);
                    }
                });
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press within 1500 ms of the last warning clears SplashAct.id, finishes and still
        // falls through to super. Otherwise it records the time, warns and returns false without
        // calling super. For example, after a warning at 10000 ms, a press at 11200 exits, while
        // one at 12000 warns again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - exitTimeMillis != 0 &&
                    (System.currentTimeMillis() - exitTimeMillis <= 1500)) {
                SplashAct.id = null;
                finish();
            } else {
                exitTimeMillis = System.currentTimeMillis();
                RxToast.showToast("再按一次退出程序");
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void onTabSelected(int position, int prePosition) {
        // Swaps visibility between the new tab's fragment and the previous one's.
        showHideFragment(mFragments[position], mFragments[prePosition]);
        // Opening the message tab clears the stored unread flag before setIsCircleShow is called
        // on it.
        if (position == MESSAGE) {
            SPUtils.putBoolean("tab_circle", false);
            mBottomBar.getItem(position).setIsCircleShow();
        }
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }

    @Override
    protected void onDestroy() {
        // Removes the listener added in initTIMLogin so it no longer points at this activity.
        TUIKit.removeIMEventListener(imEventListener);
        super.onDestroy();
    }

    @Override
    protected void onImageChooseResult(String resultImg) {
        super.onImageChooseResult(resultImg);

        // Forwards the chosen image over RxBus with the "mdt_upload_report_img" tag for its
        // subscribers.
        RxBus.getDefault().post(RxEntity.create(resultImg, "mdt_upload_report_img"));
    }
}

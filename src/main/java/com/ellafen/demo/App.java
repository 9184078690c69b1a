/*
 * Sets up process-wide services when the app process starts: key-value storage, the Fragmentation
 * navigation library, shared utilities, AppManager, activity lifecycle callbacks and a
 * connectivity receiver. The push, analytics, crash-report and IM SDKs are started only through
 * initSdk. The static instance is assigned inside onCreate, so getAppContext returns null until
 * then. Callers register activities with addActivity, and skipLogin and skipToHome finish that
 * whole list before they start a new screen in a new task. The current activity comes from
 * AppManager, not from this list.
 */
package com.ellafen.demo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.ellafen.common.log.CDLog;
import com.ellafen.common.utils.Utils;
import com.ellafen.common.widget.RxToast;
import com.ellafen.demo.base.ActivityLifecycle;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.receiver.NetworkReceiver;
import com.ellafen.demo.ui.home.HomeAct;
import com.ellafen.demo.ui.login.LoginAct;
import com.ellafen.demo.utils.UIUtils;
import com.ellafen.demo.utils.UserUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.LinkedList;
import java.util.List;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class App extends Application
{
    /**
     * Assigned partway through onCreate; null before that point.
     */
    private static App mInstance;
    /**
     * Filled only by addActivity callers; the same activity may appear twice, and both skip
     * methods finish every entry and then empty the list.
     */
    private List<Activity> activityList = new LinkedList<>();
    private Activity currAct;

    @Override
    public void onCreate() {
        super.onCreate();
        // 全局初始化
        MMKV.initialize(this);
        // Builds the Fragmentation settings once; install() applies them globally, and exceptions
        // it reports go to a handler that drops them.
        Fragmentation.builder()
                // 不显示悬浮球
                .stackViewMode(Fragmentation.NONE)
                .debug(true)
                .handleException(new ExceptionHandler() {
            @Override
            public void onException(Exception e) {
                // 异常忽略
            }
        }).install();
        // Set before initSdk and the later setup calls, so code they trigger can use
        // getAppContext.
        mInstance = this;
        Utils.init(this);
        AppManager.get().init(this);
        // Runs at every process start; if the stored splash-dialog value is still empty, none of
        // the SDKs start until initSdk is called again.
        initSdk();

        CDLog.setEnable(true);
       // Lifecycle events of every activity in the process are routed to ActivityLifecycle.
       registerActivityLifecycleCallbacks(new ActivityLifecycle());
        // Registered on the Application context for CONNECTIVITY_ACTION, so it keeps receiving
        // network-change broadcasts for the life of the process.
        NetworkReceiver networkReceiver = new NetworkReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver,intentFilter);
        NetworkReceiver.init(this);
    }
    /**
     * Push, analytics, crash reporting and IM start only when the stored splash-dialog value is
     * non-empty: at process start, and from SplashAct once the user agrees.
     */
    public void initSdk() {
        if(!TextUtils.isEmpty(UserUtils.getInstance().getIsSplashDialog())){
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);     		// 初始化 JPush
            String registrationID = JPushInterface.getRegistrationID(this);
            Log.e("app","registrationId="+registrationID);
            initUmeng();
            // 初始化 Bugly
            CrashReport.initCrashReport(getApplicationContext(), "", false);
            initIM();
        }
    }

    /**
     * TUIKit has to be initialized before the event listener is added in initTIMListener.
     */
    private void initIM() {
        // SDKAppID
        TUIKit.init(this, 0, TUIKit.getConfigs());

        initTIMListener();
    }

    private void initTIMListener() {
        // When the IM service forces this account offline, the user gets a toast and the login
        // screen via UIUtils.
        TUIKit.addIMEventListener(new IMEventListener() {
            @Override
            public void onForceOffline() {
                super.onForceOffline();
                RxToast.showToast(R.string.login_out_tips);
                UIUtils.startLoginActivity();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    /**
     * Returns null if it is called before onCreate has run.
     */
    public static App getAppContext() {
        return mInstance;
    }
    /**
     * Reads AppManager's tracking, not activityList.
     */
    public Activity getCurActivity() {
        return AppManager.get().getCurrentActivity();
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }
    /**
     * Returns the live list rather than a copy, so changes made by callers affect what the skip
     * methods finish.
     */
    public List<Activity> getActivityList() {
        return activityList;
    }

    /**
     * The order matters: finish and forget every registered activity, clear the stored user
     * through UserUtils, then start LoginAct. FLAG_ACTIVITY_NEW_TASK is needed because
     * startActivity is called from the Application context, not from an Activity.
     */
    public void skipLogin(){
        for (Activity activity:activityList){
            if (activity!=null) {
                activity.finish();
            }
        }
        activityList.clear();
        UserUtils.getInstance().clearUser();
        Intent intent = new Intent(mInstance, LoginAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    /**
     * Same teardown as skipLogin, but the stored user is kept and HomeAct is started instead.
     */
    public void skipToHome(){
        for (Activity activity:activityList){
            if (activity!=null) {
                activity.finish();
            }
        }
        activityList.clear();
        Intent intent = new Intent(mInstance, HomeAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Starts analytics with the app key written here, channel "umeng" and the phone device type,
     * then registers credentials for WeChat, QQ and Weibo sharing.
     */
    private void initUmeng(){
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com/sina2/callback");

//日志开关
        UMConfigure.setLogEnabled(true);
    }


}

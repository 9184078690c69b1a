/*
 * Styles a chat screen's ChatLayout and adds order-related controls to it. customizeChatLayout is
 * the entry point: it keeps the title bar and ChatInfo in fields and fills the notice bar through
 * setNoticeLayoutData unless the service type is "MDT". It then sets the message list's look,
 * installs CustomMessageDraw for custom messages, and trims the input actions. For chats that are
 * not "MDT" it also adds three more-panel actions: one opens DoctorOrderActivity or
 * DoctorAdviceActivity, one loads common phrases into a CommonWordsFragment panel, and one queries
 * the prescription state before opening a prescription screen. setNoticeLayoutData can start two
 * countdown timers held in fields, which stopCountdownTimers halts.
 */
package com.ellafen.demo.im.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellafen.common.log.CDLog;
import com.ellafen.common.utils.DeviceUtils;
import com.ellafen.common.widget.RxToast;
import com.ellafen.demo.App;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqId2;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.bean.ChatServiceOrderEntity;
import com.ellafen.demo.bean.CommonWordsEntity;
import com.ellafen.demo.bean.PrescribeSignEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.ui.mine.CommonWordsAddActivity;
import com.ellafen.demo.ui.mine.CommonWordsManagerActivity;
import com.ellafen.demo.ui.prescription.DoctorAdviceActivity;
import com.ellafen.demo.ui.prescription.DoctorOrderActivity;
import com.ellafen.demo.ui.prescription.PrescribeActivity;
import com.ellafen.demo.ui.prescription.PrescribeResultActivity;
import com.ellafen.demo.utils.IMOrderCountDownTimer;
import com.ellafen.demo.utils.JSONUtils;
import com.ellafen.demo.utils.ViewHelper;
import com.ellafen.demo.widget.itemdecoration.linear.LineItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 提供给ChatLayout用于显示的ui扩展类
 * 包括：
 * 1：设置标题栏抬头
 * 2：设置消息展示区域样式
 * 3：设置输入区域按钮的简单定义
 * 4：设置自定义消息
 */
public class ChatLayoutHelper {
    private static final String TAG = ChatLayoutHelper.class.getSimpleName();
    /**
     * Set by customizeChatLayout and read at click time by the action lambdas, so they use the
     * ChatInfo of the layout customized last.
     */
    ChatInfo chatInfo;
    private Context mContext;
    /**
     * Assigned only in customizeChatLayout. setNoticeLayoutData uses it for orders that are
     * neither null nor "END", so that branch needs customizeChatLayout to have run first on this
     * helper.
     */
    private TitleBarLayout titleBar;
    /**
     * Separate timers serve the "VISIT" branch and the can-chat branch, so starting one never
     * stops the other; each is replaced or stopped only by its own branch in setNoticeLayoutData.
     */
    private IMOrderCountDownTimer countdownTimer;
    private IMOrderCountDownTimer countdownTimerRevisit;

    public ChatLayoutHelper(Context context) {
        mContext = context;
    }

    public void customizeChatLayout(ChatLayout layout, ChatServiceOrderEntity results) {
        // 配置标题栏样式
        titleBar = layout.getTitleBar();
        titleBar.setBackgroundColor(Color.WHITE);

        chatInfo = layout.getChatInfo();
        // A null service type also counts as not "MDT", since "MDT".equals(null) is false; the
        // same flag gates both the notice bar and the extra actions.
        boolean notMdt = !"MDT".equals(chatInfo.getServiceType());
        if (notMdt) {
            setNoticeLayoutData(layout, results);
        }

        // 配置消息列表样式
        MessageLayout messageLayout = layout.getMessageLayout();
        //设置头像
        messageLayout.setAvatarRadius(DeviceUtils.dipToPX(50));
        messageLayout.setAvatarSize(new int[]{45, 45});
        //设置气泡背景
        messageLayout.setRightBubble(ContextCompat.getDrawable(mContext, R.drawable.message_right_bubble));
        messageLayout.setLeftBubble(ContextCompat.getDrawable(mContext, R.drawable.message_left_bubble));
        //字体大小
        messageLayout.setChatContextFontSize(15);
        //字体颜色
        messageLayout.setRightChatContentFontColor(Color.WHITE);
        // An ARGB int with alpha FF, so the left text colour is fully opaque.
        messageLayout.setLeftChatContentFontColor(0xFF5F626B);
        //自定义消息下屏
        messageLayout.setOnCustomMessageDrawListener(new CustomMessageDraw());

        //可以添加新的、或者删除自带的消息输入类型
        InputLayout inputLayout = layout.getInputLayout();
        //隐藏发送文件按钮
        inputLayout.disableSendFileAction(true);
        //隐藏视频录制
        inputLayout.disableVideoRecordAction(true);

        TUIKitConfigs.getConfigs().setEnableGroupLiveEntry(false);
        if (notMdt) {
            InputMoreActionUnit actionUnit = new InputMoreActionUnit();
            actionUnit.setIconResId(R.mipmap.icon_visit_result);
            // The title is fixed when the action is built, but the click handler checks the
            // service type again when tapped, so a later change to chatInfo can make the two
            // disagree.
            if ("REVISIT".equals(chatInfo.getServiceType())) {
                actionUnit.setTitleId(R.string.custom_doctor_order);
            } else {
                actionUnit.setTitleId(R.string.custom_advice);
            }
            actionUnit.setOnClickListener((View v) -> {
                Intent intent;
                if ("REVISIT".equals(chatInfo.getServiceType())) {
                    intent = new Intent(App.getAppContext(), DoctorOrderActivity.class)
                            .putExtra("entity", chatInfo);
                } else {
                    intent = new Intent(App.getAppContext(), DoctorAdviceActivity.class)
                            .putExtra("entity", chatInfo);
                }
                AppManager.get().startActivity(intent);
            });


            inputLayout.addAction(actionUnit);

            InputMoreActionUnit wordsAction = new InputMoreActionUnit();
            wordsAction.setIconResId(R.mipmap.icon_common_words);
            wordsAction.setTitleId(R.string.custom_common_words);
            wordsAction.setOnClickListener((View v) -> {
                // Each tap fetches the phrase list again; the panel appears only in onSuccess, and
                // any error path is left to ResponseBoxSubscriber.
                Api.getInstanceService().getCommonWords()
                        .compose(RxUtils.applySchedulers())
                        .subscribe(new ResponseBoxSubscriber<List<CommonWordsEntity>>() {
                            @Override
                            public void onSuccess(List<CommonWordsEntity> results) {
                                CommonWordsFragment commonWordsFragment = CommonWordsFragment.newInstance(results);
                                commonWordsFragment.setInputLayout(inputLayout);
                                inputLayout.showCustomerLayout(commonWordsFragment);
                            }
                        });
            });
            inputLayout.addAction(wordsAction);

            InputMoreActionUnit prescribeAction = new InputMoreActionUnit();
            prescribeAction.setIconResId(R.mipmap.icon_prescribe_im);
            prescribeAction.setTitleId(R.string.custom_prescription);

            prescribeAction.setOnClickListener((View v) -> {
                // The request carries chatInfo's order id and service type as read at the moment
                // the action is tapped.
                Api.getInstanceService().getPrescribe(ReqId2.create("", chatInfo.getOrderId(), chatInfo.getServiceType()))
                        .compose(RxUtils.applySchedulers())
                        .subscribe(new ResponseBoxSubscriber<PrescribeSignEntity>() {
                            @Override
                            public void onSuccess(PrescribeSignEntity results) {
                                // A non-null result that is pass, wait or reject opens
                                // PrescribeResultActivity for the same order. Any other non-null
                                // result opens PrescribeActivity with return_for_correction set,
                                // and a null result opens it with only type and order id.
                                if (results != null) {
                                    if (results.isPass() || results.isWait() || results.isReject()) {
                                        PrescribeResultActivity.start("", chatInfo.getOrderId(), chatInfo.getServiceType());
                                    } else {
                                        Intent intent = new Intent(App.getAppContext(), PrescribeActivity.class)
                                                .putExtra("type", chatInfo.getServiceType())
                                                .putExtra("entity", chatInfo.getOrderId())
                                                .putExtra("return_for_correction", true)
                                                .putExtra("id", "");
                                        AppManager.get().startActivity(intent);
                                    }

                                } else {
                                    Intent intent = new Intent(App.getAppContext(), PrescribeActivity.class)
                                            .putExtra("type", chatInfo.getServiceType())
                                            .putExtra("entity", chatInfo.getOrderId());
                                    AppManager.get().startActivity(intent);
                                }

                            }
                        });
            });
            inputLayout.addAction(prescribeAction);
        }
    }

    /**
     * Picks the notice text and input state from the order. A null order, or one with orderStatus
     * "END", hides the input and the time. A "VISIT" order, or one whose isCanChat is true, keeps
     * the input, sets a right-side title and may start its countdown. Any other order hides the
     * input and toasts results.msg. Calling it again re-evaluates with fresh data and replaces or
     * stops the matching timer.
     */
    public void setNoticeLayoutData(ChatLayout layout, ChatServiceOrderEntity results) {
        // 配置会话提醒消息样式
        NoticeLayout noticeLayout = layout.getNoticeLayout();
        // alwaysShow(true) keeps the notice bar visible in every branch below, including the ended
        // ones.
        noticeLayout.alwaysShow(true);
        if (results == null) {
            noticeLayout.getContent().setText("\u5df2\u7ed3\u675f");
            noticeLayout.getTime().setVisibility(View.GONE);
            layout.getInputLayout().setVisibility(View.GONE);
        } else if ("END".equals(results.orderStatus)) {
            layout.getInputLayout().setVisibility(View.GONE);
            if ("REVISIT".equals(results.type)) {
                noticeLayout.getContent().setText("\u590d\u8bca\u5df2\u7ed3\u675f");
                noticeLayout.getTime().setVisibility(View.GONE);
            } else {
                noticeLayout.getContent().setText("\u5728\u7ebf\u590d\u8bca\u5df2\u7ed3\u675f");
                noticeLayout.getTime().setVisibility(View.GONE);
            }
        } else {
            // Made visible for every order that reaches this branch, including the last case,
            // which hides the input and sets no right title.
            titleBar.getRightGroup().setVisibility(View.VISIBLE);
            if ("VISIT".equals(results.type)) {
                noticeLayout.getContent().setText("\u5728\u7ebf\u590d\u8bca\u4e2d");
                titleBar.setTitle("\u7ed3\u675f\u5728\u7ebf\u590d\u8bca", ITitleBarLayout.POSITION.RIGHT);
                // A countdown starts only when cutDown is non-empty and not "0", in place of a
                // running one; an empty or "0" cutDown stops it. Non-numeric text makes parseInt
                // throw NumberFormatException, and values of 0 or less start no timer.
                if (noticeLayout.getContent() != null) {
                    TextView extraTime = noticeLayout.getContentExtra();
                    if (!TextUtils.isEmpty(results.cutDown) && !"0".equals(results.cutDown)) {
                        int second = Integer.parseInt(results.cutDown);
                        // For example, cutDown "90" replaces any running countdownTimer with a new
                        // one for 90. "-5" parses but starts nothing and, unlike an empty or "0"
                        // value, leaves a running timer going.
                        if (second > 0) {
                            if (countdownTimer != null)
                                countdownTimer.stopCountdownTimer();
                            countdownTimer = new IMOrderCountDownTimer(second, extraTime);
                            countdownTimer.setCountdownTimer(new IMOrderCountDownTimer.IMOrderTimer() {
                                @Override
                                public void onRefreshCountTime() {

                                }

                                @Override
                                public void endRefreshCountData() {
                                    // When the timer calls its end callback, the notice switches
                                    // to its ended text and hides the time, but the input layout
                                    // stays visible.
                                    noticeLayout.getContent().setText("\u5728\u7ebf\u590d\u8bca\u5df2\u7ed3\u675f");
                                    noticeLayout.getTime().setVisibility(View.GONE);
                                }
                            });
                        }
                    } else {
                        if (countdownTimer != null)
                            countdownTimer.stopCountdownTimer();
                    }
                }
            } else if (results.isCanChat()) {
                noticeLayout.getContent().setText("\u590d\u8bca\u4e2d");
                titleBar.setTitle("\u7ed3\u675f\u590d\u8bca", ITitleBarLayout.POSITION.RIGHT);
                if (noticeLayout.getContent() != null) {
                    TextView extraTime = noticeLayout.getContentExtra();
                    if (!TextUtils.isEmpty(results.cutDown) && !"0".equals(results.cutDown)) {
                        int second = Integer.parseInt(results.cutDown);
                        if (second > 0) {
                            if (countdownTimerRevisit != null)
                                countdownTimerRevisit.stopCountdownTimer();
                            countdownTimerRevisit = new IMOrderCountDownTimer(second, extraTime);
                            countdownTimerRevisit.setCountdownTimer(new IMOrderCountDownTimer.IMOrderTimer() {
                                @Override
                                public void onRefreshCountTime() {

                                }

                                @Override
                                public void endRefreshCountData() {
                                    noticeLayout.getContent().setText("\u590d\u8bca\u5df2\u7ed3\u675f");
                                    noticeLayout.getTime().setVisibility(View.GONE);
                                }
                            });
                        }
                    } else {
                        if (countdownTimerRevisit != null)
                            countdownTimerRevisit.stopCountdownTimer();
                    }
                }
            } else {
                // An order that is neither "END", "VISIT" nor chat-enabled is shown as ended, and
                // the server's msg appears as a toast.
                noticeLayout.getContent().setText("\u5df2\u7ed3\u675f");
                noticeLayout.getTime().setVisibility(View.GONE);
                layout.getInputLayout().setVisibility(View.GONE);
                RxToast.showToast(results.msg);
            }

        }
    }

    /**
     * Stops the order countdowns; the chat screen calls it when it closes.
     */
    public void stopCountdownTimers() {
        // A helper whose notice never started a timer leaves both fields null, and this then does
        // nothing.
        if (countdownTimer != null)
            countdownTimer.stopCountdownTimer();
        if (countdownTimerRevisit != null)
            countdownTimerRevisit.stopCountdownTimer();
    }

    public class CustomMessageDraw implements IOnCustomMessageDrawListener {
        @Override
        public void onDraw(ICustomMessageViewGroup viewGroup, MessageInfo messageInfo) {
            // Only custom-element messages are drawn here; for other element types it returns
            // without touching viewGroup.
            if (messageInfo.getTimMessage().getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                //不能处理的消息类型
                return;
            }

            CustomMessage customMessage = null;
            V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
            try {
                // The getData() bytes are decoded with the platform default charset, UTF-8 on
                // Android, then parsed by Gson. A parse exception is logged and leaves
                // customMessage null, as does input that Gson maps to null.
                customMessage = new Gson().fromJson(new String(customElem.getData()), CustomMessage.class);
                Log.i("IMMSG", JSONUtils.toJson(customMessage));
            } catch (Exception e) {
                CDLog.e(TAG, "invalid json: " + new String(customElem.getData()) + " " + e.getMessage());
            }
            if (customMessage == null) {
                CDLog.e(TAG, "No Custom Data: " + new String(customElem.getData()));
            } else if (customMessage.version == CustomMessage.JSON_VERSION_1_HELLOTIM) {
                CustomHelloTIMUIController.onDraw(viewGroup, customMessage);
            } else {
                CDLog.e(TAG, "unsupported version: " + customMessage.version);
            }

        }

    }

    /**
     * Panel listing common phrases above the input. Every handler dereferences inputLayout: it is
     * set by setInputLayout, or, when the system recreates the panel, is the input layout it sits in.
     */
    public static class CommonWordsFragment extends BaseInputFragment {

        /**
         * Stays null after the system recreates the fragment, since only setInputLayout sets it;
         * onCreateView then finds it from the view tree.
         */
        private InputLayout inputLayout;

        public void setInputLayout(InputLayout inputLayout) {
            this.inputLayout = inputLayout;
        }

        public static CommonWordsFragment newInstance(List<CommonWordsEntity> wordsData) {

            Bundle args = new Bundle();
            // The cast requires the runtime list to implement Serializable, such as an ArrayList,
            // or it throws ClassCastException. Keeping the data in the arguments lets a recreated
            // fragment read it back.
            args.putSerializable("words", (Serializable) wordsData);
            CommonWordsFragment fragment = new CommonWordsFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            List<CommonWordsEntity> data = (List<CommonWordsEntity>) getArguments().getSerializable("words");
            // Walks up from container through getParent() until it meets an InputLayout; this runs
            // only when setInputLayout was not called first.
            if (inputLayout == null) {
                ViewParent parent = container;
                while (!(parent instanceof InputLayout))
                    parent = parent.getParent();
                inputLayout = (InputLayout) parent;
            }
            View view = inflater.inflate(R.layout.message_common_recycle, container, false);
            RecyclerView recyclerView = view.findViewById(R.id.rcv_common);
            View viewAdd = view.findViewById(R.id.container_add);
            // The add and manage rows each open their own screen and then collapse the more-input
            // panel through inputLayout.
            viewAdd.setOnClickListener((v) -> {
                CommonWordsAddActivity.start();
                inputLayout.hideInputMoreLayout();
            });

            View viewManage = view.findViewById(R.id.container_manager);
            viewManage.setOnClickListener((v) -> {
                CommonWordsManagerActivity.start();
                inputLayout.hideInputMoreLayout();
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
            recyclerView.addItemDecoration(new LineItemDecoration());
            // The adapter is created inline and attached through bindToRecyclerView; no field
            // keeps a reference to it.
            new BaseQuickAdapter<CommonWordsEntity, ViewHelper>(R.layout.item_common_word, data) {

                @Override
                protected void convert(ViewHelper helper, CommonWordsEntity item) {
                    ((TextView) helper.itemView).setText(item.content);
                    // Tapping a phrase replaces the input text rather than appending to it and
                    // moves the cursor to its end: a 5-character phrase leaves the selection at 5.
                    helper.itemView.setOnClickListener((v) -> {
                        EditText editText = inputLayout.getInputText();
                        editText.setText(item.content);
                        editText.setSelection(item.content.length());
                    });
                }
            }.bindToRecyclerView(recyclerView);
            return view;
        }
    }

}

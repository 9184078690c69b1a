/*
 * Reads the ChatInfo from the intent, sets up the chat layout and wires the title bar. requestData
 * then either customizes an MDT chat with no order state, or fetches the order state and hands it
 * to ChatLayoutHelper. orderState, saved from that reply, is where stopChat takes the order id and
 * type from, and stopChat then edits its status to END. For a VISIT order that is not ended, a
 * second request fills in the time text.
 */
package com.ellafen.demo.im.chat;

import android.content.Intent;
import android.view.View;

import com.ellafen.demo.App;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqChatInfo;
import com.ellafen.demo.api.request.ReqId;
import com.ellafen.demo.base.BaseAct;
import com.ellafen.demo.bean.ChatServiceOrderEntity;
import com.ellafen.demo.bean.InquiryTimeEntity;
import com.ellafen.demo.bean.RxEntity;
import com.ellafen.demo.im.helper.ChatLayoutHelper;
import com.ellafen.demo.lifecycle.RxUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * Chat with a patient or the MDT manager. For an order's chat the server's order state decides the
 * notice, the countdown and whether the doctor may still write; the title bar's right action ends
 * the inquiry or revisit.
 */
public class ChatActivity extends BaseAct<ChatInfo> {

    private ChatLayout chatLayout;
    private ChatInfo chatInfo;
    private ChatLayoutHelper helper;
    /**
     * Order state of the last reply, shared by requestData and stopChat; stopChat sets its status
     * to END locally once the server confirms.
     */
    private ChatServiceOrderEntity orderState;

    /**
     * Starts from the application context, which has no task of its own, hence
     * FLAG_ACTIVITY_NEW_TASK. chatInfo goes as a Serializable extra under chat_info, the key
     * initEvent reads back.
     */
    public static void startChatActivity(ChatInfo chatInfo) {
        Intent intent = new Intent(App.getAppContext(), ChatActivity.class);
        intent.putExtra("chat_info", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getAppContext().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initEvent() {
        chatInfo = getSerializableExtra("chat_info");
        chatLayout = findViewById(R.id.chat_layout);
        chatLayout.initDefault();
        chatLayout.setChatInfo(chatInfo);
        chatLayout.getTitleBar().setOnLeftClickListener(v -> finish());
        // The right action works on orderState, which the order reply in requestData fills.
        chatLayout.getTitleBar().setOnRightClickListener(v -> stopChat());
        helper = new ChatLayoutHelper(this);
    }

    @Override
    public void requestData() {
        // MDT chats have no order state.
        if ("MDT".equals(chatInfo.getServiceType())) {
            helper.customizeChatLayout(chatLayout, null);
            return;
        }
        ReqChatInfo req = new ReqChatInfo();
        req.orderId = chatInfo.getOrderId();
        req.type = chatInfo.getServiceType();
        Api.getInstanceService().getChatServiceOrder(req)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<ChatServiceOrderEntity>() {
                    @Override
                    public void onSuccess(ChatServiceOrderEntity results) {
                        orderState = results;
                        helper.customizeChatLayout(chatLayout, results);
                        // Example: type VISIT with any status but END fetches the time text; an
                        // END order, or any other type, does not.
                        if (results != null && "VISIT".equals(results.type) && !"END".equals(results.orderStatus)) {
                            showInquiryTime(results.orderId);
                        }
                    }
                });
    }

    /**
     * The visit's time text goes into the notice's time field.
     */
    private void showInquiryTime(String orderId) {
        Api.getInstanceService().getInquiryTime(ReqId.create(orderId))
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<InquiryTimeEntity>(false) {
                    @Override
                    public void onSuccess(InquiryTimeEntity results) {
                        if (results != null) {
                            // The notice's time field shows the server's msg text unchanged.
                            chatLayout.getNoticeLayout().getTime().setText(results.msg);
                        }
                    }
                });
    }

    /**
     * Ends the inquiry (VISIT) or the revisit on the server, tells the order lists, and shows the
     * chat as ended.
     */
    private void stopChat() {
        // Any type other than VISIT is ended as a revisit.
        boolean visit = "VISIT".equals(orderState.type);
        ReqId req = ReqId.create(orderState.orderId);
        (visit ? Api.getInstanceService().stopInquiry(req) : Api.getInstanceService().stopRevisit(req))
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        // Posted with only from set; rxType stays null.
                        RxBus.getDefault().post(RxEntity.create(visit ? "end_inquiry" : "end_follow_up"));
                        // Hides the end action and the notice extra, then redraws the notice from
                        // the now-ended state without a second fetch.
                        chatLayout.getTitleBar().getRightGroup().setVisibility(View.GONE);
                        chatLayout.getNoticeLayout().getContentExtra().setVisibility(View.GONE);
                        // Marked locally so that setNoticeLayoutData draws the ended notice.
                        orderState.orderStatus = "END";
                        helper.setNoticeLayoutData(chatLayout, orderState);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Timers stop first, so none of them update the layout after it exits.
        helper.stopCountdownTimers();
        chatLayout.exitChat();
        super.onDestroy();
    }
}

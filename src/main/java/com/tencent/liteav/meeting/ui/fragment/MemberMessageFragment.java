/*
 * Shows a scrolling text log of meeting chat and sends typed text as a group message. The fragment
 * registers with a TICManager for incoming messages, so setTicManager must be called before the
 * view is created, and it unregisters in onDestroy. Sent text is logged only after the send
 * succeeds. Group text matching whiteboard or main-screen control patterns is dropped, and other
 * group text is shown under the sender's name looked up through TRTCMeeting, falling back to the
 * user ID. Every line passes through addMessage, which appends to logMsg, rewrites the TextView
 * and scrolls toward the bottom.
 */
package com.tencent.liteav.meeting.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.imsdk.TIMMessage;
import com.tencent.liteav.meeting.model.TRTCMeeting;
import com.tencent.liteav.meeting.model.TRTCMeetingCallback;
import com.tencent.liteav.meeting.model.TRTCMeetingDef;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.tic.core.TICManager;

import java.util.HashMap;
import java.util.List;

/**
 * 成员消息
 */
public class MemberMessageFragment extends Fragment implements View.OnClickListener, TICManager.TICMessageListener {

    private TextView    tvLog;
    private EditText    etMessageInput;
    /**
     * Whole log text so far; each addMessage appends to it and sets it back on tvLog, so it only
     * grows.
     */
    private String      logMsg = "";
    private TICManager ticManager;

    HashMap<String, String>      shownMessages = new HashMap<>();
    private TRTCMeeting mTRTCMeeting;


    public MemberMessageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_message, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initEvent();
        initView(v);
    }

    private void initEvent() {
        // ticManager comes from setTicManager; calling it first is required or this throws
        // NullPointerException.
        ticManager.addIMMessageListener(this);
        mTRTCMeeting = TRTCMeeting.sharedInstance(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEvent so the manager stops delivering messages to
        // this fragment.
        ticManager.removeIMMessageListener(this);
    }

    private void initView(View v) {
        tvLog = v.findViewById(R.id.tv_log);
        etMessageInput = v.findViewById(R.id.et_message_input);
        // Lets the user scroll tvLog, while addMessage sets the scroll position directly.
        tvLog.setMovementMethod(ScrollingMovementMethod.getInstance());
        v.findViewById(R.id.btn_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_send) {
            String sendMsg = etMessageInput.getText().toString();
            // Only zero-length input is skipped; whitespace-only text is still sent.
            if (!TextUtils.isEmpty(sendMsg)) {
                sendGroupMessage(sendMsg);
            }
        }
    }

    public void setTicManager(TICManager ticManager) {
        this.ticManager = ticManager;
    }

    /***
     * 发送群消息
     */
    private void sendGroupMessage(final String msg) {
        ticManager.sendGroupTextMessage(msg, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {
                // The input is cleared and the line logged only on success, so text that failed to
                // send stays in the box.
                addMessage("[我]说: " + msg);
                etMessageInput.setText("");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Only errMsg is shown in the toast; module and errCode are not displayed.
                ToastUtils.showLong("sendGroupMessage##onError##" + errMsg);
            }
        });
    }
    /**
     * 显示消息
     */
    private void addMessage(String message) {
        // The key joins the current time in milliseconds with the text, so only a repeat of the
        // same text in the same millisecond is dropped. Entries are never removed from shownMessages.
        if (shownMessages.containsKey(System.currentTimeMillis() + message)) {
            return;
        }
        shownMessages.put(System.currentTimeMillis() + message, message);
        // Before the view exists the message is recorded in shownMessages but never added to
        // logMsg, so it does not appear later.
        if (tvLog != null) {
            logMsg = logMsg + "\r\n" + message;
            tvLog.setText(logMsg + "\r\n");
            // Estimated content height, e.g. 12 lines of 40 px give 480; in a 300 px tall view it
            // scrolls to y=180 so the last line sits at the bottom.
            int offset = tvLog.getLineCount() * tvLog.getLineHeight();
            if (offset > tvLog.getHeight()) {
                tvLog.scrollTo(0, offset - tvLog.getHeight());
            }
        }
    }


    @Override
    public void onTICRecvTextMessage(String fromUserId, String text) {
        addMessage(String.format("[%s]（C2C）说: %s", fromUserId, text));
    }

    @Override
    public void onTICRecvCustomMessage(String fromUserId, byte[] data) {
        // The bytes are decoded with the platform default charset.
        addMessage(String.format("[%s]（C2C:Custom）说: %s", fromUserId, new String(data)));
    }

    @Override
    public void onTICRecvMessage(TIMMessage message) {

    }

    /***
     * 过滤指令消息
     */
    @Override
    public void onTICRecvGroupTextMessage(final String fromUserId, final String text) {
        // Control messages are not logged: the exact open-whiteboard notice, or text that starts
        // with any of the listed prefixes.
        if ("OPEN_WHITEBOARD_NOTIFY_MSG".equals(text) || text.startsWith("ALLOW_WHITEBOARD_INTERACTION")
                || text.startsWith("CLOSE_WHITEBOARD_INTERACTION") || text.startsWith("ALLOW_MAIN_SCREEN")
                || text.startsWith("APPLY_MAIN_SCREEN/") || text.startsWith("CLOSE_MAIN_SCREEN")
                || text.startsWith("APPLY_WHITEBOARD_INTERACTION/")) {
        } else {
            // Looks up the sender's display name, and the line is added when this callback runs.
            mTRTCMeeting.getUserInfo(fromUserId, new TRTCMeetingCallback.UserListCallback() {
                @Override
                public void onCallback(int code, String msg, List<TRTCMeetingDef.UserInfo> list) {
                    // The first user's name is used only when the lookup returns code 0 with a
                    // non-empty list; otherwise the raw user ID is shown.
                    if (code == 0 && list != null && list.size() != 0) {
                        addMessage(String.format("[%s]说: %s", list.get(0).userName, text));
                    } else {
                        addMessage(String.format("[%s]说: %s", fromUserId, text));
                    }
                }
            });
        }
    }

    @Override
    public void onTICRecvGroupCustomMessage(String fromUserId, byte[] data) {
        addMessage(String.format("[%s]（Group:Custom）说: %s", fromUserId, new String(data)));
    }
}

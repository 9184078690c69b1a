// Stand-in for Tencent's TUIKit (the IM UI kit), over the in-memory IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Text input with a send button and a "+" button that opens the "more" area: the added actions,
 * or a panel fragment. This stand-in offers no built-in media actions (photo, video, file).
 */
public class InputLayout extends LinearLayout {
    private final EditText inputText;
    private final FrameLayout moreGroups;
    private final List<InputMoreActionUnit> actions = new ArrayList<>();
    private MessageHandler messageHandler;
    private BaseInputFragment customFragment;

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.tuikit_input_layout, this);
        inputText = findViewById(R.id.tuikit_input_text);
        moreGroups = findViewById(R.id.tuikit_input_more_groups);
        findViewById(R.id.tuikit_input_more_btn).setOnClickListener(v -> {
            if (moreGroups.getVisibility() == VISIBLE && customFragment == null) {
                hideInputMoreLayout();
            } else {
                showActions();
            }
        });
        findViewById(R.id.tuikit_input_send_btn).setOnClickListener(v -> {
            String text = inputText.getText().toString();
            if (TextUtils.isEmpty(text.trim()) || messageHandler == null) {
                return;
            }
            messageHandler.sendMessage(MessageInfo.create(V2TIMManager.getInstance().createTextMessage(text)));
            inputText.setText("");
        });
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public EditText getInputText() {
        return inputText;
    }

    /** Nothing to hide: this stand-in has no file action. */
    public void disableSendFileAction(boolean disable) {
    }

    /** Nothing to hide: this stand-in has no video-record action. */
    public void disableVideoRecordAction(boolean disable) {
    }

    public void addAction(InputMoreActionUnit action) {
        actions.add(action);
    }

    /** Shows fragment in the "more" area at once, in place of the actions. */
    public void showCustomerLayout(BaseInputFragment fragment) {
        removeCustomFragment();
        moreGroups.removeAllViews();
        moreGroups.setVisibility(VISIBLE);
        customFragment = fragment;
        fragmentManager().beginTransaction().replace(R.id.tuikit_input_more_groups, fragment).commitNowAllowingStateLoss();
    }

    public void hideInputMoreLayout() {
        removeCustomFragment();
        moreGroups.removeAllViews();
        moreGroups.setVisibility(GONE);
    }

    private void showActions() {
        removeCustomFragment();
        moreGroups.removeAllViews();
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(4);
        for (InputMoreActionUnit action : actions) {
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tuikit_input_more_item, grid, false);
            item.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            item.setText(action.getTitleId());
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(action.getOnClickListener());
            grid.addView(item);
        }
        moreGroups.addView(grid);
        moreGroups.setVisibility(VISIBLE);
    }

    private void removeCustomFragment() {
        if (customFragment != null) {
            Fragment fragment = customFragment;
            customFragment = null;
            fragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }

    private FragmentManager fragmentManager() {
        Context context = getContext();
        while (!(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return ((FragmentActivity) context).getSupportFragmentManager();
    }
}

// Stand-in for Tencent's TUIKit (the IM UI kit), over the in-memory IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

/** The open chat's messages, oldest at the top; custom messages are drawn by the app's listener. */
public class MessageLayout extends RecyclerView {
    private static final long TIME_GAP_SECONDS = 5 * 60;

    private final List<MessageInfo> messages = new ArrayList<>();
    private IOnCustomMessageDrawListener onCustomMessageDrawListener;
    private Drawable rightBubble;
    private Drawable leftBubble;
    private int avatarRadius = 8;
    private int[] avatarSize = {40, 40};
    private int fontSize = 15;
    private int rightFontColor = 0xFFFFFFFF;
    private int leftFontColor = 0xFF333333;
    private String peerName = "";

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Anchored at the newest message, also when drawn cards change the rows' heights.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        setAdapter(new MessageAdapter());
        rightBubble = bubble(0xFF3D7EFF);
        leftBubble = bubble(0xFFFFFFFF);
    }

    private static Drawable bubble(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(16);
        return drawable;
    }

    /** Pixels. */
    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
    }

    /** Width and height in dp. */
    public void setAvatarSize(int[] size) {
        avatarSize = size;
    }

    public void setRightBubble(Drawable drawable) {
        rightBubble = drawable;
    }

    public void setLeftBubble(Drawable drawable) {
        leftBubble = drawable;
    }

    /** sp. */
    public void setChatContextFontSize(int size) {
        fontSize = size;
    }

    public void setRightChatContentFontColor(int color) {
        rightFontColor = color;
    }

    public void setLeftChatContentFontColor(int color) {
        leftFontColor = color;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        onCustomMessageDrawListener = listener;
        getAdapter().notifyDataSetChanged();
    }

    /** The one-to-one peer's name, for its avatar. */
    public void setPeerName(String name) {
        peerName = name == null ? "" : name;
    }

    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        scrollToEnd();
    }

    public void addMessage(MessageInfo info) {
        messages.add(info);
        getAdapter().notifyItemInserted(messages.size() - 1);
        scrollToEnd();
    }

    private void scrollToEnd() {
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size() - 1);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {
        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tuikit_message_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            MessageInfo info = messages.get(position);
            boolean showTime = position == 0
                    || info.getMsgTime() - messages.get(position - 1).getMsgTime() > TIME_GAP_SECONDS;
            holder.bind(info, showTime);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private class MessageHolder extends RecyclerView.ViewHolder implements ICustomMessageViewGroup {
        final TextView time;
        final FrameLayout itemContainer;
        final LinearLayout row;
        final TextView leftAvatar;
        final TextView rightAvatar;
        final LinearLayout contentWrap;
        final FrameLayout content;

        MessageHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tuikit_msg_time);
            itemContainer = itemView.findViewById(R.id.tuikit_msg_item_container);
            row = itemView.findViewById(R.id.tuikit_msg_row);
            leftAvatar = itemView.findViewById(R.id.tuikit_msg_left_avatar);
            rightAvatar = itemView.findViewById(R.id.tuikit_msg_right_avatar);
            contentWrap = itemView.findViewById(R.id.tuikit_msg_content_wrap);
            content = itemView.findViewById(R.id.tuikit_msg_content);
        }

        void bind(MessageInfo info, boolean showTime) {
            boolean self = info.isSelf();
            V2TIMMessage msg = info.getTimMessage();
            time.setVisibility(showTime ? VISIBLE : GONE);
            time.setText(DateTimeUtil.getTimeFormatText(info.getMsgTime()));
            itemContainer.removeAllViews();
            itemContainer.setVisibility(GONE);
            row.setVisibility(VISIBLE);
            content.removeAllViews();

            String selfName = TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname();
            String name = !self ? (msg.getGroupID() != null ? msg.getSender() : peerName)
                    : selfName == null || selfName.isEmpty() ? "我" : selfName;
            TextView avatar = self ? rightAvatar : leftAvatar;
            avatar.setVisibility(VISIBLE);
            (self ? leftAvatar : rightAvatar).setVisibility(INVISIBLE);
            avatar.setText(name == null || name.isEmpty() ? "" : name.substring(0, 1));
            GradientDrawable avatarBg = new GradientDrawable();
            avatarBg.setColor(self ? 0xFF3D7EFF : 0xFF35B27A);
            avatarBg.setCornerRadius(avatarRadius);
            avatar.setBackground(avatarBg);
            ViewGroup.LayoutParams lp = avatar.getLayoutParams();
            lp.width = dp(avatarSize[0]);
            lp.height = dp(avatarSize[1]);
            avatar.setLayoutParams(lp);

            contentWrap.setGravity(self ? Gravity.END : Gravity.START);
            Drawable bubble = self ? rightBubble : leftBubble;
            content.setBackground(bubble == null ? null : bubble.getConstantState().newDrawable().mutate());

            if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && onCustomMessageDrawListener != null) {
                onCustomMessageDrawListener.onDraw(this, info);
            } else {
                // Every message that is not custom, or any custom one while no draw listener is
                // set, is shown here as its summary text in one bubble, whereas TUIKit itself
                // gives images, voice, video and files their own views.
                TextView text = new TextView(itemView.getContext());
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                text.setTextColor(self ? rightFontColor : leftFontColor);
                text.setText(info.getSummary());
                content.addView(text);
            }
        }

        @Override
        public void addMessageItemView(View view) {
            row.setVisibility(GONE);
            itemContainer.setVisibility(VISIBLE);
            itemContainer.removeAllViews();
            itemContainer.addView(view);
        }

        @Override
        public void addMessageContentView(View view) {
            content.removeAllViews();
            content.addView(view);
        }
    }
}

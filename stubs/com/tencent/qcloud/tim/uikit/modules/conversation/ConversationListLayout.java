// Stand-in for Tencent's TUIKit (the IM UI kit), over the in-memory IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

/** The conversation rows: avatar, title, last message, time and unread count. */
public class ConversationListLayout extends RecyclerView {
    private final ListAdapter adapter = new ListAdapter();
    private ConversationProvider provider;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private int topTextSize = 16;
    private int bottomTextSize = 12;
    private int dateTextSize = 10;
    private int avatarRadius = 8;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo conversationInfo);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public void setDataProvider(ConversationProvider provider) {
        this.provider = provider;
        provider.attachAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /** sp. */
    public void setItemTopTextSize(int size) {
        topTextSize = size;
        adapter.notifyDataSetChanged();
    }

    /** sp. */
    public void setItemBottomTextSize(int size) {
        bottomTextSize = size;
        adapter.notifyDataSetChanged();
    }

    /** sp. */
    public void setItemDateTextSize(int size) {
        dateTextSize = size;
        adapter.notifyDataSetChanged();
    }

    /** Pixels. */
    public void setItemAvatarRadius(int radius) {
        avatarRadius = radius;
        adapter.notifyDataSetChanged();
    }

    private class ListAdapter extends RecyclerView.Adapter<RowHolder> {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tuikit_conversation_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            holder.bind(provider.getDataSource().get(position));
        }

        @Override
        public int getItemCount() {
            return provider == null ? 0 : provider.getDataSource().size();
        }
    }

    private class RowHolder extends RecyclerView.ViewHolder {
        final TextView avatar;
        final TextView title;
        final TextView message;
        final TextView time;
        final TextView unread;

        RowHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.tuikit_conversation_avatar);
            title = itemView.findViewById(R.id.tuikit_conversation_title);
            message = itemView.findViewById(R.id.tuikit_conversation_last_msg);
            time = itemView.findViewById(R.id.tuikit_conversation_time);
            unread = itemView.findViewById(R.id.tuikit_conversation_unread);
        }

        void bind(final ConversationInfo info) {
            itemView.setBackgroundColor(info.isTop() ? 0xFFF1F3F6 : 0xFFFFFFFF);
            String name = info.getTitle() == null ? "" : info.getTitle();
            // TUIKit draws an avatar image here, but this stub shows the title's first character
            // on a coloured rounded square instead.
            avatar.setText(name.isEmpty() ? "" : name.substring(0, 1));
            GradientDrawable avatarBg = new GradientDrawable();
            avatarBg.setColor(info.isGroup() ? 0xFFFF9F43 : 0xFF35B27A);
            avatarBg.setCornerRadius(avatarRadius);
            avatar.setBackground(avatarBg);
            title.setText(name);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, topTextSize);
            message.setText(info.getLastMessage() == null ? "" : info.getLastMessage().getSummary());
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, bottomTextSize);
            time.setText(info.getLastMessage() == null ? "" : DateTimeUtil.getTimeFormatText(info.getLastMessageTime()));
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, dateTextSize);
            unread.setVisibility(info.getUnRead() > 0 ? VISIBLE : GONE);
            unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, getAdapterPosition(), info);
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.OnItemLongClick(v, getAdapterPosition(), info);
                }
                return true;
            });
        }
    }
}

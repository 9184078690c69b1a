/*
 * Binds each member entity to one row and forwards taps on a row's audio, video and whiteboard
 * buttons to the OnItemClickListener as adapter positions. setMemberList swaps in the caller's
 * whole list and rebinds every row, so the caller must call it again after changing entries.
 * Position 0 is treated as the local user: it gets the name suffix and is the only row whose
 * whiteboard button is visible.
 */
package com.tencent.liteav.meeting.ui.remote;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.liteav.meeting.ui.MemberListEntity;
import com.tencent.qcloud.tim.uikit.R;

import java.util.List;

/**
 * The member tab: avatar, name, microphone and camera toggles, and on the own row (the first) the
 * request for whiteboard rights, which reads as granted once the manager allows it.
 */
public class NewRemoteUserListAdapter extends RecyclerView.Adapter<NewRemoteUserListAdapter.ViewHolder> {

    private final Context                mContext;
    private final OnItemClickListener    mListener;
    private       List<MemberListEntity> mMemberList;

    public NewRemoteUserListAdapter(Context context, OnItemClickListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Keeps the caller's list reference rather than a copy. notifyDataSetChanged rebinds all rows
     * at once, with no per-item change animation.
     */
    public void setMemberList(List<MemberListEntity> memberList) {
        mMemberList = memberList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Listeners are attached once per holder, not in onBindViewHolder, so each reads the
        // holder's current adapter position at tap time. A tap on a row with NO_POSITION (being
        // removed or not yet laid out) is dropped.
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.meeting_item_member_list, parent, false));
        holder.muteAudio.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onMuteAudioClick(holder.getAdapterPosition());
            }
        });
        holder.muteVideo.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onMuteVideoClick(holder.getAdapterPosition());
            }
        });
        holder.board.setOnClickListener(v -> {
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onRequestBoard(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MemberListEntity entity = mMemberList.get(position);
        Glide.with(mContext).load(entity.getUserAvatar()).placeholder(R.drawable.meeting_avatar)
                .error(R.drawable.meeting_avatar).into(holder.avatar);
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the user id.
        String name = TextUtils.isEmpty(entity.getUserName()) ? entity.getUserId() : entity.getUserName();
        holder.name.setText(position == 0 ? name + "（我）" : name);
        // A toggle reads as selected only when the stream exists and is not muted. An unavailable
        // stream shows as off even if it is not muted.
        holder.muteAudio.setSelected(entity.isAudioAvailable() && !entity.isMuteAudio());
        holder.muteVideo.setSelected(entity.isVideoAvailable() && !entity.isMuteVideo());
        // Visibility is set on every bind because a recycled holder may still carry row 0's
        // visible state.
        holder.board.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Once whiteboard use is allowed the button is disabled, so no second request can be sent
        // from it.
        holder.board.setEnabled(!entity.isAllowWhiteBoard);
        holder.board.setText(entity.isAllowWhiteBoard ? "可用白板" : "申请白板");
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setMemberList, counts as empty.
        return mMemberList == null ? 0 : mMemberList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView  name;
        final TextView  muteAudio;
        final TextView  muteVideo;
        final TextView  board;

        ViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.meeting_user_avatar);
            name = itemView.findViewById(R.id.meeting_user_name);
            muteAudio = itemView.findViewById(R.id.meeting_user_audio);
            muteVideo = itemView.findViewById(R.id.meeting_user_video);
            board = itemView.findViewById(R.id.meeting_user_board);
        }
    }

    public interface OnItemClickListener {
        void onMuteAudioClick(int position);

        void onMuteVideoClick(int position);

        void onRequestBoard(int position);
    }
}

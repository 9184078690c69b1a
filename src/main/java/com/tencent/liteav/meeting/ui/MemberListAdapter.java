/*
 * Binds members from a shared list into strip rows. Each full bind moves the member's own
 * MeetingVideoView into the row's container through refreshParent, so a recycled row gets the
 * right video. Row taps go to the ListCallback by position. Partial updates rebind only the signal
 * or the volume bar.
 */
package com.tencent.liteav.meeting.ui;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.liteav.meeting.model.TRTCMeeting;
import com.tencent.qcloud.tim.uikit.R;

import java.util.List;

/**
 * The video strip: per member the video (or the avatar when there is none), the name, the signal
 * level and the volume bar. Partial updates come with the payloads "volume", "quality" and
 * "volume_show".
 */
public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.ViewHolder> {

    private final Context            mContext;
    /**
     * Kept by reference, so whoever changes the list must notify the adapter.
     */
    private final List<MemberEntity> mMemberList;
    private final ListCallback       mCallback;
    /**
     * One timestamp for all rows, so a tap on one row and then on another within the timeout
     * counts as a double click on the second.
     */
    private long                     mLastClickTime;

    public MemberListAdapter(Context context, TRTCMeeting meeting, List<MemberEntity> memberList, ListCallback callback) {
        mContext = context;
        mMemberList = memberList;
        mCallback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.meeting_item_member, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // A tap is ignored while the row's item is removed and layout has not caught up.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // A second tap within the double-tap time counts as a double click.
            long now = SystemClock.uptimeMillis();
            // The first tap has already fired onItemClick, so a double tap reports a click and
            // then a double click. The time updates after either, so three quick taps give click,
            // double, double.
            if (now - mLastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                mCallback.onItemDoubleClick(position);
            } else {
                mCallback.onItemClick(position);
            }
            mLastClickTime = now;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MemberEntity entity = mMemberList.get(position);
        MeetingVideoView videoView = entity.getMeetingVideoView();
        // Drops the video view a recycled row held for its previous member.
        holder.videoContainer.removeAllViews();
        videoView.setWaitBindGroup(holder.videoContainer);
        // Adds the view here only if it needs attaching; otherwise it is taken out of whatever
        // parent holds it.
        videoView.refreshParent();
        // Video shows only when the stream is available and not muted; otherwise the avatar shows.
        boolean showVideo = entity.isVideoAvailable() && !entity.isMuteVideo();
        holder.videoContainer.setVisibility(showVideo ? View.VISIBLE : View.GONE);
        holder.avatar.setVisibility(showVideo ? View.GONE : View.VISIBLE);
        Glide.with(mContext).load(entity.getUserAvatar()).placeholder(R.drawable.meeting_avatar)
                .error(R.drawable.meeting_avatar).into(holder.avatar);
        // A null or empty name falls back to the user id.
        String name = TextUtils.isEmpty(entity.getUserName()) ? entity.getUserId() : entity.getUserName();
        holder.name.setText(videoView.isSelfView() ? name + "（我）" : name);
        bindQuality(holder, entity);
        bindVolume(holder, entity);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        MemberEntity entity = mMemberList.get(position);
        for (Object payload : payloads) {
            if ("quality".equals(payload)) {
                bindQuality(holder, entity);
            } else {
                bindVolume(holder, entity);
            }
        }
    }

    private void bindQuality(ViewHolder holder, MemberEntity entity) {
        // Quality 0 to 3 selects the level of the signal drawable.
        holder.signal.setImageLevel(entity.getQuality());
    }

    private void bindVolume(ViewHolder holder, MemberEntity entity) {
        holder.volume.setVisibility(entity.isShowAudioEvaluation() ? View.VISIBLE : View.GONE);
        holder.volume.setProgress(entity.getAudioVolume());
    }

    @Override
    public int getItemCount() {
        return mMemberList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final FrameLayout videoContainer;
        final ImageView   avatar;
        final TextView    name;
        final ImageView   signal;
        final ProgressBar volume;

        ViewHolder(View itemView) {
            super(itemView);
            videoContainer = itemView.findViewById(R.id.meeting_member_video);
            avatar = itemView.findViewById(R.id.meeting_member_avatar);
            name = itemView.findViewById(R.id.meeting_member_name);
            signal = itemView.findViewById(R.id.meeting_member_signal);
            volume = itemView.findViewById(R.id.meeting_member_volume);
        }
    }

    public interface ListCallback {
        void onItemClick(int position);

        void onItemDoubleClick(int position);
    }
}

/*
 * Wraps the SDK's video view with tap detection, a playing flag and parent handling. A caller sets
 * the strip row with setWaitBindGroup and the needAttach flag, then calls refreshParent to put the
 * view in that row or take it out. addViewToViewGroup moves the view into any other group. Single
 * and double taps go to one Listener.
 */
package com.tencent.liteav.meeting.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One member's video. It is itself the render view handed to the meeting, and moves between the
 * row of the video strip it waits in and the main area (fl_container).
 */
public class MeetingVideoView extends TXCloudVideoView {

    private boolean   mSelfView;
    private String    mMeetingUserId;
    private Listener  mListener;
    private boolean   mNeedAttach;
    private boolean   mPlaying;
    private ViewGroup mWaitBindGroup;

    public MeetingVideoView(Context context) {
        super(context);
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector receive the rest of the gesture;
                // without it no tap is reported.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mListener != null) {
                    mListener.onSingleClick(MeetingVideoView.this);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mListener != null) {
                    mListener.onDoubleClick(MeetingVideoView.this);
                }
                return true;
            }
        });
        // The detector's result decides whether the touch is consumed.
        setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    public boolean isSelfView() {
        return mSelfView;
    }

    public void setSelfView(boolean selfView) {
        mSelfView = selfView;
    }

    public void setMeetingUserId(String meetingUserId) {
        mMeetingUserId = meetingUserId;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setNeedAttach(boolean needAttach) {
        mNeedAttach = needAttach;
    }

    /**
     * Both return the view itself, so local preview and remote playback render into the same
     * object.
     */
    public TXCloudVideoView getLocalPreviewView() {
        return this;
    }

    public TXCloudVideoView getPlayVideoView() {
        return this;
    }

    /** The strip row this view shows in while it is not in the main area. */
    public void setWaitBindGroup(ViewGroup waitBindGroup) {
        mWaitBindGroup = waitBindGroup;
    }

    /** Puts the view into its strip row when it needs attaching, else takes it out. */
    public void refreshParent() {
        if (mNeedAttach && mWaitBindGroup != null) {
            // Skips the add when the view is already in the row, since an add would detach it and
            // add it again.
            if (getParent() != mWaitBindGroup) {
                addViewToViewGroup(mWaitBindGroup);
            }
        } else {
            detach();
        }
    }

    public void addViewToViewGroup(ViewGroup group) {
        // A view may have only one parent and adding it while it has one throws, so it is removed
        // first.
        detach();
        group.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void detach() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setPlaying(boolean playing) {
        mPlaying = playing;
        // GONE while not playing; setPlayingWithoutSetVisible changes only the flag.
        setVisibility(playing ? View.VISIBLE : View.GONE);
    }

    public void setPlayingWithoutSetVisible(boolean playing) {
        mPlaying = playing;
    }

    public interface Listener {
        void onSingleClick(View view);

        void onDoubleClick(View view);
    }
}

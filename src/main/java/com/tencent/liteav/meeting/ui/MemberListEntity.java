/*
 * Plain holder of one member's id, display data and stream flags; fields stay null or false until
 * set. Every field is a String or a boolean, so the whole object serializes.
 */
package com.tencent.liteav.meeting.ui;

import java.io.Serializable;

/**
 * A member as the member tab lists it. Serializable: the list travels in the fragment's arguments.
 */
public class MemberListEntity implements Serializable {

    /**
     * Also the name the strip shows when userName is empty.
     */
    private String  userId;
    private String  userName;
    private String  userAvatar;
    /**
     * Decides whether the strip shows this member's volume bar.
     */
    private boolean showAudioEvaluation;
    /**
     * Availability and muting are separate flags, as with video.
     */
    private boolean audioAvailable;
    /**
     * The strip shows video only when this is true and muteVideo is false.
     */
    private boolean videoAvailable;
    private boolean muteAudio;
    private boolean muteVideo;
    /** Set when the manager lets this member draw on the whiteboard. */
    public boolean isAllowWhiteBoard;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public boolean isShowAudioEvaluation() {
        return showAudioEvaluation;
    }

    public void setShowAudioEvaluation(boolean showAudioEvaluation) {
        this.showAudioEvaluation = showAudioEvaluation;
    }

    public boolean isAudioAvailable() {
        return audioAvailable;
    }

    public void setAudioAvailable(boolean audioAvailable) {
        this.audioAvailable = audioAvailable;
    }

    public boolean isVideoAvailable() {
        return videoAvailable;
    }

    public void setVideoAvailable(boolean videoAvailable) {
        this.videoAvailable = videoAvailable;
    }

    public boolean isMuteAudio() {
        return muteAudio;
    }

    public void setMuteAudio(boolean muteAudio) {
        this.muteAudio = muteAudio;
    }

    public boolean isMuteVideo() {
        return muteVideo;
    }

    public void setMuteVideo(boolean muteVideo) {
        this.muteVideo = muteVideo;
    }
}

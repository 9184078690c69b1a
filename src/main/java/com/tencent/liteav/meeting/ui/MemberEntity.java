package com.tencent.liteav.meeting.ui;

/**
 * A member of the meeting as the video strip shows it: who, the video view, and the media state.
 */
public class MemberEntity {

    private String           userId;
    private String           userName;
    private String           userAvatar;
    private int              quality;
    private int              audioVolume;
    private boolean          showAudioEvaluation;
    private boolean          showOutSide;
    private boolean          videoAvailable;
    private boolean          audioAvailable;
    private boolean          muteVideo;
    private boolean          muteAudio;
    private boolean          needFresh;
    private MeetingVideoView meetingVideoView;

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

    /** 1 bad, 2 fair, 3 good; 0 before the first report. */
    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getAudioVolume() {
        return audioVolume;
    }

    public void setAudioVolume(int audioVolume) {
        this.audioVolume = audioVolume;
    }

    public boolean isShowAudioEvaluation() {
        return showAudioEvaluation;
    }

    public void setShowAudioEvaluation(boolean showAudioEvaluation) {
        this.showAudioEvaluation = showAudioEvaluation;
    }

    public boolean isShowOutSide() {
        return showOutSide;
    }

    public void setShowOutSide(boolean showOutSide) {
        this.showOutSide = showOutSide;
    }

    public boolean isVideoAvailable() {
        return videoAvailable;
    }

    public void setVideoAvailable(boolean videoAvailable) {
        this.videoAvailable = videoAvailable;
    }

    public void setAudioAvailable(boolean audioAvailable) {
        this.audioAvailable = audioAvailable;
    }

    public boolean isMuteVideo() {
        return muteVideo;
    }

    public void setMuteVideo(boolean muteVideo) {
        this.muteVideo = muteVideo;
    }

    public void setMuteAudio(boolean muteAudio) {
        this.muteAudio = muteAudio;
    }

    public boolean isNeedFresh() {
        return needFresh;
    }

    public void setNeedFresh(boolean needFresh) {
        this.needFresh = needFresh;
    }

    public MeetingVideoView getMeetingVideoView() {
        return meetingVideoView;
    }

    public void setMeetingVideoView(MeetingVideoView meetingVideoView) {
        this.meetingVideoView = meetingVideoView;
    }
}

package com.tencent.liteav.meeting.ui;

/**
 * A member of the meeting as the video strip shows it: the listed member with its video view and
 * stream state.
 */
public class MemberEntity extends MemberListEntity {

    private int                        quality;
    private int                        audioVolume;
    private boolean                    showOutSide;
    private boolean                    needFresh;
    private transient MeetingVideoView meetingVideoView;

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

    public boolean isShowOutSide() {
        return showOutSide;
    }

    public void setShowOutSide(boolean showOutSide) {
        this.showOutSide = showOutSide;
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

/*
 * One eagerly created instance, shared by the whole app, holds two plain unsynchronized flags.
 * Recording starts false and volume evaluation starts true.
 */
package com.tencent.liteav.meeting.ui.widget.feature;

/**
 * Meeting settings kept for the running app: recording and the volume bars.
 */
public class FeatureConfig {

    private static final FeatureConfig sInstance = new FeatureConfig();

    private boolean mRecording;
    private boolean mAudioVolumeEvaluation = true;

    public static FeatureConfig getInstance() {
        return sInstance;
    }

    public void setRecording(boolean recording) {
        mRecording = recording;
    }

    public boolean isAudioVolumeEvaluation() {
        return mAudioVolumeEvaluation;
    }

    public void setAudioVolumeEvaluation(boolean audioVolumeEvaluation) {
        mAudioVolumeEvaluation = audioVolumeEvaluation;
    }
}

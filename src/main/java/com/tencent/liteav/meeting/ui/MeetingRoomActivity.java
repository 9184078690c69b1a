/*
 * Runs one video meeting screen on Android. It reads the launch extras, builds a member model for
 * the local user, enters the meeting room through TRTCMeeting and joins a classroom with the same
 * id through TICManager, which supplies the whiteboard and group messages. Room callbacks add,
 * remove and update MemberEntity objects. These are held in a full list, a user-id map and an
 * index-aligned MemberListEntity list for the member tab. A second list feeds the paged video grid
 * and leaves out the manager, whose video is drawn in a full-size container instead. Paging the
 * grid starts and stops remote streams for just the tiles in view, and text messages of the form
 * COMMAND/userId move members between grid and container or switch whiteboard drawing. Encoder
 * settings follow the member count, and destroying the activity leaves or ends the meeting and
 * quits the classroom.
 */
package com.tencent.liteav.meeting.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellafen.common.utils.UploadImgUtil;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.liteav.TXLiteAVCode;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.meeting.model.TRTCMeeting;
import com.tencent.liteav.meeting.model.TRTCMeetingCallback;
import com.tencent.liteav.meeting.model.TRTCMeetingDef;
import com.tencent.liteav.meeting.model.TRTCMeetingDelegate;
import com.tencent.liteav.meeting.ui.fragment.MemberListFragment;
import com.tencent.liteav.meeting.ui.fragment.MemberMessageFragment;
import com.tencent.liteav.meeting.ui.widget.TuikitSlidingTabLayout;
import com.tencent.liteav.meeting.ui.widget.feature.FeatureConfig;
import com.tencent.liteav.meeting.ui.widget.page.MeetingRoomPageLayoutManager;
import com.tencent.liteav.meeting.ui.widget.page.PagerSnapHelper;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.rtmp.TXLog;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.tic.core.TICClassroomOption;
import com.tencent.tic.core.TICManager;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the meeting delegate, the click handler for every toolbar and board button, and the
 * member-list fragment's callback, so all three event sources change the same member lists on this
 * one object.
 */
public class MeetingRoomActivity extends AppCompatActivity implements TRTCMeetingDelegate, View.OnClickListener, MemberListFragment.RemoteUserListCallback {

    private static final String TAG = MeetingRoomActivity.class.getName();

    /**
     * Intent extra keys. enterRoom writes them and initData reads them back, with defaults of 0
     * for the room id, true for camera and audio, and VIDEO_QUALITY_FAST for video quality.
     */
    public static final String KEY_MANAGE_ID = "manage_id";
    public static final String KEY_ROOM_ID = "room_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_USER_AVATAR = "user_avatar";
    public static final String KEY_USER_SIGN = "user_sign";
    public static final String KEY_OPEN_CAMERA = "open_camera";
    public static final String KEY_OPEN_AUDIO = "open_audio";
    public static final String KEY_AUDIO_QUALITY = "audio_quality";
    public static final String KEY_VIDEO_QUALITY = "video_quality";

    /**
     * Values for the video quality extra. changeResolution checks only for VIDEO_QUALITY_HD and
     * sends every other value, unknown ones included, down the smoothness branch.
     */
    public static final int VIDEO_QUALITY_FAST = 0;
    public static final int VIDEO_QUALITY_HD = 1;

    private boolean            mOpenCamera;
    private boolean            mOpenAudio;
    private int                mAudioQuality;
    private int                mVideoQuality;
    /**
     * Chooses between destroying the meeting and only leaving it in exitMeetingConfirm, and picks
     * the exit dialog's wording; createMeeting resets it to false before entering.
     */
    private boolean            isCreating = false;
    /**
     * Audio mute state given to each newly entered remote user, both in their two models and
     * through muteRemoteAudio.
     */
    private boolean            mIsUserEnterMuteAudio = false;
    private int                mRoomId;
    /**
     * Every member in join order, with the local user first because initData adds it before any
     * room callback. memberListEntity must keep the same order, because removeMemberEntity removes
     * from it by this list's index.
     */
    private List<MemberEntity> mMemberEntityList;
    private RecyclerView       mRcvList;
    private TRTCMeeting        mTRTCMeeting;
    private MemberListAdapter mMemberListAdapter;
    private String             mUserId;
    private String mUserName;
    private String mUserAvatar;
    private String mUserSign;
    private TextView           mTvRoomId;
    private ImageView          ivBackArrow;
    private AppCompatImageButton mAudioImg;
    private AppCompatImageButton mVideoImg;
    private TextView             mScreenShareImg;
    private TextView             tvWhiteBoard;
    private TextView             tvShowVideo;
    private LinearLayout         llBoardOption;
    private TextView             tvPencil;
    private TextView             tvEraser;
    private TextView             tvCancel;
    private TextView             tvClean;
    private TextView             tvImage;
    private TextView             tvVideo;
    private TuikitSlidingTabLayout tabLayout;
    /**
     * Passed to setSpeaker once, when the meeting is entered.
     */
    private boolean                isUseSpeaker         = true;
    /**
     * Adapter data for the paged video grid: non-manager members in join order, plus whatever the
     * whiteboard and main-screen messages insert or remove. Positions in adapter notifications are
     * indexes into this list.
     */
    private List<MemberEntity>     secondMemberEntityList = new ArrayList<>();

    /**
     * Id of the member whose video is pulled out of the grid into mContainerFl; the empty string
     * means none. Leaving, or losing video, for that user clears the container.
     */
    private String mShowUserId = "";
    private TICManager ticManager;
    /**
     * Id of the meeting manager from the launch extras. addMemberEntity keeps this user out of the
     * grid, and their video goes to the container.
     */
    private String manageId = "";
    /**
     * Pages of the tab ViewPager, discussion first and member list second, matching the title
     * order in initTabFragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ViewPager vpTab;
    /**
     * Whiteboard controller, fetched from ticManager only when a whiteboard is opened locally or
     * by message; until then it is null.
     */
    private TEduBoardController mBoard;
    /**
     * Set once the open-whiteboard message arrives. It turns later open messages into no-ops and
     * changes how the main-screen messages rearrange the grid.
     */
    private boolean iswhiteBoard = false;
    private MemberListFragment     memberListFragment;
    private List<MemberListEntity> memberListEntity;
    /**
     * Listens for volume-display changes; registered in initView and unregistered in onDestroy.
     */
    private BroadcastReceiver      mAudioEvaluationReceiver;

    // 本地视频流
    private MeetingVideoView mViewVideo;
    /**
     * Full-size container showing either one member's video (the manager, or the member given the
     * main screen) or the whiteboard render view. Each switch empties it with removeAllViews
     * first, so one child is shown at a time.
     */
    private FrameLayout      mContainerFl;

    /**
     * Window flags come before setContentView because requestWindowFeature must run before content
     * is added. initData has to precede initView, which reads the local member built there, and
     * the meeting is entered last because it draws into views that initView finds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_meeting_room);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initData();
        initView();
        initListener();

        startCreateOrEnterMeeting(); // 进入房间

        ProfileManager.getInstance().checkNeedShowSecurityTips(this);

    }

    /**
     * 开始进入会议
     */
    private void startCreateOrEnterMeeting() {
        // Recording is turned off and volume evaluation on in the shared FeatureConfig. The final
        // enableAudioEvaluation call reads this flag back, so it passes true.
        FeatureConfig.getInstance().setRecording(false);
        FeatureConfig.getInstance().setAudioVolumeEvaluation(true);

        // The delegate is set before entering so room callbacks raised during entry reach this
        // activity; onDestroy clears it again.
        mTRTCMeeting.setDelegate(this);
        mTRTCMeeting.setSelfProfile(mUserName, mUserAvatar, null);
        createMeeting();
        // Audio quality, microphone, camera and speaker are applied right after enterMeeting is
        // called, without waiting for its callback. The camera preview renders into the local
        // user's own video view.
        mTRTCMeeting.setAudioQuality(mAudioQuality);
        if (mOpenAudio) {
            mTRTCMeeting.startMicrophone();
        } else {
            mTRTCMeeting.stopMicrophone();
        }
        if (mOpenCamera) {
            mTRTCMeeting.startCameraPreview(isFrontCamera, mViewVideo.getLocalPreviewView());
        }
        mTRTCMeeting.setSpeaker(isUseSpeaker);
        mTRTCMeeting.enableAudioEvaluation(FeatureConfig.getInstance().isAudioVolumeEvaluation());
    }

    /**
     * 进入会议
     */
    private void createMeeting() {
        isCreating = false;
        // enterMeeting answers through this callback. A non-zero code shows the message and
        // finishes the activity; in the same callback the encoder settings and the room id label
        // are then applied.
        mTRTCMeeting.enterMeeting(mRoomId, new TRTCMeetingCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                if (code != 0) {
                    ToastUtils.showShort(msg);
                    finish();
                }
                changeResolution();
                mTvRoomId.setText("房间：" + mRoomId);
            }
        });
    }

    /**
     * Reads the launch extras and builds the local user's two models. One is a MemberEntity with
     * its own MeetingVideoView, marked as the self view and attached. The other is a
     * MemberListEntity with the same id, name, avatar and audio/video flags, for the member tab.
     */
    private void initData() {
        mTRTCMeeting = TRTCMeeting.sharedInstance(this);
        ticManager = TICManager.getInstance();

        // The map and lists must exist before addMemberEntity below and before initView reads
        // index 0.
        mStringMemberEntityMap = new HashMap<>();
        mMemberEntityList = new ArrayList<>();
        memberListEntity = new ArrayList<>();
        Intent intent = getIntent();
        manageId = intent.getStringExtra(KEY_MANAGE_ID);
        mRoomId = intent.getIntExtra(KEY_ROOM_ID, 0);
        mUserId = intent.getStringExtra(KEY_USER_ID);
        mUserName = intent.getStringExtra(KEY_USER_NAME);
        mUserAvatar = intent.getStringExtra(KEY_USER_AVATAR);
        mOpenCamera = intent.getBooleanExtra(KEY_OPEN_CAMERA, true);
        mOpenAudio = intent.getBooleanExtra(KEY_OPEN_AUDIO, true);
        // Missing extras fall back to the SDK default audio quality and to VIDEO_QUALITY_FAST.
        mAudioQuality = intent.getIntExtra(KEY_AUDIO_QUALITY, TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT);
        mVideoQuality = intent.getIntExtra(KEY_VIDEO_QUALITY, VIDEO_QUALITY_FAST);

        MemberEntity entity = new MemberEntity();
        MeetingVideoView meetingVideoView = new MeetingVideoView(this);
        meetingVideoView.setSelfView(true);
        meetingVideoView.setMeetingUserId(mUserId);
        meetingVideoView.setListener(mMeetingViewClick);
        meetingVideoView.setNeedAttach(true);

        entity.setMeetingVideoView(meetingVideoView);
        entity.setShowAudioEvaluation(FeatureConfig.getInstance().isAudioVolumeEvaluation());
        entity.setAudioAvailable(mOpenAudio);
        entity.setVideoAvailable(mOpenCamera);
        entity.setMuteAudio(false);
        entity.setMuteVideo(false);
        entity.setUserId(mUserId);
        entity.setUserName(mUserName);
        entity.setUserAvatar(mUserAvatar);

        MemberListEntity listEntity = new MemberListEntity();
        listEntity.setShowAudioEvaluation(FeatureConfig.getInstance().isAudioVolumeEvaluation());
        listEntity.setAudioAvailable(mOpenAudio);
        listEntity.setVideoAvailable(mOpenCamera);
        listEntity.setMuteAudio(false);
        listEntity.setMuteVideo(false);
        listEntity.setUserId(mUserId);
        listEntity.setUserName(mUserName);
        listEntity.setUserAvatar(mUserAvatar);

        // Added first, so the local user sits at index 0 of mMemberEntityList and
        // memberListEntity. It enters the grid list too, unless the local user is the manager.
        addMemberEntity(entity, listEntity);

        // The classroom is joined after the local member exists, reusing the room id as the class
        // id.
        initTicData();
    }

    /**
     * Joins the classroom, handing in a board callback and the initial board settings. Success is
     * ignored and failures only show a toast, so the video meeting carries on without the
     * classroom.
     */
    private void initTicData() {
        MeetingBoardCallback boardCallback = new MeetingBoardCallback();
        TEduBoardController.TEduBoardInitParam tEduBoardInitParam = new TEduBoardController.TEduBoardInitParam();

        tEduBoardInitParam.brushColor = new TEduBoardController.TEduBoardColor(255, 0, 0, 255);
        tEduBoardInitParam.smoothLevel = 0;
        // Tool type starts at 0, the same value CLOSE_WHITEBOARD_INTERACTION restores.
        tEduBoardInitParam.toolType = 0;

        TICClassroomOption ticClassroomOption = new TICClassroomOption();
        ticClassroomOption.classId = mRoomId;
        ticClassroomOption.boardCallback = boardCallback;
        ticClassroomOption.boardInitPara = tEduBoardInitParam;
        ticManager.joinClassroom(ticClassroomOption, new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Error code 10015 gets its own toast text; any other code shows the general
                // failure text. Both include the room id, code and message.
                if(errCode == 10015){
                    ToastUtils.showLong("课堂不存在:"+mRoomId +" err:" +errCode+" msg:"+errMsg);
                }else {
                    ToastUtils.showLong("进入课堂失败:"+mRoomId +" err:" +errCode+" msg:"+errMsg);
                }

            }
        });

    }


    /**
     * Binds the views, builds the paged grid over secondMemberEntityList and sets up the tabs. It
     * also moves the local video to the container if the local user is the manager, and registers
     * the volume-display receiver.
     */
    private void initView() {
        mRcvList = findViewById(R.id.rcv_list);



            // 视频占满
            mViewVideo = mMemberEntityList.get(0).getMeetingVideoView();

            // mViewVideo, taken just above, is the local user's own view. It is the target for
            // camera previews started on entry and again after screen capture.
            mContainerFl = findViewById(R.id.fl_container);
            // Item clicks and double clicks on grid tiles are accepted but do nothing.
            mMemberListAdapter = new MemberListAdapter(this, mTRTCMeeting, secondMemberEntityList, new MemberListAdapter.ListCallback() {
                @Override
                public void onItemClick(final int position) {
                }

                @Override
                public void onItemDoubleClick(final int position) {
                }
            });
            mRcvList.setHasFixedSize(true);
            // One row of four tiles per horizontal page. With continuous scroll off and the
            // PagerSnapHelper below, each swipe lands on a whole page, and onItemVisible reports
            // the index range in view.
            MeetingRoomPageLayoutManager layoutManager = new MeetingRoomPageLayoutManager(1, 4, MeetingRoomPageLayoutManager.HORIZONTAL);
            layoutManager.setAllowContinuousScroll(false);
            layoutManager.setPageListener(new MeetingRoomPageLayoutManager.PageListener() {
                @Override
                public void onPageSizeChanged(int pageSize) {
                }

                @Override
                public void onPageSelect(int pageIndex) {
                }

                @Override
                public void onItemVisible(int startIndex, int endIndex) {
                    Log.d(TAG, "onItemVisible: " + startIndex + " to " + endIndex);
                    // The tile at index 0 goes to processSelfVideoPlay, which only re-parents its
                    // view, so stream handling starts at 1. Example: with items 0 to 3 visible,
                    // processVideoPlay(1, 3) handles the rest.
                    if (startIndex == 0) {
                        processSelfVideoPlay();
                        processVideoPlay(1, endIndex);
                    } else {
                        processVideoPlay(startIndex, endIndex);
                    }
                }
            });
            mRcvList.setLayoutManager(layoutManager);
            mRcvList.setAdapter(mMemberListAdapter);
            mRcvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    Log.d(TAG, "onScrollStateChanged: " + newState);
                }
            });
            PagerSnapHelper pageSnapHelper = new PagerSnapHelper();
            pageSnapHelper.attachToRecyclerView(mRcvList);

        mTvRoomId = findViewById(R.id.tv_room_id);
        ivBackArrow = findViewById(R.id.iv_back_arrow);
        mAudioImg = findViewById(R.id.audio_img);
        mVideoImg = findViewById(R.id.img_video);
        // Buttons start selected to match the camera and microphone extras; onClick flips the
        // selection as each toggles.
        mVideoImg.setSelected(mOpenCamera);
        mAudioImg.setSelected(mOpenAudio);
        mScreenShareImg = findViewById(R.id.tv_share_screen);
        tvWhiteBoard = findViewById(R.id.tv_white_board);
        tvShowVideo = findViewById(R.id.tv_show_video);
        llBoardOption = findViewById(R.id.ll_board_option);
        tvPencil = findViewById(R.id.tv_pencil);
        tvEraser = findViewById(R.id.tv_eraser);
        tvCancel = findViewById(R.id.tv_cancel);
        tvClean = findViewById(R.id.tv_clean);
        tvImage = findViewById(R.id.tv_image);
        tvVideo = findViewById(R.id.tv_video);
        mScreenCaptureGroup = findViewById(R.id.group_screen_capture);
        mBottomToolBarGroup = findViewById(R.id.group_bottom_tool_bar);
        mStopScreenCaptureTv = findViewById(R.id.tv_stop_screen_capture);
        tabLayout = findViewById(R.id.tab_layout);
        vpTab = findViewById(R.id.vp_tab);
        initTabFragment();
        // When the local user is the manager, addMemberEntity left them out of the grid, so their
        // view is re-parented into the full-size container instead.
        if (manageId.equals(mMemberEntityList.get(0).getUserId())) {
            // 0号位是管理员，同时也下要占满
            MeetingVideoView meetingVideoView = mMemberEntityList.get(0).getMeetingVideoView();
            meetingVideoView.refreshParent();
            mContainerFl.setVisibility(View.VISIBLE);
            meetingVideoView.addViewToViewGroup(mContainerFl);
        }
        // Receiver for a local broadcast named AUDIO_EVALUATION_CHANGED. It re-reads the
        // FeatureConfig flag, applies it to every member model, and refreshes all grid rows with
        // the volume_show payload so only that part of each tile rebinds.
        IntentFilter intentFilter = new IntentFilter("AUDIO_EVALUATION_CHANGED");
        mAudioEvaluationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean enable = FeatureConfig.getInstance().isAudioVolumeEvaluation();
                for (MemberEntity entity : mMemberEntityList) {
                    entity.setShowAudioEvaluation(enable);
                }
                mMemberListAdapter.notifyItemRangeChanged(0, secondMemberEntityList.size(), "volume_show");
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(mAudioEvaluationReceiver, intentFilter);
    }

    /**
     * The member fragment gets the memberListEntity list and this activity as its callback; the
     * discussion fragment shares ticManager for group messages. Tab 0, shown first, is discussion
     * and tab 1 is members.
     */
    private void initTabFragment() {
        memberListFragment = MemberListFragment.newInstance(memberListEntity);
        MemberMessageFragment memberMessageFragment = new MemberMessageFragment();
        memberMessageFragment.setTicManager(ticManager);
        fragments.add(memberMessageFragment);
        fragments.add(memberListFragment);
        String[] titles = {"讨论","成员"};
        tabLayout.setViewPager(vpTab,titles,this,fragments);
        vpTab.setCurrentItem(0);
        memberListFragment.setRemoteUserListCallback(this);
    }


    /**
     * Every button routes to onClick, which dispatches by view id. This must run after initView
     * has found the views.
     */
    private void initListener() {
        ivBackArrow.setOnClickListener(this);
        mAudioImg.setOnClickListener(this);
        mVideoImg.setOnClickListener(this);
        mScreenShareImg.setOnClickListener(this);
        tvWhiteBoard.setOnClickListener(this);
        tvShowVideo.setOnClickListener(this);
        tvPencil.setOnClickListener(this);
        tvEraser.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvClean.setOnClickListener(this);
        tvImage.setOnClickListener(this);
        tvVideo.setOnClickListener(this);
    }

    /**
     * Re-parents the view of grid item 0 back into its tile unless that member is shown outside
     * the grid. It starts and stops no stream; the local preview is driven by the camera calls.
     */
    private void processSelfVideoPlay() {
        // 预览窗口是否被脱出
        if (secondMemberEntityList.get(0).isShowOutSide()) {
            // 流正在播放，脱出显示
            return;
        }
        MeetingVideoView meetingVideoView = secondMemberEntityList.get(0).getMeetingVideoView();
        meetingVideoView.refreshParent();
    }

    /**
     * Members in view after the previous page change; processVideoPlay compares the new range
     * against it to find streams to close.
     */
    private List<MemberEntity> mVisibleVideoStreams;

    /**
     * 滑动页面之后，按可见范围内成员的状态打开或关闭其视频流
     */
    private void processVideoPlay(int start, int end) {
        // start and end are inclusive indexes into secondMemberEntityList. Example: if the last
        // call left A, B, C visible and the new range holds C, D, E, then A and B are closed, D
        // and E start if their video is on and unmuted, and C keeps playing unless its video was
        // muted or lost.
        List<String> lastVisibleIds  = new ArrayList<>();
        List<String> openIds         = new ArrayList<>();
        List<String> closeIds        = new ArrayList<>();
        List<MemberEntity> visibleStreams = new ArrayList<>();
        if (mVisibleVideoStreams == null) {
            mVisibleVideoStreams = new ArrayList<>();
        }
        // The range must lie inside secondMemberEntityList, since get throws otherwise.
        for (int i = start; i <= end; i++) {
            openIds.add(secondMemberEntityList.get(i).getUserId());
            visibleStreams.add(secondMemberEntityList.get(i));
        }
        // Ids that were visible last time but fall outside the new range are collected and closed
        // after the loop.
        for (MemberEntity meetingEntity : mVisibleVideoStreams) {
            lastVisibleIds.add(meetingEntity.getUserId());
            if (!openIds.contains(meetingEntity.getUserId())) closeIds.add(meetingEntity.getUserId());
        }
        for (MemberEntity meetingEntity : visibleStreams) {
            // A member shown outside the grid keeps its stream running in the container, so its
            // tile is skipped.
            if (meetingEntity.isShowOutSide()) {
                continue;
            }
            MeetingVideoView meetingVideoView = meetingEntity.getMeetingVideoView();

            meetingVideoView.refreshParent();
            // needFresh is set by onUserVideoAvailable. It forces a start or stop from the current
            // state, even for a tile that stayed in view, and is cleared so the next scroll does
            // not repeat it.
            if (meetingEntity.isNeedFresh()) {
                meetingEntity.setNeedFresh(false);
                if (!meetingEntity.isMuteVideo() && meetingEntity.isVideoAvailable()) {
                    // openids
                    meetingVideoView.setPlaying(true);
                    mTRTCMeeting.startRemoteView(meetingEntity.getUserId(),
                            meetingEntity.getMeetingVideoView().getPlayVideoView(), null);
                } else {
                    if (meetingVideoView.isPlaying()) {
                        // closeIds
                        meetingVideoView.setPlaying(false);
                        mTRTCMeeting.stopRemoteView(meetingEntity.getUserId(), null);
                    }
                }
            } else {
                // A tile new to the view starts its stream only if video is available, not muted
                // and not already playing, so the same stream is not opened twice.
                if (!lastVisibleIds.contains(meetingEntity.getUserId())) {
                    if (!meetingEntity.isMuteVideo() && meetingEntity.isVideoAvailable()) {
                        if (!meetingVideoView.isPlaying()) {
                            meetingVideoView.setPlaying(true);
                            // openIds
                            mTRTCMeeting.startRemoteView(meetingEntity.getUserId(),
                                    meetingEntity.getMeetingVideoView().getPlayVideoView(), null);
                            meetingVideoView.refreshParent();
                        } else {
                            // 播放状态不用重复打开流
                        }
                    } else {
                        if (meetingVideoView.isPlaying()) {
                            // closeIds
                            meetingVideoView.setPlaying(false);
                            mTRTCMeeting.stopRemoteView(meetingEntity.getUserId(), null);
                        }
                    }
                } else {
                    // A tile that stayed in view only needs stopping if its video has since gone
                    // away or been muted.
                    if (meetingEntity.isMuteVideo() || !meetingEntity.isVideoAvailable()) {
                        if (meetingVideoView.isPlaying()) {
                            // closeIds
                            meetingVideoView.setPlaying(false);
                            mTRTCMeeting.stopRemoteView(meetingEntity.getUserId(), null);
                        }
                    }
                }
            }
        }
        // Streams scrolled out of view are stopped. The view's playing flag is cleared without
        // changing its visibility, and stopRemoteView runs even when the member has left and is no
        // longer in the map.
        for (String userId : closeIds) {
            MemberEntity meetingEntity = mStringMemberEntityMap.get(userId);
            if (meetingEntity != null) {
                meetingEntity.getMeetingVideoView().setPlayingWithoutSetVisible(false);
            }
            mTRTCMeeting.stopRemoteView(userId, null);
        }
        // The new range becomes the baseline for the next call.
        mVisibleVideoStreams = visibleStreams;
    }

    /**
     * Lookup from user id to member, for callbacks that only receive an id; addMemberEntity and
     * removeMemberEntity keep it in step with the lists. A duplicate id replaces the map entry,
     * while both list entries stay.
     */
    private Map<String, MemberEntity> mStringMemberEntityMap;

    /**
     * 添加MemberEntity
     */
    private void addMemberEntity(MemberEntity memberEntity , MemberListEntity listEntity) {
        // Appends to the full list, the member-tab list and the map. Only non-managers go into the
        // grid list.
        mMemberEntityList.add(memberEntity);
        memberListEntity.add(listEntity);
        mStringMemberEntityMap.put(memberEntity.getUserId(), memberEntity);
        if (!manageId.equals(memberEntity.getUserId())) {
            secondMemberEntityList.add(memberEntity);
        }
    }

    /**
     * 删除MemberEntity
     */
    private int removeMemberEntity(String userId) {
        // Returns the member's former grid position for notifyItemRemoved, or -1 if the id is
        // unknown or the member was not in the grid. The index is read before removal, so it is
        // the old position. The member-tab entry is removed at the member's index in
        // mMemberEntityList, so both lists must share order.
        MemberEntity memberEntity = mStringMemberEntityMap.remove(userId);
        if (memberEntity != null) {
            int index = secondMemberEntityList.indexOf(memberEntity);
            int listIndex = mMemberEntityList.indexOf(memberEntity);
            mMemberEntityList.remove(memberEntity);
            secondMemberEntityList.remove(memberEntity);
            memberListEntity.remove(listIndex);
            return index;
        }
        return -1;
    }

    /**
     * Click listener given to each video view; both handlers are empty, so taps on a view have no
     * effect.
     */
    private MeetingVideoView.Listener mMeetingViewClick = new MeetingVideoView.Listener() {
        @Override
        public void onSingleClick(final View view) {
        }

        @Override
        public void onDoubleClick(final View view) {}
    };

    /**
     * A failure to start screen capture only rolls back to camera mode. Any other SDK error shows
     * its code and message and closes the screen, and onDestroy then leaves the meeting.
     */
    @Override
    public void onError(int errCode, String errMsg) {
        if (errCode ==  TXLiteAVCode.ERR_SCREEN_CAPTURE_START_FAILED) {
            ToastUtils.showLong("启动录屏失败");
            stopScreenCapture();
        } else {
            ToastUtils.showLong("出现错误[" + errCode + "]:" + errMsg);
            finish();
        }
    }

    @Override
    public void onRoomDestroy(String roomId) {
        // The room id arrives as a string, so the int id is turned into text to compare; ends of
        // other rooms are ignored.
        if (String.valueOf(mRoomId).equals(roomId)) {
            ToastUtils.showShort("创建者已结束会议");
            finish();
        }
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, List<TRTCCloudDef.TRTCQuality> remoteQuality) {
        // Local quality is applied to the local member and each remote quality to the member with
        // that user id; ids with no member fall through matchQuality's null check.
        matchQuality(localQuality, mStringMemberEntityMap.get(mUserId));
        for (TRTCCloudDef.TRTCQuality quality : remoteQuality) {
            matchQuality(quality, mStringMemberEntityMap.get(quality.userId));
        }
    }

    @Override
    public void onUserVolumeUpdate(String userId, int volume) {
        // Works only while volume evaluation is on, and a null user id means the local user. The
        // row is refreshed with the volume payload so only the volume display rebinds.
        boolean isEnable = FeatureConfig.getInstance().isAudioVolumeEvaluation();
        if (!isEnable) {
            return;
        }
        if (userId == null) {
            userId = mUserId;
        }
        MemberEntity entity = mStringMemberEntityMap.get(userId);
        if (entity != null) {
            entity.setAudioVolume(volume);
            mMemberListAdapter.notifyItemChanged(secondMemberEntityList.indexOf(entity),"volume");
        }

    }

    @Override
    public void onUserEnterRoom(final String userId) {
        // The grid index is read before adding, so it equals the new tail position; a manager is
        // not inserted, since addMemberEntity skips them. Video and audio start unavailable and
        // the view unattached until the availability callbacks arrive.
        int index = secondMemberEntityList.size();
        final MemberEntity entity = new MemberEntity();
        MeetingVideoView meetingVideoView = new MeetingVideoView(this);
        meetingVideoView.setMeetingUserId(userId);
        meetingVideoView.setNeedAttach(false);
        meetingVideoView.setListener(mMeetingViewClick);
        entity.setUserId(userId);
        entity.setMeetingVideoView(meetingVideoView);
        entity.setMuteAudio(mIsUserEnterMuteAudio);
        entity.setMuteVideo(false);
        entity.setVideoAvailable(false);
        entity.setAudioAvailable(false);
        entity.setShowAudioEvaluation(FeatureConfig.getInstance().isAudioVolumeEvaluation());

        final MemberListEntity listEntity = new MemberListEntity();
        listEntity.setUserId(userId);
        listEntity.setMuteAudio(mIsUserEnterMuteAudio);
        listEntity.setMuteVideo(false);
        listEntity.setVideoAvailable(false);
        listEntity.setAudioAvailable(false);
        listEntity.setShowAudioEvaluation(FeatureConfig.getInstance().isAudioVolumeEvaluation());

        addMemberEntity(entity, listEntity);
        // More members can lower the encoder settings; see changeResolution.
        changeResolution();
        if (!manageId.equals(userId)) {
            mMemberListAdapter.notifyItemInserted(index);
        }
        if(memberListFragment!=null){
            memberListFragment.setNewListData(memberListEntity);
        }
        // 新进入的用户按当前全员静音状态设置
        mTRTCMeeting.muteRemoteAudio(userId, mIsUserEnterMuteAudio);
        // Fills in name and avatar asynchronously and refreshes both rows. An error code, a null
        // list or an empty list leaves the user without a name.
        mTRTCMeeting.getUserInfo(userId, new TRTCMeetingCallback.UserListCallback() {
            @Override
            public void onCallback(int code, String msg, List<TRTCMeetingDef.UserInfo> list) {
                if (code == 0 && list != null && list.size()!=0) {
                    entity.setUserName(list.get(0).userName);
                    entity.setUserAvatar(list.get(0).userAvatar);
                    mMemberListAdapter.notifyItemChanged(secondMemberEntityList.indexOf(entity));
                    listEntity.setUserName(list.get(0).userName);
                    listEntity.setUserAvatar(list.get(0).userAvatar);
                    memberListFragment.mRemoteUserListAdapter.notifyItemChanged(memberListEntity.indexOf(listEntity));
                }
            }
        });
    }

    @Override
    public void onUserLeaveRoom(String userId) {
        // If the leaving user filled the container, it is emptied and hidden before the models are
        // removed.
        if (mShowUserId.equals(userId)) {
            mShowUserId = "";
            // 关闭，移除，并且停止渲染，远端视频不会被重用，close自然会被关闭
            mContainerFl.removeAllViews();
            mContainerFl.setVisibility(View.GONE);
        }
        int position = removeMemberEntity(userId);
        // Fewer members can raise the encoder settings again.
        changeResolution();
        if (position >= 0) {
            mMemberListAdapter.notifyItemRemoved(position);
        }

        if(memberListFragment!=null){
            memberListFragment.setNewListData(memberListEntity);
        }
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
        MemberEntity memberEntity = mStringMemberEntityMap.get(userId);

        // The manager has no grid tile, so their video is shown in or left in the container, and
        // the stream is started or stopped right away.
        if (manageId.equals(userId)) {
            // 管理员视频
            if (isVideoAvailable) {
                memberEntity.getMeetingVideoView().refreshParent();
                mContainerFl.setVisibility(View.VISIBLE);
                memberEntity.getMeetingVideoView().addViewToViewGroup(mContainerFl);
                mTRTCMeeting.startRemoteView(userId, memberEntity.getMeetingVideoView(), null);
            } else {
                mTRTCMeeting.stopRemoteView(userId, null);
            }
        }

        // If the user shown in the container loses video, the container is cleared and the member
        // goes back to grid handling.
        if (!isVideoAvailable && mShowUserId.equals(userId)) {
            mShowUserId = "";
            // 头像已经显示，需要将视频远端ID解绑
            mContainerFl.removeAllViews();
            mContainerFl.setVisibility(View.GONE);
            memberEntity.setShowOutSide(false);
        }
        // needFresh makes the next processVideoPlay start or stop this tile even if it stays in
        // view; the view attaches only while video is available.
        if (memberEntity != null) {
            memberEntity.setNeedFresh(true);
            memberEntity.setVideoAvailable(isVideoAvailable);
            memberEntity.getMeetingVideoView().setNeedAttach(isVideoAvailable);
            mMemberListAdapter.notifyItemChanged(secondMemberEntityList.indexOf(memberEntity));
        }
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean isAudioAvailable) {
        // Updates only the model; no row is refreshed here.
        MemberEntity memberEntity = mStringMemberEntityMap.get(userId);
        if (memberEntity != null) {
            memberEntity.setAudioAvailable(isAudioAvailable);
        }
    }

    @Override
    public void onRecvRoomTextMsg(String message, TRTCMeetingDef.UserInfo userInfo) {
        // OPEN_WHITEBOARD_NOTIFY_MSG is matched whole. Any other message is read as
        // COMMAND/userId. Example: CLOSE_WHITEBOARD_INTERACTION/u7 gives the command
        // CLOSE_WHITEBOARD_INTERACTION and the user u7.
        if("OPEN_WHITEBOARD_NOTIFY_MSG".equals(message)){
            // Only the first open message acts. It shows the board in the container and inserts
            // the sender's tile at grid position 1.
            if(!iswhiteBoard){
                iswhiteBoard = true;
                mBoard = ticManager.getBoardController();
                View boardRenderView = mBoard.getBoardRenderView();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mContainerFl.removeAllViews();
                mContainerFl.addView(boardRenderView,params);
                MemberEntity memberEntity = mStringMemberEntityMap.get(userInfo.userId);
                if (memberEntity != null) {
                    secondMemberEntityList.add(1,memberEntity);
                }
                mMemberListAdapter.notifyDataSetChanged();
            }
        }else {
            // copyOf pads the result to two entries, so a message with no slash yields a null user
            // id instead of an index error, and text after a second slash is dropped. Example: ABC
            // gives [ABC, null], and A/b/c gives [A, b].
            String[] split = Arrays.copyOf(message.split("/"), 2);
            // Only the addressed user is affected. The board tools appear, drawing turns on with
            // tool type 1, and the first member-tab row (the local user) is marked as allowed.
            if("ALLOW_WHITEBOARD_INTERACTION".equals(split[0]) && mUserId.equals(split[1])){
                llBoardOption.setVisibility(View.VISIBLE);
                mBoard.setDrawEnable(true);
                mBoard.setToolType(1);
                memberListEntity.get(0).isAllowWhiteBoard = true;
                memberListFragment.mRemoteUserListAdapter.notifyItemChanged(0);
            }
            // Reverses the grant for the addressed user: tools hidden, drawing off, tool type back
            // to 0.
            if("CLOSE_WHITEBOARD_INTERACTION".equals(split[0])){
                if(mUserId.equals(split[1])){
                    llBoardOption.setVisibility(View.GONE);
                    mBoard.setDrawEnable(false);
                    mBoard.setToolType(0);
                    memberListEntity.get(0).isAllowWhiteBoard = false;
                    memberListFragment.mRemoteUserListAdapter.notifyItemChanged(0);
                }
            }
            // The named member's video leaves the grid for the container. Unless a whiteboard is
            // open, the manager takes that grid slot at the same index.
            if("ALLOW_MAIN_SCREEN".equals(split[0])){
                for(int i = 0;i < secondMemberEntityList.size();i++){
                    MemberEntity mainScreenEntity = secondMemberEntityList.get(i);
                    if(mainScreenEntity.getUserId().equals(split[1])){
                        MeetingVideoView meetingVideoView = secondMemberEntityList.get(i).getMeetingVideoView();
                        meetingVideoView.detach();
                        mContainerFl.removeAllViews();
                        mContainerFl.setVisibility(View.VISIBLE);
                        meetingVideoView.addViewToViewGroup(mContainerFl);
                        MemberEntity managerEntity = mStringMemberEntityMap.get(manageId);
                        secondMemberEntityList.remove(mainScreenEntity);
                        if(!iswhiteBoard && managerEntity != null){
                            secondMemberEntityList.add(i,managerEntity);
                        }
                        mMemberListAdapter.notifyDataSetChanged();
                    }
                }

            }
            // With a whiteboard open, the board returns to the container and the named member is
            // appended to the grid. Otherwise the first grid tile's video moves into the container
            // and the local member is inserted at grid position 0.
            if("CLOSE_MAIN_SCREEN".equals(split[0])){
                     if(iswhiteBoard){
                         for (int i = 0;i<mMemberEntityList.size();i++){
                             if(mMemberEntityList.get(i).getUserId().equals(split[1])){
                                 View boardRenderView = mBoard.getBoardRenderView();
                                 FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                 mContainerFl.removeAllViews();
                                 mContainerFl.addView(boardRenderView,params);
                                 MemberEntity memberEntity = mMemberEntityList.get(i);
                                 secondMemberEntityList.add(memberEntity);
                                 mMemberListAdapter.notifyDataSetChanged();
                             }
                         }
                     }else {
                         if (!secondMemberEntityList.isEmpty()) {
                             MeetingVideoView meetingVideoView = secondMemberEntityList.get(0).getMeetingVideoView();
                             meetingVideoView.detach();
                             mContainerFl.removeAllViews();
                             mContainerFl.setVisibility(View.VISIBLE);
                             meetingVideoView.addViewToViewGroup(mContainerFl);
                         }
                         MemberEntity memberEntity = mMemberEntityList.get(0);
                         secondMemberEntityList.add(0, memberEntity);
                         mMemberListAdapter.notifyDataSetChanged();
                     }
            }
        }
    }

    /**
     * True between the capture-started and capture-stopped callbacks. changeResolution does
     * nothing meanwhile, so camera encoder settings do not replace the screen-share ones.
     */
    private boolean isScreenCapture;
    @Override
    public void onScreenCaptureStarted() {
        isScreenCapture = true;
    }

    @Override
    public void onScreenCapturePaused() {

    }

    @Override
    public void onScreenCaptureResumed() {

    }

    @Override
    public void onScreenCaptureStopped(int reason) {
        // Once capture ends, the camera settings for the current member count are applied again.
        isScreenCapture = false;
        changeResolution();
    }

    /**
     * Maps the SDK quality onto a three-level score: 1 or 2 becomes 3, 3 or 4 becomes 2, 5 or 6
     * becomes 1, anything else 2. Example: going from 2 to 5 moves the score from 3 to 1 and
     * refreshes the row with the quality payload, while 3 to 4 keeps 2 and refreshes nothing.
     */
    private void matchQuality(TRTCCloudDef.TRTCQuality trtcQuality, MemberEntity entity) {
        if (entity == null) return;
        int lastQuality = entity.getQuality();
        switch (trtcQuality.quality) {
            case 1:
            case 2:
                entity.setQuality(3);
                break;
            case 3:
            case 4:
                entity.setQuality(2);
                break;
            case 5:
            case 6:
                entity.setQuality(1);
                break;
            default:
                entity.setQuality(2);
                break;
        }
        if (lastQuality != entity.getQuality()) {
            mMemberListAdapter.notifyItemChanged(secondMemberEntityList.indexOf(entity), "quality");
        }
    }

    /**
     * Sets encoder preference, resolution, frame rate and bitrate from the total member count,
     * local user included. HD prefers clarity: up to 2 members get 960x540 at 1300, 3 members
     * 640x360 at 800, 4 or more 480x270 at 400. Any other quality prefers smoothness: under 5
     * members get 640x360 at 700, otherwise 480x270 at 350. Example: HD with 3 members gives
     * 640x360, 15 fps, 800.
     */
    private void changeResolution() {
        if (isScreenCapture) {
            return;
        }
        if (mVideoQuality == VIDEO_QUALITY_HD) {
            TRTCCloudDef.TRTCNetworkQosParam param = new TRTCCloudDef.TRTCNetworkQosParam();
            param.preference = TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_CLEAR;
            mTRTCMeeting.setNetworkQosParam(param);

            if (mMemberEntityList.size() <= 2) {
                mTRTCMeeting.setVideoResolution(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540);
                mTRTCMeeting.setVideoFps(15);
                mTRTCMeeting.setVideoBitrate(1300);
            } else if (mMemberEntityList.size() < 4) {
                mTRTCMeeting.setVideoResolution(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360);
                mTRTCMeeting.setVideoFps(15);
                mTRTCMeeting.setVideoBitrate(800);
            } else {
                mTRTCMeeting.setVideoResolution(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_270);
                mTRTCMeeting.setVideoFps(15);
                mTRTCMeeting.setVideoBitrate(400);
            }
        } else {
            TRTCCloudDef.TRTCNetworkQosParam param = new TRTCCloudDef.TRTCNetworkQosParam();
            param.preference = TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_SMOOTH;
            mTRTCMeeting.setNetworkQosParam(param);

            if (mMemberEntityList.size() < 5) {
                mTRTCMeeting.setVideoResolution(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360);
                mTRTCMeeting.setVideoFps(15);
                mTRTCMeeting.setVideoBitrate(700);
            } else {
                mTRTCMeeting.setVideoResolution(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_480_270);
                mTRTCMeeting.setVideoFps(15);
                mTRTCMeeting.setVideoBitrate(350);
            }
        }
    }

    /**
     * Starts this screen with every setting passed as an extra. FLAG_ACTIVITY_NEW_TASK lets a
     * non-activity context start it.
     */
    public static void enterRoom(Context context,
                                 String manageId,
                                 int roomId,
                                 String userId,
                                 String userName,
                                 String userAvatar,
                                 boolean openCamera, boolean openAudio, int audioQuality, int videoQuality) {
        Intent intent = new Intent(context, MeetingRoomActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra(KEY_MANAGE_ID,manageId);
        intent.putExtra(KEY_ROOM_ID, roomId);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_USER_NAME, userName);
        intent.putExtra(KEY_USER_AVATAR, userAvatar);
        intent.putExtra(KEY_OPEN_CAMERA, openCamera);
        intent.putExtra(KEY_OPEN_AUDIO, openAudio);
        intent.putExtra(KEY_AUDIO_QUALITY, audioQuality);
        intent.putExtra(KEY_VIDEO_QUALITY, videoQuality);
        context.startActivity(intent);
    }
    /**
     * Called by the member tab with a row position. It sends APPLY_WHITEBOARD_INTERACTION/userId
     * to the classroom group, taking the id from mMemberEntityList at that position, so the tab
     * must use the same order. Send failures are only logged.
     */
    @Override
    public void onRequestWhiteBoard(int position) {
        ticManager.sendGroupTextMessage("APPLY_WHITEBOARD_INTERACTION/"+mMemberEntityList.get(position).getUserId(), new TICManager.TICCallback() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.i(TAG, "sendGroupMessage##onError##" + errMsg);
            }
        });
    }


    /**
     * Back does not close the screen directly; it asks through the exit dialog.
     */
    @Override
    public void onBackPressed() {
        preExitMeeting();
    }

    /**
     * The delegate is cleared first so no room callback touches views being torn down; then the
     * floating window, capture and preview stop.
     */
    @Override
    protected void onDestroy() {
        hideFloatingWindow();
        mTRTCMeeting.setDelegate(null);
        mTRTCMeeting.stopScreenCapture();
        mTRTCMeeting.stopCameraPreview();
        // However the room ends (exit dialog, error callback, the system), the meeting is left and the classroom quit.
        exitMeetingConfirm();
        ticManager.quitClassroom(false, null);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mAudioEvaluationReceiver);
        super.onDestroy();
    }

    /**
     * Passes touches through unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The title warns that the meeting will end when isCreating is set, and otherwise just asks
     * for confirmation. Confirming only finishes the activity; onDestroy does the leaving.
     */
    private void preExitMeeting() {
        String title = isCreating ? "您是会议创建者，退出后会议将结束!" : "确认退出会议?";
        showExitInfoDialog(title,false);
    }

    /**
     * A creator destroys the meeting for everyone; any other user only leaves it.
     */
    private void exitMeetingConfirm() {
        if (isCreating) {
            mTRTCMeeting.destroyMeeting(mRoomId, null);
        } else {
            mTRTCMeeting.leaveMeeting(null);
        }
    }
    /**
     * With isError false the dialog has a confirm button, which finishes the activity, and a
     * cancel button; with isError true a single button only dismisses it. Touches outside do not
     * dismiss it, but the back key can, since the dialog is cancelable.
     */
    public void showExitInfoDialog(String content, Boolean isError) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(content);
        if (!isError) {
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Camera facing passed to each startCameraPreview call.
     */
    private boolean isFrontCamera = true;
    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        // Dispatches by view id. The audio and camera branches flip their flag after the SDK call,
        // so while deciding, the flag still holds the state from before the click.
        int id = v.getId();
        if (id == R.id.iv_back_arrow) {
            preExitMeeting();
        } else if (id == R.id.audio_img) {
            if (mOpenAudio) {
                mTRTCMeeting.stopMicrophone();
            } else {
                mTRTCMeeting.startMicrophone();
            }
            mAudioImg.setSelected(!mOpenAudio);
            mOpenAudio = !mOpenAudio;
        } else if (id == R.id.img_video) {
            // 就地播放取消
            boolean toCloseCamera = mOpenCamera;
            // The camera toggle acts on the local member at index 0. If the local video was shown
            // in the container, it is taken back first so the container is not left holding a
            // stopped view.
            MemberEntity entity = mMemberEntityList.get(0);
            // 关闭旧的
            if (mShowUserId.equals(mUserId)) {
                mShowUserId = "";
                mStringMemberEntityMap.get(mUserId).setShowOutSide(false);
                mContainerFl.removeAllViews();
                mContainerFl.setVisibility(View.GONE);
            }
            if (toCloseCamera) {
                mTRTCMeeting.stopCameraPreview();
            } else {
                MeetingVideoView meetingVideoView = entity.getMeetingVideoView();
                mTRTCMeeting.startCameraPreview(isFrontCamera, meetingVideoView.getLocalPreviewView());
            }

            // Model, button and flag all take the new state, and then grid row 0 is refreshed.
            entity.setVideoAvailable(!toCloseCamera);
            mVideoImg.setSelected(!toCloseCamera);
            mOpenCamera = !toCloseCamera;
            mMemberListAdapter.notifyItemChanged(0);
        } else if (id == R.id.tv_share_screen) {
            // From API 23 the overlay permission is needed for the floating window shown during
            // capture. Capture starts at once if the permission is granted, or after it is
            // granted; a denial only shows a toast, and older versions start directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!PermissionUtils.isGrantedDrawOverlays()) {
                    ToastUtils.showLong("需要打开悬浮窗权限");
                    PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            startScreenCapture();
                        }

                        @Override
                        public void onDenied() {
                            ToastUtils.showLong("需要打开悬浮窗权限");
                        }
                    });
                } else {
                    startScreenCapture();
                }
            } else {
                startScreenCapture();
            }
        }else if (id == R.id.tv_show_video){
            // Switches from whiteboard back to video. The local video fills the container, and
            // grid item 0, where startWhiteBoard inserts the local member, is removed.
            tvShowVideo.setVisibility(View.GONE);
            tvWhiteBoard.setVisibility(View.VISIBLE);
            mContainerFl.removeAllViews();

            MeetingVideoView meetingVideoView = mMemberEntityList.get(0).getMeetingVideoView();
            meetingVideoView.detach();
            mContainerFl.setVisibility(View.VISIBLE);
            meetingVideoView.addViewToViewGroup(mContainerFl);
            secondMemberEntityList.remove(0);
            mMemberListAdapter.notifyDataSetChanged();
        }
        else if (id == R.id.tv_white_board){
            // Opens the whiteboard locally and swaps which of the two buttons is shown.
            startWhiteBoard();
            tvWhiteBoard.setVisibility(View.GONE);
            tvShowVideo.setVisibility(View.VISIBLE);
        }else if(id == R.id.tv_pencil){
            // Pencil sets tool type 1 and turns on drawing, eraser sets type 2, and the rest undo,
            // clear, add an image or set a background. All of them call mBoard, which is set only
            // once a whiteboard has been opened.
            mBoard.setToolType(1);
            mBoard.setDrawEnable(true);
        }else if(id == R.id.tv_eraser){
            mBoard.setToolType(2);
        }else if(id == R.id.tv_cancel){
            mBoard.undo();
        }else if(id == R.id.tv_clean){
            mBoard.clear(true);
        }else if(id == R.id.tv_image){
            // The picked image comes back in onActivityResult.
            UploadImgUtil.selectPicture(this,false);
        }else if (id == R.id.tv_video){
            // Loads a fixed web page as the board background.
            mBoard.setBackgroundH5("http://imaging.example/?accNo=ACC_NO_PLACEHOLDER");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the first picked item, preferring the compressed file, then the cropped one, then
        // the original path. runOnUiThread puts the uploaded URL onto the board on the main
        // thread, whichever thread calls onSuccess; nothing is added if the URL or the board is
        // null.
        if(data!=null && resultCode==RESULT_OK){
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if(localMedia!=null && localMedia.size()>0){
                LocalMedia media = localMedia.get(0);
                UploadImgUtil.uploadimg(media.isCompressed() ? media.getCompressPath()
                        : media.isCut() ? media.getCutPath() : media.getPath(), new UploadImgUtil.ImgUpload() {
                    @Override
                    public void onSuccess(final String imgUrl) {
                        if(imgUrl!=null && mBoard!=null){
                            MeetingRoomActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mBoard.addImageElement(imgUrl);
                                }
                            });

                        }
                    }
                });
            }
        }
    }

    /**
     * Views shown and hidden as a pair during screen capture: the capture group with its stop
     * button replaces the bottom toolbar.
     */
    private TextView mStopScreenCaptureTv;
    private Group    mScreenCaptureGroup;
    private Group    mBottomToolBarGroup;

    /**
     * Fetches the board controller and puts the local member back at grid position 0.
     */
    private void startWhiteBoard(){
        mBoard = ticManager.getBoardController();
        secondMemberEntityList.add(0,mMemberEntityList.get(0));
        mMemberListAdapter.notifyDataSetChanged();
    }
    /**
     * Swaps the toolbar for the stop control, stops the camera preview and starts screen capture
     * at 1280x720 portrait, 10 fps, bitrate 1500, with resolution adjustment off. The floating
     * window is inflated only if none exists, and is then added to the window manager.
     */
    private void startScreenCapture() {
        mScreenCaptureGroup.setVisibility(View.VISIBLE);
        mBottomToolBarGroup.setVisibility(View.GONE);
        mStopScreenCaptureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopScreenCapture();
            }
        });

        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
// 画面采集分辨率
        encParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
// 视频分辨率的方向（横屏分辨率或竖屏分辨率）
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
// 视频采集帧率
        encParam.videoFps = 10;
        encParam.enableAdjustRes = false;
// 采集码率
        encParam.videoBitrate = 1500;
        // Screen share parameters are left at their defaults.
        TRTCCloudDef.TRTCScreenShareParams params = new TRTCCloudDef.TRTCScreenShareParams();

        mTRTCMeeting.stopCameraPreview();
        mTRTCMeeting.startScreenCapture(encParam, params);

        // 显示一个悬浮窗
        if (mFloatingWindow == null) {
            mFloatingWindow = LayoutInflater.from(this).inflate(R.layout.meeting_screen_capture_floating_window, null, false);
            mFloatingWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d(TAG, "onClick: 悬浮窗");
                }
            });
        }

        showFloatingWindow();
    }

    /**
     * Reverses startScreenCapture: the floating window is removed, the toolbar restored and
     * capture stopped, and the camera preview restarts into the local view only if the camera was
     * on.
     */
    private void stopScreenCapture() {
        hideFloatingWindow();
        mScreenCaptureGroup.setVisibility(View.GONE);
        mBottomToolBarGroup.setVisibility(View.VISIBLE);
        mTRTCMeeting.stopScreenCapture();
        if (mOpenCamera) {
            mTRTCMeeting.startCameraPreview(isFrontCamera, mViewVideo.getLocalPreviewView());
        }
    }

    /**
     * Overlay shown during capture. It is null when not shown, because hideFloatingWindow clears
     * it, so the next capture inflates a fresh one.
     */
    private View mFloatingWindow;

    /**
     * Picks the overlay window type by API level: 26 and up use TYPE_APPLICATION_OVERLAY, 25 uses
     * TYPE_PHONE, and 24 or lower keep TYPE_TOAST. Example: on API 24 both checks are false, so
     * TYPE_TOAST stays. The window takes no focus, watches outside touches, wraps its content and
     * sits at the right.
     */
    private void showFloatingWindow() {
        if (mFloatingWindow == null) {
            return;
        }

        WindowManager windowManager = (WindowManager) mFloatingWindow.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }
        int overlayType = WindowManager.LayoutParams.TYPE_TOAST;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            overlayType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            overlayType = WindowManager.LayoutParams.TYPE_PHONE;
        }
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(overlayType);

        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.RIGHT;

        windowManager.addView(mFloatingWindow, params);
    }

    /**
     * Removes the overlay immediately and drops the reference. A second call returns early, which
     * lets onDestroy call it after stopScreenCapture already has.
     */
    private void hideFloatingWindow() {
        if (mFloatingWindow == null) {
            return;
        }
        WindowManager windowManager = (WindowManager) mFloatingWindow.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.removeViewImmediate(mFloatingWindow);
        }
        mFloatingWindow = null;
    }
    /**
     * Mute clicks from the member tab, and custom room messages below, are accepted but do
     * nothing.
     */
    @Override
    public void onMuteVideoClick(final int position) {
    }

    @Override
    public void onMuteAudioClick(final int position) {
    }

    @Override
    public void onRecvRoomCustomMsg(String cmdID, String message, TRTCMeetingDef.UserInfo userInfo) {

    }
    /**
     * Board events from the classroom; of these, only init and error do anything. On init the
     * board view fills the container, but only if mBoard has already been fetched; errors are
     * logged.
     */
    private class MeetingBoardCallback implements TEduBoardController.TEduBoardCallback {

        @Override
        public void onTEBInit() {
            if (mBoard != null) {
                View boardRenderView = mBoard.getBoardRenderView();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mContainerFl.removeAllViews();
                mContainerFl.addView(boardRenderView,params);//添加白板视图到主布局中
            }
        }

        @Override
        public void onTEBHistroyDataSyncCompleted() {

        }

        @Override
        public void onTEBSetBackgroundImage(String url) {

        }

        @Override
        public void onTEBAddImagesFile(String fileId) {

        }

        @Override
        public void onTEBH5PPTStatusChanged(int statusCode, String fid, String describeMsg) {

        }

        @Override
        public void onTEBVideoStatusChanged(String fileId, int status, float progress, float duration) {

        }

        @Override
        public void onTEBAddTranscodeFile(String fileId) {

        }

        @Override
        public void onTEBDeleteFile(String fileId) {

        }

        @Override
        public void onTEBSwitchFile(String fileId) {

        }

        @Override
        public void onTEBUndoStatusChanged(boolean canUndo) {

        }

        @Override
        public void onTEBSnapshot(String path, int code, String msg) {

        }

        @Override
        public void onTEBAddBoard(List<String> boardIds, String fileId) {

        }

        @Override
        public void onTEBGotoBoard(String boardId, String fileId) {

        }

        @Override
        public void onTEBDeleteBoard(List<String> boardIds, String fileId) {

        }

        @Override
        public void onTEBAddImageElement(String url) {

        }

        @Override
        public void onTEBAddElement(String elementId, String url) {

        }

        @Override
        public void onTEBFileUploadStatus(String path, int status, int code, String msg) {

        }

        @Override
        public void onTEBFileUploadProgress(
                String path, int currentBytes, int totalBytes, int uploadSpeed, float percent) {

        }

        @Override
        public void onTEBRedoStatusChanged(boolean canRedo) {

        }

        @Override
        public void onTEBError(int errorCode, String errorInfo) {
            TXLog.i(TAG, "onTEBError:" + errorCode + "|" + errorInfo);
        }

        @Override
        public void onTEBWarning(int code, String msg) {

        }

        @Override
        public void onTEBRectSelected() {

        }

        @Override
        public void onTEBH5FileStatusChanged(String fileId, int status) {

        }

        @Override
        public void onTEBBackgroundH5StatusChanged(String boardId, String url, int status) {

        }

        @Override
        public void onTEBSyncData(String data) {

        }

        @Override
        public void onTEBRefresh() {

        }

        @Override
        public void onTEBGotoStep(int currentStep, int totalStep) {

        }

        @Override
        public void onTEBFileTranscodeProgress(String path, String errorCode, String errorMsg, TEduBoardController.TEduBoardTranscodeFileResult result) {

        }

    }
}

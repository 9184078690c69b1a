/*
 * Shows a vertical list of meeting members and forwards per-row mute-audio, mute-video and
 * whiteboard-request taps to a host callback. newInstance stores the member list as a serializable
 * argument. onViewCreated reads that list back and hands it to a NewRemoteUserListAdapter bound to
 * the RecyclerView. The host can later push a new list through setNewListData and registers for
 * taps with setRemoteUserListCallback; until it does, taps are ignored.
 */
package com.tencent.liteav.meeting.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.meeting.ui.MemberListEntity;
import com.tencent.liteav.meeting.ui.remote.NewRemoteUserListAdapter;
import com.tencent.qcloud.tim.uikit.R;

import java.io.Serializable;
import java.util.List;

/**
 * 成员列表
 */
public class MemberListFragment extends Fragment {

    private RecyclerView                     mUserListRv;
    /**
     * Public so the host can reach the adapter directly; it stays null until initView builds it.
     */
    public  NewRemoteUserListAdapter         mRemoteUserListAdapter;
    private RemoteUserListCallback           mRemoteUserListCallback;
    /**
     * Holds the list last given to the adapter, first from the arguments and later from
     * setNewListData.
     */
    private List<MemberListEntity>           mMemberEntityList;


    public MemberListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_list, container, false);
    }

    public static MemberListFragment newInstance(List<MemberListEntity> memberList) {
        Bundle       bundle   = new Bundle();
        // The cast needs the caller's list to be Serializable at runtime (an ArrayList is, for
        // example); otherwise ClassCastException is thrown here.
        bundle.putSerializable("entity", (Serializable) memberList);
        MemberListFragment fragment = new MemberListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // initEvent must run first because it loads mMemberEntityList, which initView passes to
        // the adapter.
        initEvent();
        initView(v);
    }

    private void initEvent() {
        // Requires creation through newInstance, since a fragment built with the empty constructor
        // has no arguments and getArguments() returns null here.
        mMemberEntityList = (List<MemberListEntity>) getArguments().getSerializable("entity");
    }


    /**
     * 初始化页面控件并加载数据
     */
    private void initView(View v) {
        mUserListRv = v.findViewById(R.id.rv_user_list);
        mUserListRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Each listener method passes the row position on unchanged and does nothing while no
        // callback is registered.
        mRemoteUserListAdapter = new NewRemoteUserListAdapter(getActivity(), new NewRemoteUserListAdapter.OnItemClickListener() {

            @Override
            public void onMuteAudioClick(int position) {
                if (mRemoteUserListCallback != null) {
                    mRemoteUserListCallback.onMuteAudioClick(position);
                }
            }

            @Override
            public void onMuteVideoClick(int position) {
                if (mRemoteUserListCallback != null) {
                    mRemoteUserListCallback.onMuteVideoClick(position);
                }
            }

            @Override
            public void onRequestBoard(int position) {
                if (mRemoteUserListCallback != null) {
                    // The adapter's board request reaches the host as a whiteboard request.
                    mRemoteUserListCallback.onRequestWhiteBoard(position);
                }
            }
        });
        mRemoteUserListAdapter.setMemberList(mMemberEntityList);
        mUserListRv.setAdapter(mRemoteUserListAdapter);
    }

    /***
     * 获取人员更新
     */
    public void setNewListData(List<MemberListEntity> list) {
        mMemberEntityList = list;
        // mRemoteUserListAdapter is only assigned in initView, so this must be called after
        // onViewCreated.
        mRemoteUserListAdapter.setMemberList(mMemberEntityList);
    }

    /**
     * Implemented by the host; each method receives the row position reported by the adapter.
     */
    public interface RemoteUserListCallback {
        void onMuteAudioClick(int position);

        void onMuteVideoClick(int position);

        void onRequestWhiteBoard(int position);
    }

    public void setRemoteUserListCallback(RemoteUserListCallback remoteUserListCallback) {
        mRemoteUserListCallback = remoteUserListCallback;
    }
}

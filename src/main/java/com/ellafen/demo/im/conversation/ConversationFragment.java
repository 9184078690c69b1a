/*
 * Shows the conversation list and turns taps on it into actions. initEvent prepares the bound
 * ConversationLayout and wires two row events. A tap goes to startChatActivity, which copies the
 * row's ConversationInfo into a ChatInfo and opens ChatActivity. A long press goes to
 * startPopShow, which anchors a popup menu under the row. initPopMenuAction fills the shared
 * mConversationPopActions list with a pin entry and a delete entry; showItemPopMenu builds a fresh
 * popup over that list, relabels the pin entry to match the row, and runs the chosen entry's
 * listener with the row's position and ConversationInfo.
 */
package com.ellafen.demo.im.conversation;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.ellafen.common.utils.DeviceUtils;
import com.ellafen.demo.App;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseFragment;
import com.ellafen.demo.bean.ChatExtraEntity;
import com.ellafen.demo.im.chat.ChatActivity;
import com.ellafen.demo.im.helper.ConversationLayoutHelper;
import com.ellafen.demo.utils.JSONUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends BaseFragment {

    /**
     * Assigned by ConversationFragment_ViewBinding from R.id.conversation_layout and set back to
     * null by its unbind, so it is only usable while the view is bound.
     */
    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;

    /**
     * Built by initPopMenuAction and read by every popup. The pin entry's name is rewritten in
     * place, and the list order (pin, then delete) is the row order that the popup's click handler
     * indexes by position.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private PopDialogAdapter mConversationPopAdapter;
    private PopupWindow mConversationPopWindow;
    private ListView mConversationPopList;

    @Override
    protected void initEvent() {
        mConversationLayout.initDefault();
        ConversationLayoutHelper.customizeConversation(mConversationLayout);

        //设置会话内item点击监听器
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                startChatActivity(conversationInfo);
            }
        });
        //设置会话内长按点击监听器
        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo conversationInfo) {
                startPopShow(view, position, conversationInfo);
            }
        });
        //会话内部popmenu
        initPopMenuAction();
    }

    /**
     * Builds both actions in a local list and then replaces the contents of
     * mConversationPopActions, so a second call still leaves exactly two entries.
     */
    private void initPopMenuAction() {
        //会话内部popmenu
        List<PopMenuAction> mConversationPopActionList = new ArrayList<>();
        PopMenuAction pinAction = new PopMenuAction();
        pinAction.setActionName(getResources().getString(R.string.chat_top));
        pinAction.setActionClickListener(new PopActionClickListener() {

            @Override
            public void onActionClick(int position, Object data) {
                // position and data are the row position and ConversationInfo that
                // showItemPopMenu's click handler passes in.
                mConversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        mConversationPopActionList.add(pinAction);
        PopMenuAction delAction = new PopMenuAction();
        delAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        delAction.setActionName(getResources().getString(R.string.chat_delete));
        mConversationPopActionList.add(delAction);

        mConversationPopActions.clear();
        mConversationPopActions.addAll(mConversationPopActionList);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.conversation_fragment;
    }

    /**
     * 长按会话展示PopMenu
     *
     * @param position 位置
     * @param x        x
     * @param y        y
     */
    private void showItemPopMenu(final int position, final ConversationInfo conversationInfo, float x, float y) {
        // With no actions there is nothing to list, so a long press shows no popup.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View itemPop = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = itemPop.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // pos indexes mConversationPopActions directly because the adapter was given that
                // same list as its data source.
                PopMenuAction menuAction = mConversationPopActions.get(pos);
                if (menuAction.getActionClickListener() != null) {
                    menuAction.getActionClickListener().onActionClick(position, conversationInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });


        // The names persist in the shared list, so every showing must reset the pin label. For a
        // pinned row, an entry named chat_top becomes quit_chat_top; for an unpinned row,
        // quit_chat_top goes back to chat_top. The delete entry matches neither name and is left
        // alone.
        for (int j = 0; j < mConversationPopActions.size(); j++) {
            PopMenuAction action = mConversationPopActions.get(j);
            if (conversationInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }

        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);

        // x and y come from startPopShow, and the added DeviceUtils.dipToPX(60) pushes the popup
        // further below the row; the position is taken relative to mView.
        mConversationPopWindow = PopWindowUtil.popupWindow(itemPop, mView, (int) x, (int) y + DeviceUtils.dipToPX(60));
        // The popup closes itself after 10 000 ms (10 s) if nothing was chosen; the popup shown
        // now is bound here, so a newer one is not dismissed early.
        mView.postDelayed(mConversationPopWindow::dismiss, 1000 * 10);
    }

    private void startPopShow(View view, int position, ConversationInfo conversationInfo) {
        // The y passed is the row's vertical middle within its parent; the height is halved with
        // integer division, so a 121 px row adds 60.
        showItemPopMenu(position, conversationInfo, view.getX(), view.getY() + view.getHeight() / 2);
    }

    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(conversationInfo.isGroup() ? V2TIMConversation.V2TIM_GROUP : V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setPatientId(conversationInfo.getPatientId());
        chatInfo.setChatName(conversationInfo.getTitle());
        Intent intent = new Intent(App.getAppContext(), ChatActivity.class);
        intent.putExtra("chat_info", chatInfo);
        // orderId and serviceType come from the last message's extra, read as JSON; when it yields
        // no entity they stay unset.
        ChatExtraEntity extraEntity = JSONUtils.fromJson((String) conversationInfo.getLastMessage().getExtra(), ChatExtraEntity.class);
        if (extraEntity != null) {
            chatInfo.setOrderId(extraEntity.orderId);
            chatInfo.setServiceType(extraEntity.serviceType);
        }
        // Ids starting with "ADMIN" get serviceType "MDT" whatever the extra said, which makes
        // ChatLayoutHelper skip the notice bar and the extra input actions.
        if (conversationInfo.getId().startsWith("ADMIN")) {
            chatInfo.setServiceType("MDT");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _mActivity.startActivity(intent);
    }
}

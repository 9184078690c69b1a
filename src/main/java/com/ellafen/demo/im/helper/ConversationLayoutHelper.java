/*
 * Gives a conversation layout this app's look: it hides the title bar and sets the text sizes and
 * the avatar corner radius used by the list items.
 */
package com.ellafen.demo.im.helper;

import android.graphics.Color;
import android.view.View;

import com.ellafen.common.utils.DeviceUtils;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

/**
 * 消息界面工具类
 */
public class ConversationLayoutHelper {
    public static void customizeConversation(final ConversationLayout layout) {
        TitleBarLayout titleBar = layout.getTitleBar();
        titleBar.setVisibility(View.GONE);

        titleBar.setBackgroundColor(Color.WHITE);

        ConversationListLayout listLayout = layout.getConversationList();
        // The three text sizes are passed as plain numbers, while the avatar radius below is
        // converted from 50 dp to pixels for the device.
        listLayout.setItemTopTextSize(16);
        listLayout.setItemBottomTextSize(12);
        listLayout.setItemDateTextSize(10);
        listLayout.setItemAvatarRadius(DeviceUtils.dipToPX(50));
    }

}

/*
 * Loads the conversation list through the UI kit's conversation manager and keeps only
 * conversations whose last message has an extra string equal to the given filter. The filtered
 * list replaces the provider's data source, and that same provider is then passed to the caller's
 * callback, so the caller receives only matching conversations.
 */
package com.ellafen.demo.im.helper;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ConversationHelper {
    /**
     * typeFilter must not be null, because equals is called on it. callBack may be null, in which
     * case the filtering still happens but no one is notified.
     */
    public static void getFilterConversation(final String typeFilter, final IUIKitCallBack callBack) {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ConversationProvider provider = (ConversationProvider) data;
                List<ConversationInfo> dateSourceList = provider.getDataSource();
                List<ConversationInfo> infos = new ArrayList<>();
                for (ConversationInfo info : dateSourceList) {
                    String extra = (String) info.getLastMessage().getExtra();
                    // A null extra never matches, because the comparison runs on typeFilter and
                    // not on the extra.
                    if (typeFilter.equals(extra)) {
                        infos.add(info);
                    }
                }
                // The provider's own list is replaced rather than a copy being returned, so the
                // object handed to callBack is the one that was loaded, now holding only the
                // matches.
                provider.setDataSource(infos);
                if (null != callBack) {
                    callBack.onSuccess(provider);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On failure a toast is shown and callBack gets onError.
                ToastUtil.toastLongMessage("加载消息失败");
                if (null != callBack) {
                    callBack.onError(module, errCode, errMsg);
                }
            }
        });
    }
}

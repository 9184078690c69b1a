// Stand-in for Tencent's TUIKit (the IM UI kit), over the in-memory IM stand-in.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/** A message row that a custom message draws into. */
public interface ICustomMessageViewGroup {
    /** Replaces the whole row (avatar and bubble); the time stays. */
    void addMessageItemView(View view);

    /** Replaces what is inside the bubble. */
    void addMessageContentView(View view);
}

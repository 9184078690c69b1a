/*
 * Wires ConversationFragment's layout field to the inflated view and clears it again: the
 * constructor looks up R.id.conversation_layout in source, and unbind nulls the field before the
 * base binding unbinds.
 */
package com.ellafen.demo.im.conversation;

import android.view.View;

import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpFragment_ViewBinding;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class ConversationFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
    private ConversationFragment target;

    public ConversationFragment_ViewBinding(ConversationFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mConversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'mConversationLayout'", ConversationLayout.class);
    }

    @Override
    public void unbind() {
        ConversationFragment target = this.target;
        // unbind works once per binding; a second call finds target already null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mConversationLayout = null;

        super.unbind();
    }
}

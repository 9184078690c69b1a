package com.ellafen.demo.ui.mine.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpFragment_ViewBinding;

public class InquiryOrderFragment_ViewBinding extends BaseMvpFragment_ViewBinding {

    private InquiryOrderFragment target;

    /**
     * findRequiredViewAsType throws if the layout has no rcv_common or if that view is not a
     * RecyclerView.
     */
    public InquiryOrderFragment_ViewBinding(InquiryOrderFragment target, View source) {
        super(target, source);
        this.target = target;

        target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InquiryOrderFragment target = this.target;
        // Unbinding works only once. The target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvCommon = null;

        super.unbind();
    }
}

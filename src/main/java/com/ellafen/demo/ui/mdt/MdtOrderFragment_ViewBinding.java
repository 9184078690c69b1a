/*
 * Binds the rcv_common RecyclerView from the fragment's view into target.rcvCommon when
 * constructed, and clears that field on unbind before the base binding clears its own.
 */
package com.ellafen.demo.ui.mdt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpFragment_ViewBinding;

public class MdtOrderFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
    private MdtOrderFragment target;

    public MdtOrderFragment_ViewBinding(MdtOrderFragment target, View source) {
        super(target, source);

        this.target = target;

        target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MdtOrderFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvCommon = null;

        super.unbind();
    }
}

/*
 * Connects LoginAct's annotated fields to views in the layout and routes clicks on four of them to
 * LoginAct.onViewClicked. The constructor looks up each required view by id and casts it to the
 * field's type. A missing id or a wrong type fails at binding time, with the quoted field
 * description in the error. The clickable views are kept so that unbind can detach their
 * listeners. unbind clears the target's fields, removes the click listeners, then lets the base
 * binding clear its part; a second call throws.
 */
package com.ellafen.demo.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.common.widget.VerifyTextView;
import com.ellafen.common.widget.XEditText;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.ProfileSpanView;
import com.ellafen.demo.widget.ShadowButton;

public class LoginAct_ViewBinding extends BaseMvpAct_ViewBinding {
	private LoginAct target;

	private View tvVerifyView;
	private View tvHelpView;
	private View cbSelectView;
	private View btnLoginView;

	public LoginAct_ViewBinding(LoginAct target) {
		// The window's decor view is the lookup root, so the activity's content view must already
		// be set.
		this(target, target.getWindow().getDecorView());
	}

	public LoginAct_ViewBinding(final LoginAct target, View source) {
		super(target, source);

		this.target = target;

		View view;
		target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", XEditText.class);
		target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", XEditText.class);
		// Views that are both fields and click targets are found as a plain View first, then cast,
		// so the same reference can be stored for unbinding.
		view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClicked'");
		target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", VerifyTextView.class);
		tvVerifyView = view;
		// DebouncingOnClickListener ignores clicks that arrive too quickly after the previous one,
		// so a double tap does not call onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onViewClicked'");
		target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
		tvHelpView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// profileSpanView has no click handler, so it is only assigned and not kept for unbinding.
		target.profileSpanView = Utils.findRequiredViewAsType(source, R.id.profileSpanView, "field 'profileSpanView'", ProfileSpanView.class);
		view = Utils.findRequiredView(source, R.id.cb_select, "field 'cb_select' and method 'onViewClicked'");
		target.cb_select = Utils.castView(view, R.id.cb_select, "field 'cb_select'", CheckBox.class);
		cbSelectView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
		target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", ShadowButton.class);
		btnLoginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		LoginAct target = this.target;
		// target doubles as the bound marker: null means unbind has already run.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.etPhone = null;
		target.etVerifyCode = null;
		target.tvVerify = null;
		target.tvHelp = null;
		target.profileSpanView = null;
		target.cb_select = null;
		target.btn_login = null;

		// Removing the listeners stops the views from holding the activity through the anonymous
		// listeners after unbinding.
		tvVerifyView.setOnClickListener(null);
		tvVerifyView = null;
		tvHelpView.setOnClickListener(null);
		tvHelpView = null;
		cbSelectView.setOnClickListener(null);
		cbSelectView = null;
		btnLoginView.setOnClickListener(null);
		btnLoginView = null;

		super.unbind();
	}
}

/*
 * Builds an input dialog from a Builder and wires up its buttons. The Builder collects the texts,
 * hint, listeners and bold flag, and create() passes it to the InputDialog constructor. The
 * constructor finds the views inside contentView, which BaseDialog fills from dialog_input by
 * default. It hides the title, confirm and cancel views when their texts are empty, and it shows
 * either the editable field or the read-only text. The confirm handler reads the EditText and
 * keeps the dialog open on empty input, while cancel always closes after running its optional
 * listener.
 */
package com.ellafen.demo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.ellafen.common.widget.RxToast;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseDialog;

public class InputDialog extends BaseDialog {
    /**
     * The editable field. getInput and the confirm handler always read this one, even when isBold
     * is false and it is hidden.
     */
    private EditText content;
    private TextView confirm;
    /**
     * Read-only twin of content. It gets the same hint and text, so whichever of the two is shown
     * displays them.
     */
    private TextView content2;
    private TextView title;

    /**
     * Only the Builder constructor looks up the views, so the view fields stay null when the
     * dialog is made this way.
     */
    public InputDialog(Context context) {
        super(context);
    }

    public InputDialog(final Builder builder) {
        super(builder);
        content = contentView.findViewById(R.id.tv_content);
        content2 = contentView.findViewById(R.id.tv_content2);

        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        confirm = contentView.findViewById(R.id.tv_confirm);
        title = contentView.findViewById(R.id.tv_title);
        // LinkMovementMethod lets clickable spans inside either text receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content2.setMovementMethod(LinkMovementMethod.getInstance());

        // Both buttons start out visible, and the checks below hide any button whose label is
        // empty.
        cancel.setVisibility(View.VISIBLE);
        confirm.setVisibility(View.VISIBLE);

        // The title is null-checked because a layout given through setContentView may have no
        // tv_title; the other views are used without a check.
        if (title != null) {
            if (TextUtils.isEmpty(builder.title)) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(builder.title);
                title.setVisibility(View.VISIBLE);
            }
        }

        if (TextUtils.isEmpty(builder.confirm)) {
            confirm.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(builder.cancel)) {
            cancel.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.hint)) {
            content.setHint(builder.hint);
            content2.setHint(builder.hint);
        }

        if (!TextUtils.isEmpty(builder.content)) {
            content.setText(builder.content);
            content2.setText(builder.content);
        }

        // When isBold is true (the default) the EditText is shown; when it is false, content2 is
        // shown instead.
        content.setVisibility(builder.isBold() ? View.VISIBLE : View.GONE);
        content2.setVisibility(builder.isBold() ? View.GONE : View.VISIBLE);

        // The labels are set after the visibility checks. A hidden button with a null or empty
        // label is just left blank.
        cancel.setText(builder.cancel);
        confirm.setText(builder.confirm);

        // Without a listener, cancel only dismisses. With one, the listener runs first and then
        // the dialog is dismissed.
        if (builder.cancelListener == null) {
            cancel.setOnClickListener(view -> dismiss());
        } else {
            cancel.setOnClickListener(view -> {
                if (builder.cancelListener != null) {
                    builder.cancelListener.onClick(view);
                }
                dismiss();
            });
        }

        if (builder.confirmListener == null) {
            confirm.setOnClickListener(view -> dismiss());
        } else {
            // Empty input shows the hint as a toast and returns before dismiss, so the dialog
            // stays open until text is typed. Non-empty input is passed to onInputConfirm, and
            // then the dialog closes.
            confirm.setOnClickListener(view -> {
                if (builder.confirmListener != null) {
                    String input = content.getText().toString();
                    if (TextUtils.isEmpty(input)) {
                        RxToast.normal(content.getHint().toString());
                        return;
                    }
                    builder.confirmListener.onInputConfirm(input);
                }
                dismiss();
            });
        }
    }

    public String getInput() {
        return content.getText().toString();
    }

    /**
     * This replaces the handler set in the constructor. The empty-input check and the automatic
     * dismiss then no longer run unless the new listener does them itself.
     */
    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirm.setOnClickListener(listener);
    }

    @Override
    public void setRootCanClick(boolean isRootCanClick) {
        super.setRootCanClick(isRootCanClick);
    }

    @Override
    protected void onAttached(View view) {
        decorView.addView(view);
        contentView.startAnimation(dialogInAnim);
        contentView.requestFocus();
    }

    /**
     * Each setter returns this Builder so that calls can be chained, and the overrides narrow the
     * return type from BaseDialog.Builder.
     */
    public static class Builder extends BaseDialog.Builder {
        private CharSequence content;
        private CharSequence hint;
        private String confirm;
        private String cancel;
        private String title;
        private View.OnClickListener cancelListener;
        private OnInputConfirmClickListener confirmListener;
        private boolean isBold = true;

        /**
         * The defaults are an inner margin of 50 on the left and right, the dialog_input layout,
         * full screen, and centered position and animation. Later setter calls can replace any of
         * them.
         */
        public Builder(Context context) {
            super(context);
            setInnerMargin(50, 0, 50, 0);
            setContentRes(R.layout.dialog_input).setFullScreen(true);
            setGravity(Gravity.CENTER);
            setAnimationGravity(Gravity.CENTER);
        }

        @Override
        public Builder setContentRes(int layoutRes) {
            super.setContentRes(layoutRes);
            return this;
        }

        @Override
        public Builder setContentView(View contentView) {
            // Assigns the field directly rather than calling the parent setter.
            this.contentView = contentView;
            return this;
        }

        @Override
        public Builder setBackCancelable(boolean backCancelable) {
            super.setBackCancelable(backCancelable);
            return this;
        }

        @Override
        public Builder setOutSideCancelable(boolean outSideCancelable) {
            super.setOutSideCancelable(outSideCancelable);
            return this;
        }

        public Builder setTitle(@StringRes int title) {
            this.title = context.getResources().getString(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        @Override
        public Builder setBackGroundColor(@ColorInt int backGroundColor) {
            this.backGroundColor = backGroundColor;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setHint(CharSequence hint) {
            this.hint = hint;
            return this;
        }

        public Builder setContent(@StringRes int content) {
            this.content = context.getResources().getString(content);
            return this;
        }

        /**
         * These overloads also store the listener. The one-argument overloads change only the
         * label and keep any listener set earlier.
         */
        public Builder setCancelBtn(String cancel, View.OnClickListener listener) {
            this.cancel = cancel;
            this.cancelListener = listener;
            return this;
        }

        public Builder setCancelBtn(@StringRes int cancel, View.OnClickListener listener) {
            this.cancel = context.getResources().getString(cancel);
            this.cancelListener = listener;
            return this;
        }

        public Builder setCancelBtn(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setCancelBtn(@StringRes int cancel) {
            this.cancel = context.getResources().getString(cancel);
            return this;
        }

        public Builder setConfirmBtn(String confirm, OnInputConfirmClickListener listener) {
            this.confirm = confirm;
            this.confirmListener = listener;
            return this;
        }

        /**
         * Passes a null listener, so confirm then only dismisses and the input is not checked.
         */
        public Builder setConfirmBtn(String confirm) {
            return setConfirmBtn(confirm, null);
        }

        public Builder setConfirmBtn(@StringRes int confirm, OnInputConfirmClickListener listener) {
            this.confirm = context.getResources().getString(confirm);
            this.confirmListener = listener;
            return this;
        }

        @Override
        public InputDialog create() {
            return new InputDialog(this);
        }

        public boolean isBold() {
            return isBold;
        }

        public Builder setBold(boolean bold) {
            isBold = bold;
            return this;
        }
    }

    public interface OnInputConfirmClickListener {
        void onInputConfirm(String input);
    }

    /**
     * Puts the drawable above the editable field and clears its other compound drawables, since 0
     * means none. It returns the dialog so calls can be chained.
     */
    public InputDialog setDrawableTop(int res_id) {
        content.setCompoundDrawablesWithIntrinsicBounds(0, res_id, 0, 0);
        return this;
    }
}

/*
 * Builds a consent dialog with a cancel button, a confirm button and a message that contains two
 * tappable titles, each wired to a listener supplied through the nested Builder. The Builder
 * collects texts and listeners and fixes the layout, margins, full-screen mode and centering.
 * create() passes the Builder to the builder constructor, which reads those fields to fill the
 * views. Each clickable title is a ClickableSpan subclass that colors its text with the primary
 * color and forwards taps to its listener. Either button dismisses the dialog, after running its
 * listener when one was given.
 */
package com.ellafen.demo.base;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ellafen.demo.R;

public class UserDialog extends BaseDialog {

    /**
     * Message view, filled in the builder constructor with plain text and two span-carrying
     * titles.
     */
    private TextView tv_con;

    public UserDialog(Context context) {
        super(context);
    }

    /**
     * Reads the button texts and title listeners from the builder once, so they must be set before
     * create() is called. The view ids come from the layout that the Builder sets.
     */
    public UserDialog(final UserDialog.Builder builder) {
        super(builder);
        tv_con = contentView.findViewById(R.id.tv_content);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        // Texts set on the builder replace the layout's "取消" and "同意".
        if (builder.cancel != null) {
            tv_cancel.setText(builder.cancel);
        }
        if (builder.confirm != null) {
            tv_confirm.setText(builder.confirm);
        }
        SpannableString userTitle = new SpannableString("《用户协议》");
        SpannableString privacyTitle = new SpannableString("《隐私政策》");
        ShuoMClickableSpanOne userSpan = new ShuoMClickableSpanOne("《用户协议》",
                AppManager.get().getCurrentActivity(), builder.userOneListener);
        ShuoMClickableSpanTwo privacySpan = new ShuoMClickableSpanTwo("《隐私政策》",
                AppManager.get().getCurrentActivity(), builder.userTwoListener);
        // End offset 6 is the full length of each bracketed title (two brackets plus four
        // characters), so the span covers the whole title. INCLUSIVE_EXCLUSIVE means the span
        // would grow over text inserted at its start but not at its end.
        userTitle.setSpan(userSpan, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyTitle.setSpan(privacySpan, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // setText runs first and the appends follow in order, so the message reads: intro, first
        // title, joiner, second title, closing sentence. Appending a SpannableString keeps its
        // span.
        tv_con.setText("   请你务必审核阅读“服务协议”和“隐私政策”各条款，使用本软件将开启你的储存权限以及打电话权限，操作日志等个人信息。你可以点击");
        tv_con.append(userTitle);
        tv_con.append("和");
        tv_con.append(privacyTitle);
        tv_con.append("了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans,
        // and the titles would not react to taps.
        tv_con.setMovementMethod(LinkMovementMethod.getInstance());
        // With no cancel listener the button only dismisses. Otherwise the listener runs first and
        // the dialog is dismissed afterwards, so the listener sees the dialog still showing.
        if (builder.cancelListener == null) {
            tv_cancel.setOnClickListener(view -> dismiss());
        } else {
            tv_cancel.setOnClickListener(view -> {
                if (builder.cancelListener != null) {
                    builder.cancelListener.onClick(view);
                }
                dismiss();
            });
        }
        // Follows the same pattern as the cancel button: confirm dismisses in every case, after
        // the listener when one is set.
        if (builder.confirmListener == null) {
            tv_confirm.setOnClickListener(view -> dismiss());
        } else {
            tv_confirm.setOnClickListener(view -> {
                if (builder.confirmListener != null) {
                    builder.confirmListener.onClick(view);
                }
                dismiss();
            });
        }
    }

    @Override
    public void setRootCanClick(boolean rootCanClick) {
        super.setRootCanClick(rootCanClick);
    }


    /**
     * Span for the second title. Taps go to the listener passed in, and nothing happens when that
     * listener is null.
     */
    public class ShuoMClickableSpanTwo extends ClickableSpan {
        private View.OnClickListener userTwoListener;
        String text;
        Context context;

        public ShuoMClickableSpanTwo(String text, Context context, View.OnClickListener privacyListener) {
            this.text = text;
            this.context = context;
            this.userTwoListener = privacyListener;
        }

        /**
         * Does not call super, so only the color is set and the default link underline is not
         * applied. The color is read from the resources of the activity that AppManager reports as
         * current.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(AppManager.get().getCurrentActivity().getResources().getColor(R.color.colorPrimary));
        }

        @Override
        public void onClick(View widget) {
            if (userTwoListener != null) {
                userTwoListener.onClick(widget);
            }
        }
    }

    /**
     * Span for the first title, built the same way as the second-title span, forwarding taps to
     * the first-title listener.
     */
    public class ShuoMClickableSpanOne extends ClickableSpan {
        private View.OnClickListener userOneListener;
        String text;
        Context context;

        public ShuoMClickableSpanOne(String text, Context context, View.OnClickListener userListener) {
            this.text = text;
            this.context = context;
            this.userOneListener = userListener;
        }

        /**
         * Uses the same coloring rule as the second-title span: primary color and no underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(AppManager.get().getCurrentActivity().getResources().getColor(R.color.colorPrimary));
        }

        @Override
        public void onClick(View widget) {
            if (userOneListener != null) {
                userOneListener.onClick(widget);
            }
        }
    }


    /**
     * Third span variant with the same coloring and forwarding behavior, holding the listener
     * passed in as its rules listener.
     */
    public class ShuoMClickableSpanThree extends ClickableSpan {
        private View.OnClickListener rulesListener;
        String text;
        Context context;

        public ShuoMClickableSpanThree(String text, Context context, View.OnClickListener rulesListener) {
            this.text = text;
            this.context = context;
            this.rulesListener = rulesListener;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(AppManager.get().getCurrentActivity().getResources().getColor(R.color.colorPrimary));
        }

        @Override
        public void onClick(View widget) {
            if (rulesListener != null) {
                rulesListener.onClick(widget);
            }
        }
    }

    /**
     * Collects the button texts, the button listeners and the two title listeners. A null text
     * keeps the layout's label, and a null button listener leaves dismissal as the button's only
     * action.
     */
    public static class Builder extends BaseDialog.Builder {

        private String cancel;
        private String confirm;
        private View.OnClickListener cancelListener;
        private View.OnClickListener confirmListener;


        private View.OnClickListener userOneListener;

        private View.OnClickListener userTwoListener;

        /**
         * Fixes the same shape for every dialog built here: margins of 50 on the left and right,
         * the dialog_user layout, full screen, and centered gravity.
         */
        public Builder(Context context) {
            super(context);
            setInnerMargin(50, 0, 50, 0);
            setContentRes(R.layout.dialog_user)
                    .setFullScreen(true);
            setGravity(Gravity.CENTER);
        }

        public UserDialog.Builder setUserOneListener(View.OnClickListener userListener) {
            this.userOneListener = userListener;
            return this;
        }

        public UserDialog.Builder setUserTwoListener(View.OnClickListener userListener) {
            this.userTwoListener = userListener;
            return this;
        }

        /**
         * These overrides delegate to the base builder but return this Builder, so a chain of
         * calls can still reach the title and button setters afterwards.
         */
        @Override
        public UserDialog.Builder setContentRes(int contentRes) {
            super.setContentRes(contentRes);
            return this;
        }

        @Override
        public UserDialog.Builder setBackCancelable(boolean backCancelable) {
            super.setBackCancelable(backCancelable);
            return this;
        }

        @Override
        public UserDialog.Builder setOutSideCancelable(boolean outSideCancelable) {
            super.setOutSideCancelable(outSideCancelable);
            return this;
        }

        /**
         * Writes the inherited field directly instead of going through the base setter.
         */
        @Override
        public UserDialog.Builder setBackGroundColor(int backGroundColor) {
            this.backGroundColor = backGroundColor;
            return this;
        }

        /**
         * The text-only overload leaves any earlier listener in place. The int overloads resolve a
         * string resource through the builder's context.
         */
        public Builder setCancelBtn(String cancel, View.OnClickListener cancelListener) {
            this.cancel = cancel;
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setCancelBtn(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setCancelBtn(int cancel) {
            this.cancel = context.getResources().getString(cancel);
            return this;
        }

        public Builder setConfirmBtn(String confirm, View.OnClickListener confirmListener) {
            this.confirm = confirm;
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setConfirmBtn(int confirm, View.OnClickListener confirmListener) {
            this.confirm = context.getResources().getString(confirm);
            this.confirmListener = confirmListener;
            return this;
        }

        /**
         * Runs the UserDialog(Builder) constructor, which wires the views from this builder's
         * current state.
         */
        @Override
        public UserDialog create() {
            return new UserDialog(this);
        }

    }

    /**
     * Adds the view to the decor view before starting the entrance animation on the content, so
     * the animation plays on an attached view. Focus is then requested for the content.
     */
    @Override
    protected void onAttached(View view) {
        decorView.addView(view);
        contentView.startAnimation(dialogInAnim);
        contentView.requestFocus();
    }
}

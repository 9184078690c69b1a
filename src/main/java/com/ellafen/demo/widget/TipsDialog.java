/*
 * A centered tip dialog built through its nested Builder, which collects the title, content,
 * button labels, click listeners and a flag choosing between two content views. create() passes
 * the builder to the constructor. The constructor looks up the views in contentView, hides any
 * title or button whose text is empty, and wires each button to run its optional listener and then
 * dismiss. onAttached adds the view to the decor view and plays the entry animation.
 */
package com.ellafen.demo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseDialog;

public class TipsDialog extends BaseDialog {

    private TextView content;
    private TextView content2;
    private TextView title;
    private TextView confirm;

    public TipsDialog(Context context) {
        super(context);
    }

    public TipsDialog(TipsDialog.Builder builder){
        super(builder);
        // These lookups rely on super(builder) having set contentView. The ids come from the
        // builder's layout, which is dialog_tip unless setContentRes or setContentView replaced
        // it.
        content = contentView.findViewById(R.id.tv_content);
        content2 = contentView.findViewById(R.id.tv_content2);
        TextView cancel = contentView.findViewById(R.id.tv_cancel);
        confirm = contentView.findViewById(R.id.tv_confirm);
        title = contentView.findViewById(R.id.tv_title);
        // LinkMovementMethod makes clickable spans inside CharSequence content respond to taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content2.setMovementMethod(LinkMovementMethod.getInstance());
        cancel.setVisibility(View.VISIBLE);
        confirm.setVisibility(View.VISIBLE);
        // Only the title is null-checked, so a layout without tv_title still works, while the
        // other ids are used directly.
        if(title!=null){
            if(TextUtils.isEmpty(builder.title)){
                title.setVisibility(View.GONE);
            }else{
                title.setText(builder.title);
                title.setVisibility(View.VISIBLE);
            }
        }
        // Both buttons were made visible above and are hidden here when their label is null or
        // empty; for example, setConfirmBtn("OK") with no cancel label shows only the confirm
        // button.
        if(TextUtils.isEmpty(builder.confirm)){
            confirm.setVisibility(View.GONE);
        }
        if(TextUtils.isEmpty(builder.cancel)){
            cancel.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(builder.content)){
            content.setText(builder.content);
            content2.setText(builder.content);
        }

        // Both views hold the same text, and the flag shows exactly one of them: true (the
        // default) shows tv_content, false shows tv_content2.
        content.setVisibility(builder.isBold()?View.VISIBLE:View.GONE);
        content2.setVisibility(builder.isBold()?View.GONE:View.VISIBLE);
        cancel.setText(builder.cancel);
        confirm.setText(builder.confirm);
        if(builder.cancelListener==null){
            cancel.setOnClickListener(v -> {
                dismiss();
            });
        }else{
            // The lambda reads the builder's listener on every click, then always dismisses, so a
            // listener cannot keep the dialog open.
            cancel.setOnClickListener(v -> {
                    if (builder.cancelListener != null) {
                        builder.cancelListener.onClick(v);
                    }
                    dismiss();
                });

        }
        if(builder.confirmListener== null){
            confirm.setOnClickListener(v -> {
                    dismiss();
            });
        }else{
            confirm.setOnClickListener(v -> {
                    if (builder.confirmListener != null) {
                        builder.confirmListener.onClick(v);
                    }
                    dismiss();

            });
        }
    }

    /**
     * This replaces the confirm handler entirely, so the built-in dismiss no longer runs on
     * confirm.
     */
    public void setOnConfirmClickListener(View.OnClickListener onConfirmClickListener){
        confirm.setOnClickListener(onConfirmClickListener);
    }


    @Override
    public void setRootCanClick(boolean rootCanClick) {
        super.setRootCanClick(rootCanClick);

    }

    @Override
    protected void onAttached(View view) {

        // The view is added to the decor view before the animation starts and focus is requested
        // on the content.
        decorView.addView(view);
                contentView.startAnimation(dialogInAnim);
        contentView.requestFocus();
    }

    public TipsDialog setDrawableTop(int res){
        // Zeros mean no drawable on the other sides; only tv_content gets the image, and that view
        // is hidden when the bold flag is false.
        content.setCompoundDrawablesWithIntrinsicBounds(0,res,0,0);
        return this;
    }

    public static class Builder extends BaseDialog.Builder {
        private String title;
        private CharSequence content;
        private boolean isBold = true;
        private String confirm;
        private String cancel;

        private View.OnClickListener confirmListener;
        private View.OnClickListener cancelListener;

        /**
         * Defaults: inner margins of 50 left and right, the dialog_tip layout, full screen, and
         * centered placement and animation. Later setter calls can override them.
         */
        public Builder(Context context) {
            super(context);
            setInnerMargin(50, 0, 50, 0);
            setContentRes(R.layout.dialog_tip).setFullScreen(true);
            setGravity(Gravity.CENTER);
            setAnimationGravity(Gravity.CENTER);
        }

        @Override
        public Builder setContentRes(int contentLayoutRes) {
            super.setContentRes(contentLayoutRes);
            return this;
        }

        @Override
        public Builder setContentView(View contentView) {
            // This assigns the field directly instead of calling super, and returns the Builder
            // type so chained calls keep TipsDialog's setters.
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

        public Builder setTitle(int titleId){
            // Resource overloads resolve the string at once through the context's resources.
            this.title = context.getResources().getString(titleId);
            return this;
        }

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        @Override
        public Builder setBackGroundColor(int backGroundColor) {
            this.backGroundColor = backGroundColor;
            return this;
        }

        public Builder setContent(CharSequence content){
            this.content = content;
            return this;
        }

        public Builder setContent(int content){
            this.content = context.getResources().getString(content);
            return this;
        }

        public Builder setCancelBtn(String cancel, View.OnClickListener listener){
            this.cancel = cancel;
            this.cancelListener = listener;
            return this;
        }

        public Builder setCancelBtn(int cancel, View.OnClickListener listener){
            this.cancel = context.getResources().getString(cancel);
            this.cancelListener = listener;
            return this;
        }

        /**
         * Unlike setConfirmBtn(String), which passes null and clears the confirm listener, this
         * keeps any cancel listener set earlier.
         */
        public Builder setCancelBtn(String cancel){
            this.cancel = cancel;
            return this;
        }

        public Builder setCancelBtn(int cancel){
            this.cancel = context.getResources().getString(cancel);
            return this;
        }

        public Builder setConfirmBtn(String confirm, View.OnClickListener listener){
            this.confirm = confirm;
            this.confirmListener = listener;
            return this;
        }

        public Builder setConfirmBtn(String confirm){
            return setConfirmBtn(confirm, null);
        }

        public Builder setConfirmBtn(int confirm, View.OnClickListener listener){
            this.confirm = context.getResources().getString(confirm);
            this.confirmListener = listener;
            return this;
        }


        @Override
        public TipsDialog create() {
            // Texts and visibility are read once here; later setter calls only affect the
            // listeners, which the click handlers re-read.
            return new TipsDialog(this);
        }

        public boolean isBold() {
            return isBold;
        }

        public Builder setBold(boolean bold) {
            isBold = bold;
            return this;
        }
    }

}

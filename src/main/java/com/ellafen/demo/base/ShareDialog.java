/*
 * Bottom share sheet built on BaseDialog, with three share targets and a cancel button. The
 * Builder sets the share layout, full screen, bottom gravity and zero inner margins, and collects
 * one optional listener per target. create passes the Builder to the constructor, which finds the
 * buttons in contentView and wires each so a tap runs its listener, if any, and then dismisses.
 * onAttached adds the view to decorView and plays the enter animation.
 */
package com.ellafen.demo.base;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ellafen.demo.R;

public class ShareDialog  extends BaseDialog {
    private TextView tvWeChat;
    private TextView tvQQ;
    private TextView tvWB;
    private TextView tvCancle;
    /**
     * This path wires no buttons; only the Builder constructor sets up the click listeners.
     */
    public ShareDialog(Context context) {
        super(context);
    }
    public ShareDialog(ShareDialog.Builder builder) {
        super(builder);

        tvWeChat=contentView.findViewById(R.id.tvWeChat);
        tvQQ=contentView.findViewById(R.id.tvQQ);
        tvWB=contentView.findViewById(R.id.tvWB);
        tvCancle=contentView.findViewById(R.id.tvCancle);

        // A layout without the cancel view is tolerated here.
        if(tvCancle!=null){
            tvCancle.setOnClickListener(view->dismiss());
        }

        // With no listener the button still closes the dialog, so every share target responds to a
        // tap.
        if(builder.weChatListener==null){
            tvWeChat.setOnClickListener(view->dismiss());
        }else {
            tvWeChat.setOnClickListener(view->{
                if(builder.weChatListener!=null){
                    builder.weChatListener.onClick(view);
                }
                dismiss();
            });
        }
        if(builder.qqListener==null){
            tvQQ.setOnClickListener(view->dismiss());
        }else {
            tvQQ.setOnClickListener(view->{
                if(builder.qqListener!=null){
                    builder.qqListener.onClick(view);
                }
                dismiss();
            });
        }
        if(builder.wbChatListener==null){
            tvWB.setOnClickListener(view->dismiss());
        }else {
            tvWB.setOnClickListener(view->{
                if(builder.wbChatListener!=null){
                    builder.wbChatListener.onClick(view);
                }
                dismiss();
            });
        }
    }

    @Override
    public void setRootCanClick(boolean isRootCanClick) {
        super.setRootCanClick(isRootCanClick);
    }
    public static class Builder extends BaseDialog.Builder{
        private View.OnClickListener qqListener;
        private View.OnClickListener weChatListener;
        private View.OnClickListener wbChatListener;

        @Override
        public ShareDialog.Builder setContentRes(int layoutRes) {
            super.setContentRes(layoutRes);
            return this;
        }

        public Builder(Context context) {
            super(context);
            // These defaults are set in the constructor, so a later setContentRes replaces
            // dialog_share, and the new layout must then contain tvWeChat, tvQQ and tvWB.
            setInnerMargin(0,0,0,0);
            this.setContentRes(R.layout.dialog_share)
                    .setFullScreen(true);
            this.setGravity(Gravity.BOTTOM);
        }

        @Override
        public ShareDialog.Builder setBackCancelable(boolean backCancelable) {
            super.setBackCancelable(backCancelable);
            return this;
        }

        @Override
        public ShareDialog.Builder setOutSideCancelable(boolean outSideCancelable) {
            super.setOutSideCancelable(outSideCancelable);
            return this;
        }
        @Override
        public ShareDialog.Builder setBackGroundColor(int backGroundColor) {
            // Sets the inherited field directly and returns this Builder so chained calls keep the
            // ShareDialog type.
            this.backGroundColor = backGroundColor;
            return this;
        }

        /**
         * qq按钮
         * @param listener
         * @return
         */
        public ShareDialog.Builder setQQBtn(View.OnClickListener listener){
            qqListener=listener;
            return this;
        }

        /**
         * weixin按钮
         * @param listener
         * @return
         */
        public ShareDialog.Builder setWeChatBtn(View.OnClickListener listener){
            weChatListener=listener;
            return this;
        }

        /**
         * weibo按钮
         * @param listener
         * @return
         */
        public ShareDialog.Builder setWbBtn(View.OnClickListener listener){
            wbChatListener=listener;
            return this;
        }


        @Override
        public ShareDialog create() {
            return new ShareDialog(this);
        }
    }

    @Override
    protected void onAttached(View view) {
        decorView.addView(view);
        // The view is added before the animation starts, so contentView is attached while it
        // animates; requestFocus then moves focus to it.
        contentView.startAnimation(dialogInAnim);
        contentView.requestFocus();
    }

}

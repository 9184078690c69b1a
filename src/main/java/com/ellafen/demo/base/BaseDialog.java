/*
 * Shows a dialog-like overlay inside the current activity. A full-size root frame, filled with a
 * dim colour, wraps the caller's content view and is added to or removed from the activity's
 * android.R.id.content frame. Builder gathers content, layout params, margins, colour, animation
 * gravity and listeners. create() hands it to the constructor, which offsets the root below an
 * optional title_view and then, in initParams, wires back-key and outside-tap handling and picks
 * the animations. show() attaches the root and wires clicks through the content tree; dismiss()
 * plays the out animation, then detaches it.
 */
package com.ellafen.demo.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.ellafen.common.utils.DeviceUtils;
import com.ellafen.common.utils.InputMethodUtils;
import com.ellafen.demo.R;
import com.ellafen.demo.widget.WindowInsetsFrameLayout;

public class BaseDialog {

    /**
     * Must be an Activity for the Builder path and for show(), both of which cast it.
     */
    private Context context;

    /**
     * Loaded in initParams from the animation gravity; while they are still null, show and dismiss
     * skip animating.
     */
    protected Animation dialogInAnim, dialogOutAnim;

    protected Builder builder;

    /**
     * Despite the name, this holds the activity's content frame (android.R.id.content); rootView
     * is added to and removed from it.
     */
    protected ViewGroup decorView;

    public View contentView;

    /**
     * Full-size wrapper around contentView; having a parent is what isShowing tests.
     */
    private WindowInsetsFrameLayout rootView;

    /**
     * Taken from Builder.isOutSideCancelable in initParams. An outside tap or the back key
     * dismisses only while it is true.
     */
    public boolean isCancelable;

    /**
     * True from the start of the out animation until the posted removal runs; dismiss and toggle
     * ignore calls in between.
     */
    private boolean isDismissing;

    private OnDialogDismissListener listener;

    private OnClickListener onClickListener;

    private boolean isRootCanClick;

    /**
     * When false, the back key is not consumed and falls through to the activity.
     */
    public boolean backCancelable;

    /**
     * Sets only the context; builder, rootView and decorView stay null until initBuilderDialog
     * runs with a builder set.
     */
    public BaseDialog(Context context) {
        this.context = context;
    }

    public BaseDialog(Builder builder) {
        this.builder = builder;
        this.context = builder.getContext();
        initBuilderDialog();
    }

    protected void initBuilderDialog() {

        // Throws ClassCastException unless the builder's context is an Activity.
        Activity ctx = (Activity) builder.getContext();

        onClickListener = builder.getOnClickListener();

        isRootCanClick = builder.isRootCanClick();

        backCancelable = builder.isBackCancelable();

        decorView = ctx.getWindow().getDecorView().findViewById(android.R.id.content);

        this.contentView = builder.getContentView();

        rootView = new WindowInsetsFrameLayout(context);

        // When the content frame holds a title_view and the dialog is not full screen, the root's
        // top margin becomes the title's bottom, so the title stays uncovered. Example: a title
        // ending at 144 px gives the root a topMargin of 144.
        final View titleView = decorView.findViewById(R.id.title_view);

        if (titleView == null || builder.isFullScreen()) {
            initParams();
        } else {

            if (titleView.getBottom() == 0) {
                //有些Activity在onCreate里调用dialog时拿不到titleView.getBottom，需等布局完成
                titleView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @SuppressLint("NewApi")
                            @SuppressWarnings("deprecation")
                            @Override
                            public void onGlobalLayout() {
                                // Removed on the first callback so the margin and initParams are
                                // applied once. Until then the root has no content and no
                                // animations.
                                titleView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                // Must come before initParams, because getRootLayoutParams reads
                                // this margin when the root's params are built.
                                builder.setOutMarginTop(titleView.getBottom());
                                initParams();
                            }
                        });
            } else {
                builder.setOutMarginTop(titleView.getBottom());
                initParams();
            }
        }
    }

    private void initParams() {

        // A new params object on each call, carrying the outer margins.
        rootView.setLayoutParams(builder.getRootLayoutParams());
        rootView.setBackgroundColor(builder.getBackGroundColor());
        rootView.setId(R.id.dialog_root);
        // Focus lets the content receive the key events that keyListener checks for BACK.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        isCancelable = builder.isOutSideCancelable();
        contentView.setOnKeyListener(keyListener);

        // The dismiss listener is added only when allowed; setRootCanClick can add it later.
        if (isRootCanClick) {
            rootView.setOnClickListener(rootOnClick);
        }

        contentView.setLayoutParams(builder.getContentLayoutParams());
        rootView.addView(contentView);

        contentView.requestFocus();
        // A clickable content view consumes its own taps, so touches inside it never reach the
        // root's dismiss listener.
        contentView.setClickable(true);

        // Picks the animation pair from getAnimationGravity; RIGHT and END share one pair.
        if (Gravity.BOTTOM == builder.getAnimationGravity()) {
            dialogInAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_bottom_in);
            dialogOutAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_bottom_out);
        } else if (Gravity.TOP == builder.getAnimationGravity()) {
            dialogInAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_top_in);
            dialogOutAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_top_out);
        } else if (Gravity.CENTER == builder.getAnimationGravity()) {
            dialogInAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_center_in);
            dialogOutAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_center_out);
        } else if (Gravity.RIGHT == builder.getAnimationGravity()
                || Gravity.END == builder.getAnimationGravity()) {
            dialogInAnim = AnimationUtils.loadAnimation(context, R.anim.right_in);
            dialogOutAnim = AnimationUtils.loadAnimation(context, R.anim.right_out);
        } else {
            dialogInAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_center_in);
            dialogOutAnim = AnimationUtils.loadAnimation(context, R.anim.dialog_center_out);
        }
    }


    /**
     * Reads isCancelable at click time, so a later change takes effect without rewiring.
     */
    private View.OnClickListener rootOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isCancelable) {
                dismiss();
            }
        }
    };

    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the BACK key-up is acted on; every other event returns false and is left to
            // other handlers.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (!backCancelable) {
                    return false;
                }
                // With back allowed but isCancelable false, the event is also left unconsumed.
                if (isCancelable) {
                    dismiss();
                    return true;
                }
            }
            return false;
        }
    };

    public Context getContext() {
        return context;
    }

    /**
     * set the root view whether click donate or not
     */
    public void setRootCanClick(boolean isRootCanClick) {
        this.isRootCanClick = isRootCanClick;
        if (rootView != null) {
            rootView.setOnClickListener(rootOnClick);
            // setOnClickListener marks a view clickable, so setClickable must come after it for
            // false to stick.
            rootView.setClickable(isRootCanClick);
        }
    }

    public void setContentView(View view) {
        // Once initParams has added the old view, the new one takes its place and its setup.
        // Before that, initParams adds the new one itself.
        boolean added = rootView.getChildCount() > 0;
        rootView.removeAllViews();
        this.contentView = view;
        contentView.setLayoutParams(builder.getContentLayoutParams());
        if (added) {
            initParams();
        }
    }

    public void setContentViewRes(int layoutRes) {
        // Inflating with a null parent drops the layout's root layout_ attributes; the builder's
        // content params replace them.
        setContentView(View.inflate(context, layoutRes, null));
    }

    /**
     * Walks the tree depth-first, visiting children in reverse index order before their parent.
     * Does nothing when the builder gave no click listener.
     */
    private void assignClickListenerRecursively(View view) {
        if (onClickListener == null || view == null) {
            return;
        }

        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            int childCount = vg.getChildCount();

            for (int i = childCount - 1; i >= 0; i--) {
                View child = vg.getChildAt(i);
                assignClickListenerRecursively(child);
            }
        }
        setClickListener(view);
    }

    private void setClickListener(final View view) {
        //the root view without id can not be set the click listener
        if (view != contentView && view.getId() == View.NO_ID) {
            return;
        }

        // AdapterView rejects setOnClickListener with an exception, so these views are skipped and
        // keep their item handling.
        if (view instanceof AdapterView<?>) {
            return;
        }

        // Without force, only views not yet clickable are wired. Because setOnClickListener makes
        // a view clickable, a later show skips views wired on an earlier one, and views that were
        // already clickable keep their own listener.
        if (builder.isForce() || !view.isClickable()) {

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListener == null)
                        return;
                    onClickListener.onClick(BaseDialog.this, v);
                }
            });
        }
    }

    public void show() {
        if (isShowing())
            return;
        onAttached(rootView);
        try {
            // Any failure here, including a non-Activity context, is printed and swallowed so the
            // dialog still shows.
            InputMethodUtils.hideSoftInput((Activity) this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /**
     * Unlike dismiss, this checks neither isShowing nor isDismissing. Removing a view that is not
     * a child does nothing, but onDismiss still fires. The removal is posted, so it runs on a
     * later pass.
     */
    public void dismissNoAnimation() {
        decorView.post(new Runnable() {
            @Override
            public void run() {
                decorView.removeView(rootView);
                isDismissing = false;
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    @SuppressLint("NewApi")
    public void dismiss() {
        // These guards make repeat calls harmless: a call during the out animation or while not
        // attached returns at once.
        if (isDismissing) {
            return;
        }
        if (!isShowing()) {
            return;
        }

        if (dialogOutAnim != null) {
            // Stops any in-animation still running, so the out animation starts from a clean
            // state.
            contentView.clearAnimation();
            dialogOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removal is posted rather than done inside onAnimationEnd, which is called
                    // while the view is being drawn.
                    decorView.post(() -> {
                        decorView.removeView(rootView);
                        isDismissing = false;
                        if (listener != null) {
                            listener.onDismiss();
                        }
                    });
                }
            });
            // Set before the animation starts, so a dismiss or toggle during it is ignored.
            isDismissing = true;
            contentView.startAnimation(dialogOutAnim);
        } else {
            // Without animations (initParams not yet run), the root is removed at once.
            decorView.removeView(rootView);
            isDismissing = false;
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    protected void onAttached(View view) {
        // Added as the frame's last child, so it is drawn above the activity's content.
        decorView.addView(view);
        if (dialogInAnim != null) {
            contentView.startAnimation(dialogInAnim);
        }

        assignClickListenerRecursively(contentView);
        contentView.requestFocus();
        if (listener != null) {
            listener.onShow();
        }
    }

    public void toggle() {
        // Ignored while the out animation plays, so the root cannot be reattached mid-dismiss.
        if (isDismissing)
            return;
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    /**
     * Despite the name, onShow is also called from onAttached on each show.
     */
    public interface OnDialogDismissListener {
        void onDismiss();

        void onShow();
    }

    public BaseDialog setOnDialogDismissListener(OnDialogDismissListener listener) {
        this.listener = listener;
        return this;
    }

    public void showAsDropDown(View v) {
        // Acts as a toggle: calling it on a showing dialog dismisses it instead of repositioning.
        if (isShowing()) {
            dismiss();
            return;
        }

        int[] location = new int[2];
        v.getLocationOnScreen(location);

        // The cast holds once initParams has set FrameLayout params from getRootLayoutParams.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        // The root starts just below the anchor. Example: an anchor at screen y 300 that is 120 px
        // tall gives a topMargin of 420.
        params.topMargin = location[1] + v.getHeight();
        rootView.setLayoutParams(params);

        show();
    }

    public void showAsDropDown(View v, int height) {
        if (isShowing()) {
            dismiss();
            return;
        }

        int[] location = new int[2];
        v.getLocationOnScreen(location);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        // Same as above, but pulled up by height dp. Example: with y 300, a height of 120 px and
        // dipToPX(height) returning 40, topMargin is 380.
        params.topMargin = location[1] + v.getHeight()
                - DeviceUtils.dipToPX(height);
        rootView.setLayoutParams(params);

        show();
    }

    public interface OnClickListener {
        public void onClick(BaseDialog dialog, View view);
    }

    /**
     * The return type is inferred from the caller's target; the lookup covers only the content
     * view's tree.
     */
    public <T extends View> T getView(int viewId) {
        return contentView.findViewById(viewId);
    }

    /**
     * Collects settings for create(). create builds the dialog immediately, so setters read by
     * initBuilderDialog or initParams must be called before it.
     */
    public static class Builder {
        protected Context context;

        protected View contentView;

        private OnClickListener listener;

        private boolean force;

        private boolean outSideCancelable = true;

        private boolean isFullScreen;

        private int gravity = Gravity.CENTER;

        /**
         * Defaults to 0; only -1 makes getAnimationGravity follow gravity instead.
         */
        private int animationGravity;

        /**
         * A colour resource id, resolved by getBackGroundColor; setBackGroundColor likewise
         * expects a resource id, not an ARGB value.
         */
        protected int backGroundColor = R.color.color_black_60;

        private boolean rootCanClick = true;

        private boolean backCancelable = true;

        /**
         * Outer margins of the root, in the order left, top, right, bottom.
         */
        private final int[] outMostMargin = new int[4];

        /**
         * Declared after gravity, so its initial gravity is CENTER. setGravity, setHeight and the
         * margin setters change this object, and getContentLayoutParams hands out this same
         * instance.
         */
        private FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return this.context;
        }

        public boolean isOutSideCancelable() {
            return outSideCancelable;
        }

        public Builder setOutSideCancelable(boolean outSideCancelable) {
            this.outSideCancelable = outSideCancelable;
            return this;
        }

        public Builder setBackCancelable(boolean backCancelable) {
            this.backCancelable = backCancelable;
            return this;
        }

        public int getGravity() {
            return gravity;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            params.gravity = gravity;
            return this;
        }

        public Builder setHeight(int height) {
            params.height = height;
            return this;
        }

        public View getContentView() {
            return contentView;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public FrameLayout.LayoutParams getRootLayoutParams() {
            FrameLayout.LayoutParams params;
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(outMostMargin[0], outMostMargin[1],
                    outMostMargin[2], outMostMargin[3]);
            return params;
        }

        public FrameLayout.LayoutParams getContentLayoutParams() {
            return params;
        }

        /**
         * dailog 距离外层视图的边距
         */
        public Builder setOutMargin(int left, int top, int right, int bottom) {
            this.outMostMargin[0] = left;
            this.outMostMargin[1] = top;
            this.outMostMargin[2] = right;
            this.outMostMargin[3] = bottom;
            return this;
        }

        /**
         * Also called by the dialog with the title's bottom, which replaces any top margin set
         * earlier.
         */
        public Builder setOutMarginTop(int top) {
            this.outMostMargin[1] = top;
            return this;
        }

        /***
         * content dailog 之间的间隔 单位 dip
         */
        public Builder setInnerMargin(int left, int top, int right, int bottom) {
            // Each value passes through DeviceUtils.dipToPX before it is applied to the content
            // params.
            left = DeviceUtils.dipToPX(left);
            top = DeviceUtils.dipToPX(top);
            right = DeviceUtils.dipToPX(right);
            bottom = DeviceUtils.dipToPX(bottom);
            params.setMargins(left, top, right, bottom);
            return this;
        }

        /***
         * content dailog 之间的间隔 单位 px
         */
        public Builder setInnerMarginPx(int left, int top, int right, int bottom) {
            params.setMargins(left, top, right, bottom);
            return this;
        }

        public Builder setContentRes(int contentRes) {
            this.contentView = View.inflate(getContext(), contentRes, null);
            return this;
        }

        public Builder setParams(FrameLayout.LayoutParams params) {
            // Replaces the content params; later setGravity, setHeight or margin calls change the
            // object passed in here.
            this.params = params;
            return this;
        }

        public int getBackGroundColor() {
            return ContextCompat.getColor(getContext(), backGroundColor);
        }

        /**
         * 设置背景颜色
         */
        public Builder setBackGroundColor(int color) {
            backGroundColor = color;
            return this;
        }

        public OnClickListener getOnClickListener() {
            return listener;
        }

        public Builder setOnClickListener(OnClickListener onClickListener) {
            this.listener = onClickListener;
            return this;
        }

        public BaseDialog create() {
            // The constructor reads the builder at once, including the title layout check.
            return new BaseDialog(this);
        }

        public boolean isRootCanClick() {
            return rootCanClick;
        }

        /**
         * whether the root view cen be donated
         */
        public Builder setRootCanClick(boolean rootCanClick) {
            this.rootCanClick = rootCanClick;
            return this;
        }

        public boolean isBackCancelable() {
            return backCancelable;
        }

        public Builder setAnimationGravity(int animationGravity) {
            this.animationGravity = animationGravity;
            return this;
        }

        public int getAnimationGravity() {
            // -1 is the only value that defers to gravity; any other value, 0 included, is used as
            // it is.
            return animationGravity == -1 ? getGravity() : animationGravity;
        }

        public boolean isFullScreen() {
            return this.isFullScreen;
        }

        public BaseDialog.Builder setMatchParent() {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        public BaseDialog.Builder setFullScreen(boolean isFullScreen) {
            this.isFullScreen = isFullScreen;
            // Clears the top margin so the root starts at the frame's top; initBuilderDialog also
            // skips the title offset when full screen.
            if (isFullScreen) {
                outMostMargin[1] = 0;
            }
            return this;
        }

        public BaseDialog.Builder setOnClickListener(BaseDialog.OnClickListener listener, boolean force) {
            this.listener = listener;
            // force makes setClickListener wire views even when they are already clickable.
            this.force = force;
            return this;
        }

        public boolean isForce() {
            return force;
        }

        public Builder setContentMatch() {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }
    }


}

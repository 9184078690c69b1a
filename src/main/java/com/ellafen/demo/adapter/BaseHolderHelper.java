package com.ellafen.demo.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.ellafen.demo.widget.SuperItemView;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * ViewHolder with null-tolerant text setters and SuperItemView helpers.
 */
public class BaseHolderHelper extends BaseViewHolder
{
    

    public BaseHolderHelper(View view) {
        super(view);
    }



    /**
     * value must not be null: toString() is called on it directly, unlike setSuperRightText.
     */
    public BaseViewHolder setSuperLeftText(int viewId, CharSequence value) {
        SuperItemView view = getView(viewId);
        view.setLeftText(value.toString());
        return this;
    }

    public BaseViewHolder setSuperRightText(int viewId, CharSequence value) {
        SuperItemView view = getView(viewId);
        view.setRightText(value == null ? "" : value.toString());
        return this;
    }


    /**
     * Only null triggers hiding; an empty string is still shown. When isHide is false, null is
     * shown as empty text.
     */
    public BaseViewHolder setSuperRightText(int viewId, CharSequence value, boolean isHide) {
        SuperItemView view = getView(viewId);
        if (value == null) {
            if (isHide) {
                setVisible(viewId, false);
                return this;
            }
            value = "";
        }
        // A recycled row may have been hidden for an earlier null value.
        if (isHide) {
            setVisible(viewId, true);
        }
        view.setRightText(value.toString());
        return this;
    }


    @Override
    public BaseViewHolder setText(int viewId, CharSequence value) {
        // Null is replaced with an empty string before delegating.
        return super.setText(viewId, value == null ? "" : value);
    }

    /**
     * if value is empty and isHide is true, gone
     */
    public BaseViewHolder setText(int viewId, CharSequence value, boolean isHide) {
        // TextUtils.isEmpty treats both null and "" as empty here.
        if (TextUtils.isEmpty(value)) {
            if (isHide) {
                setVisible(viewId, false);
                return this;
            }
            value = "";
        }
        // A recycled row may have been hidden for an earlier empty value.
        if (isHide) {
            setVisible(viewId, true);
        }
        return super.setText(viewId, value);
    }

    /**
     * for selector status: set the view's selected status
     *
     * @param selected true indicate selected, false indicate normal.
     */
    public BaseHolderHelper setSelected(int viewId, boolean selected) {
        View v = getView(viewId);

            v.setSelected(selected);
        return this;
    }

    /**
     * Visibility is applied first. With hasAnim, scale then animates to 1 (shown) or 0 (hidden)
     * over 200 ms.
     */
    public BaseViewHolder setVisible(int viewId, boolean visibility, boolean hasAnim) {
        super.setVisible(viewId, visibility);
        if (hasAnim) {
            ViewCompat.animate(getView(viewId)).scaleX(visibility ? 1f : 0f).scaleY(visibility ? 1f : 0f).setDuration(200).start();
        }
        return this;
    }

}

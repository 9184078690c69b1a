/*
 * Builds each page of the LMBanners carousel. The page shows the model's picture through
 * GlideUtils and reports its position to a listener that can be set at any time.
 */
package com.ellafen.demo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ellafen.banner.LMBanners;
import com.ellafen.banner.adapter.LBaseAdapter;
import com.ellafen.demo.R;
import com.ellafen.demo.bean.BannerBean;
import com.ellafen.demo.utils.GlideUtils;

public class BannerAdapter implements LBaseAdapter<BannerBean> {

    private MyClickListener mListener;

    public void setOnclick(MyClickListener listener) {
        this.mListener = listener;
    }

    public BannerAdapter() {
    }

    @Override
    public View getView(LMBanners lBanners, Context context, int position, BannerBean model) {
        //自定义布局
        View view = LayoutInflater.from(context).inflate(R.layout.brand_banners, null);
        ImageView imageView = view.findViewById(R.id.iv_icon);
        GlideUtils.setUpAHeadDefaultImage(imageView, model.picture);
        RelativeLayout banners = view.findViewById(R.id.banners);
        // The lambda keeps this page's position and reads mListener only when a click happens. A
        // listener set after the page was built still gets the click, and with none set the click
        // does nothing.
        banners.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.click(position);
            }
        });
        return view;
    }

    public interface MyClickListener {
        void click(int position);
    }
}

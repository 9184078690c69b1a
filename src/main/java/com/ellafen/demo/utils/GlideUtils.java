package com.ellafen.demo.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ellafen.demo.R;

public class GlideUtils {

    /**
     * Loads the image, with the default head while it loads and when it fails or is missing.
     */
    public static void setUpAHeadDefaultImage(ImageView view, String url) {
        Glide.with(view)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.icon_default_head)
                        .error(R.mipmap.icon_default_head))
                .into(view);
    }
}

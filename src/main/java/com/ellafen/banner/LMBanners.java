package com.ellafen.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The banner view that adapter.LBaseAdapter fills. The app only names it (BannerAdapter), no
 * screen shows one.
 */
public class LMBanners extends FrameLayout {

    public LMBanners(Context context) {
        super(context);
    }

    public LMBanners(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

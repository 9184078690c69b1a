package com.ellafen.banner.adapter;

import android.content.Context;
import android.view.View;

import com.ellafen.banner.LMBanners;

/**
 * Makes the page view of one banner item.
 */
public interface LBaseAdapter<T> {

    View getView(LMBanners lBanners, Context context, int position, T data);
}

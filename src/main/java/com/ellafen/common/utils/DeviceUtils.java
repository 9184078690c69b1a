/*
 * Screen measures read through Utils.getContext(), so Utils.init must run first.
 */
package com.ellafen.common.utils;

/**
 * Screen measures on the global context.
 */
public class DeviceUtils {

    public static int dipToPX(float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives (int)(27.5 + 0.5) = 28 px.
        return (int) (dp * Utils.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Utils.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}

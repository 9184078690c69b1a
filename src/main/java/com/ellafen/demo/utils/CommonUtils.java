package com.ellafen.demo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

public class CommonUtils {

    /**
     * @param dial true opens the dialer with the number filled in, false calls at once (needs
     *             CALL_PHONE)
     */
    public static void callPhone(String phone, boolean dial, Context context) {
        Intent intent = new Intent(dial ? Intent.ACTION_DIAL : Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Shows an HTML fragment, its images scaled to the view's width.
     */
    public static void loadRichText(String html, WebView webView) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>" + html + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}

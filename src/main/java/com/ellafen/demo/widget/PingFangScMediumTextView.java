/*
 * A text view that draws in a font read from the app assets. The first instance creates the
 * typeface and caches it in a static field, and every later instance reuses it.
 */
package com.ellafen.demo.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in the PingFang SC Medium face, loaded once from the assets.
 */
public class PingFangScMediumTextView extends AppCompatTextView {

    private static Typeface typeface;

    public PingFangScMediumTextView(Context context) {
        this(context, null);
    }

    public PingFangScMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (typeface == null) {
            // Only the first constructor call reads the font file.
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/PingFangSC-Medium.ttf");
        }
        setTypeface(typeface);
    }
}

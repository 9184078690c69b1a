/*
 * Shows short messages as centered toasts built from the app's own toast layout. makeText inflates
 * that layout and sets the text. showToast builds a single toast with the context from Utils the
 * first time. After that it reuses the toast and only changes the text in the static textView.
 * Because makeText replaces that static field on every call, showToast's reuse branch writes to
 * the most recently inflated view.
 */
package com.ellafen.demo.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ellafen.common.utils.Utils;
import com.ellafen.demo.R;

public class ToastUtils extends Toast {

    public ToastUtils(Context context) {
        super(context);
    }
    private static Toast toast;
    private static TextView textView;

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast result = new Toast(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with no parent, so the toast owns it directly.
        View v = inflater.inflate(R.layout.toast, null);
        textView = v.findViewById(R.id.message);

        textView.setText(text);

        result.setView(v);
        result.setGravity(Gravity.CENTER, 0, 0);
        result.setDuration(duration);

        return result;
    }

    public static void showToast(String message) {
        if (toast == null) {
            toast = makeText(Utils.getContext(), message, Toast.LENGTH_SHORT);
        } else {
            // This updates the text of the cached toast without building a new one, so quick
            // repeated calls show only the latest message.
            textView.setText(message);
        }
        toast.show();
    }

}

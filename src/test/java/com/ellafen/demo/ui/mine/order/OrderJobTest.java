package com.ellafen.demo.ui.mine.order;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ellafen.demo.JobTest;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.request.ReqId;

/** Order job tests: finding list pages, rows and dialogs, and the server's state of an order. */
abstract class OrderJobTest extends JobTest {

    /** The list page of this status among the activity's fragments. */
    static <F extends Fragment> F page(FragmentActivity activity, Class<F> type, String status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && status.equals(f.getArguments().getString("entity"))) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + status + " page");
    }

    /** The list's row at this position, scrolled to and laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A view of the dialog on top of the activity's content. */
    static View dialog(Activity activity, int id) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View v = content.getChildAt(i).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no dialog");
    }

    /** All texts shown under a view, one string. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append('|');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    static String visitStatus(String id) {
        return Api.getInstanceService().getInquiryOrderDetail(ReqId.create(id)).blockingFirst().data.status;
    }

    static String revisitStatus(String id) {
        return Api.getInstanceService().getFollowUpOrderDetail(ReqId.create(id)).blockingFirst().data.status;
    }
}

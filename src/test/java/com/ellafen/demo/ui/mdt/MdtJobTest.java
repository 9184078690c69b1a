/*
 * Shared helpers for the MDT tests, built on JobTest's launch, click, waitFor, login and
 * nextStarted. home() logs in as DOCTOR and selects the MDT item of the bottom bar. tab and page
 * read HomeAct's MDT tab strip and pager, and row finds an order's list row by its id. started and
 * follow take the app's next started Intent, waiting until there is one. serverDetail asks the API
 * directly, so tests can check what the server stored, and picture writes an image into the
 * pictures folder. Every helper is static and none keeps state.
 */
package com.ellafen.demo.ui.mdt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ellafen.demo.JobTest;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.request.ReqMdtOrderDetail;
import com.ellafen.demo.bean.MdtOrderDetailBean;
import com.ellafen.demo.ui.home.HomeAct;
import com.ellafen.demo.widget.BottomBar;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;

import org.robolectric.RuntimeEnvironment;

/** The MDT doctor's screens as the app opens them. */
public abstract class MdtJobTest extends JobTest {

    /** Logs the MDT doctor in and opens the MDT tab of home. */
    static HomeAct home() {
        // Logging in must come before launching HomeAct, so home opens as a logged-in doctor.
        login(DOCTOR);
        HomeAct home = launch(HomeAct.class, new Intent(RuntimeEnvironment.getApplication(), HomeAct.class));
        click(((BottomBar) home.findViewById(R.id.bottomBar)).getItem(HomeAct.MDT));
        return home;
    }

    static String tab(HomeAct home, int index) {
        // Tab index is the child position in tab_layout_mdt. Every child is cast to TextView, so
        // any other kind of child fails with ClassCastException.
        return ((TextView) ((ViewGroup) home.findViewById(R.id.tab_layout_mdt)).getChildAt(index)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(HomeAct home, int index) {
        ViewPager pager = home.findViewById(R.id.vp_tab_mdt);
        // The pager is switched first so the page is brought on screen. The fragment returned is
        // what the adapter's getItem gives for that index, cast unchecked to the caller's type.
        pager.setCurrentItem(index);
        return (T) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** The list row of the order, scrolled into view. */
    static View row(MdtOrderFragment page, String orderId) {
        RecyclerView list = page.getView().findViewById(R.id.rcv_common);
        // Linear search over the adapter's data; the first row whose id matches wins.
        for (int i = 0; i < page.getAdapter().getData().size(); i++) {
            if (orderId.equals(page.getAdapter().getItem(i).id)) {
                list.scrollToPosition(i);
                // The scroll only takes effect after the main looper runs layout. Without idling,
                // findViewByPosition would return null.
                shadowOf(Looper.getMainLooper()).idle();
                return list.getLayoutManager().findViewByPosition(i);
            }
        }
        // An unknown id fails the test and names the order, instead of returning null to the
        // caller.
        throw new AssertionError("no row of order " + orderId);
    }

    static MdtOrderDetailActivity detail(String orderId) {
        // The detail screen takes the order id string as its "entity" extra. The helper returns
        // only once the screen has loaded its entity.
        MdtOrderDetailActivity detail = launch(MdtOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MdtOrderDetailActivity.class).putExtra("entity", orderId));
        waitFor(() -> detail.entity != null);
        return detail;
    }

    static Intent started() {
        // A one-element array lets the lambda store the Intent. waitFor repeats until nextStarted
        // gives a non-null one, which is then returned.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    /** Opens the screen the app started, with the app's intent. */
    static <T extends Activity> T follow(Class<T> type) {
        Intent next = started();
        // Fails when the started screen is not the expected type, before it is launched with the
        // app's own Intent.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    static MdtOrderDetailBean serverDetail(String orderId) {
        // blockingFirst waits for the first response and returns its data.
        return Api.getInstanceService().getMdtOrderDetail(ReqMdtOrderDetail.create(orderId)).blockingFirst().data;
    }

    /** A picture in the device's pictures folder, where the picker finds it. */
    static void picture() throws IOException {
        // mkdirs covers a folder that does not exist yet. Writing report.png again replaces its
        // bytes.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        // The bytes are decoded from the embedded Base64 text.
        Files.write(new File(folder, "report.png").toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
    }
}

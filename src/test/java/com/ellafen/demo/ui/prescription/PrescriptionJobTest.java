package com.ellafen.demo.ui.prescription;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellafen.demo.App;
import com.ellafen.demo.JobTest;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.request.ReqId2;
import com.ellafen.demo.bean.PrescribeDetailEntity;
import com.ellafen.demo.bean.PrescribeSignEntity;
import com.ellafen.demo.ui.adapter.TabooAdapter;

import java.time.Duration;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The prescription screens' job tests: a tall screen, so that every row of a form is laid out. */
@Config(qualifiers = "w360dp-h3000dp")
abstract class PrescriptionJobTest extends JobTest {

    /** The editor as the chat's prescribe action opens it for an order with no prescription, once it has the taboo types. */
    static PrescribeActivity prescribe(String orderId) {
        PrescribeActivity act = launch(PrescribeActivity.class, new Intent(App.getAppContext(), PrescribeActivity.class)
                .putExtra("type", "REVISIT").putExtra("entity", orderId));
        RecyclerView taboos = act.findViewById(R.id.rcv_taboo);
        waitFor(() -> ((TabooAdapter) taboos.getAdapter()).getTabooBeanList() != null);
        return act;
    }

    /** Runs the main looper through a frame and delayed posts, so that lists lay out their rows. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    static View row(Activity screen, int listId, int index) {
        settle();
        return ((RecyclerView) screen.findViewById(listId)).getChildAt(index);
    }

    /** The rows of the list's data (its child views include the empty view while there are none). */
    static int rows(Activity screen, int listId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(listId)).getAdapter()).getData().size();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void type(View parent, int id, String text) {
        ((TextView) parent.findViewById(id)).setText(text);
    }

    /** Opens the picker the button opens, taps the rows (or the view `tap` in them), confirms, and hands the choice back. */
    static void pick(PrescribeActivity editor, int button, Class<? extends Activity> picker, int tap, int... rows) {
        click(editor.findViewById(button));
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        Activity list = launch(picker, parcelled(started.intent));
        waitFor(() -> rows(list, R.id.rcv_disease) > 0);
        for (int i : rows) {
            View row = row(list, R.id.rcv_disease, i);
            click(tap == 0 ? row : row.findViewById(tap));
        }
        click(list.findViewById(R.id.btn_confirm));
        shadowOf(editor).receiveResult(started.intent, shadowOf(list).getResultCode(), parcelled(shadowOf(list).getResultIntent()));
    }

    /** The intent as another screen receives it on a device: its extras are copies. */
    static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    /** Waits for the app to start a screen of this type, passing over the others it started before. */
    static Intent started(Class<?> type) {
        Intent[] found = {null};
        waitFor(() -> {
            for (Intent next = nextStarted(); next != null && found[0] == null; next = nextStarted()) {
                found[0] = next.getComponent().getClassName().equals(type.getName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static PrescribeDetailEntity stored(String orderId, String type) {
        return Api.getInstanceService().getPrescribeDetail(ReqId2.create("", orderId, type)).blockingFirst().data;
    }

    static PrescribeSignEntity status(String orderId, String type) {
        return Api.getInstanceService().getPrescribe(ReqId2.create("", orderId, type)).blockingFirst().data;
    }
}

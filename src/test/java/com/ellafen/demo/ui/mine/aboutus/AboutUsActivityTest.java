/*
 * Opens the about screen from the mine tab and checks that the version line matches the package's
 * versionName. It also checks that the legal row starts a page with its title and a URL built on
 * the app's base_url.
 */
package com.ellafen.demo.ui.mine.aboutus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.ellafen.demo.JobTest;
import com.ellafen.demo.R;
import com.ellafen.demo.ui.home.HomeAct;
import com.ellafen.demo.widget.BottomBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AboutUsActivityTest extends JobTest {

    @Test
    public void showsTheVersionAndOpensThePages() throws Exception {
        login(DOCTOR);
        HomeAct home = launch(HomeAct.class, new Intent(RuntimeEnvironment.getApplication(), HomeAct.class));
        click(((BottomBar) home.findViewById(R.id.bottomBar)).getItem(HomeAct.ME));
        click(home.findViewById(R.id.kv_about_us));
        AboutUsActivity about = launch(AboutUsActivity.class, nextStarted());
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("版本 " + version, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        Intent[] page = new Intent[1];
        // The tap sits inside the wait, so it is repeated until a started intent appears and the
        // test does not depend on when the first tap takes effect. The one-element array lets the
        // lambda hand the intent out.
        waitFor(() -> {
            click(about.findViewById(R.id.kv_legal));
            return (page[0] = nextStarted()) != null;
        });
        assertEquals("法律声明", page[0].getStringExtra("title"));
        assertEquals(about.getString(R.string.base_url) + "pages/legal", page[0].getStringExtra("url"));
    }
}

/*
 * Each test writes an image into the public pictures folder, starts PickAct and calls
 * showImageWithGallery, which leaves a permission request pending. PickAct is a WebAct whose image
 * callback only records the path. answer then replies to that request as the user would and runs
 * the main looper, so the aspect's follow-up completes before the assertions.
 */
package com.ellafen.demo.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import com.ellafen.demo.ui.WebAct;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * showImageWithGallery carries @Permission(WRITE_EXTERNAL_STORAGE): the woven aspect asks for it,
 * opens the gallery once it is granted (the chosen image comes back through request code 188) and
 * ends a denial with a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class SysPermissionAspectTest {

    /**
     * Static and public so Robolectric can create it as an activity without an outer instance.
     */
    public static class PickAct extends WebAct {
        String chosen;

        @Override
        protected void onImageChooseResult(String path) {
            chosen = path;
        }
    }

    private PickAct askForGallery() throws Exception {
        File image = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "report.png");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            // The granted case expects this file's name back, so the file must exist with some
            // content before the gallery opens.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        PickAct act = Robolectric.buildActivity(PickAct.class).setup().get();
        act.showImageWithGallery();
        return act;
    }

    private void answer(PickAct act, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(act).getLastRequestedPermission();
        // Fails unless the first permission the aspect requested is exactly this one.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Calls the activity's handler directly with the recorded request code, as the system
        // would after the user answers.
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedPermissionOpensTheGalleryAndHandsOnTheImage() throws Exception {
        PickAct act = askForGallery();
        // Nothing is chosen before the answer, which shows the gallery waits for the grant.
        assertNull(act.chosen);
        answer(act, PackageManager.PERMISSION_GRANTED);
        assertEquals("report.png", new File(act.chosen).getName());
    }

    @Test
    public void deniedPermissionEndsWithAToast() throws Exception {
        PickAct act = askForGallery();
        answer(act, PackageManager.PERMISSION_DENIED);
        assertNull(act.chosen);
        assertEquals("权限被拒绝，无法使用该功能", ShadowToast.getTextOfLatestToast());
    }
}

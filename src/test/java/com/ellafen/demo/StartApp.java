/*
 * Resolves the launcher activity from the package manager's launch intent, builds it through
 * Robolectric's setup lifecycle and drains the main looper. It then prints the decor view tree.
 * The Runner's static block sets the graphics mode before any test runs. The same NATIVE flag
 * decides whether the decor view is drawn into a bitmap and saved as a PNG.
 */
package com.ellafen.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Not a test (the name matches none of Surefire's patterns): starts the app's launcher activity as
 * the manifest names it, with the real App, prints the screen's views with their texts and saves
 * a screenshot to target/screenshots/start.png where Robolectric's native graphics library loads.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(StartApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /** Turns on native graphics where the native runtime has a library for this machine. */
    public static class Runner extends RobolectricTestRunner {
        /**
         * Declared above the static block because static initializers run in textual order, so
         * NATIVE is already set when the block reads it.
         */
        static final boolean NATIVE = nativeLibrary() != null;

        static {
            if (NATIVE) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        private static String nativeLibrary() {
            String os = System.getProperty("os.name").toLowerCase();
            // Java can report 64-bit x86 as amd64, while the library folders use x86_64, so that
            // name is mapped. Other architectures pass through unchanged.
            String arch = System.getProperty("os.arch").replace("amd64", "x86_64");
            String path = os.contains("linux") ? "native/linux/" + arch + "/librobolectric-nativeruntime.so"
                    : os.contains("mac") ? "native/mac/" + arch + "/librobolectric-nativeruntime.dylib" : null;
            // A path counts only if the classpath actually holds the library. Operating systems
            // other than Linux and macOS always give null.
            return path != null && Runner.class.getClassLoader().getResource(path) != null ? path : null;
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same intent is passed to buildActivity, so the activity receives what a launcher
        // would give it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("application: " + app.getClass().getName());
        System.out.println("launcher activity: " + type.getName());

        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, launch).setup();
        // Idling after setup runs the work posted during startup before the tree is printed.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = controller.get().getWindow().getDecorView();
        dump(decor, "");
        if (Runner.NATIVE) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The screenshot.dir system property overrides the default folder, and mkdirs creates
            // any missing parent folders.
            File file = new File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getAbsolutePath());
        } else {
            System.out.println("no screenshot: Robolectric's native graphics library is not available on this machine");
        }
    }

    private static void dump(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for an id with no resource entry, and the line is
                // then printed without a name.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id with no name
            }
        }
        // A text view's text is appended in quotes, and only when it is non-empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of depth adds two spaces of indent.
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}

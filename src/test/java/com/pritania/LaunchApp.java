/*
 * Boots the app under Robolectric against a local BackendServer and walks through its screens. It
 * builds the launcher activity, lets time pass, taps the disclaimer's positive button once, and
 * prints the visible texts. It then follows whichever activity was started next until none was.
 * HttpConfig.BASE_URL points at the server before any activity exists, and the finally block stops
 * the server whatever happens. The custom Runner picks the graphics mode in a static block that
 * runs when the class loads.
 */
package com.pritania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pritania.backend.BackendServer;
import com.pritania.http.HttpConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app for a person to watch (not a test: its name matches none of surefire's includes):
 *   mvn -q test -Dtest=LaunchApp [-Dapp.seconds=4]
 * Runs the backend replacement on 127.0.0.1, launches the manifest's launcher activity, accepts the
 * first-run disclaimer by tapping its button, follows each screen the app opens, prints each
 * screen's class and visible texts, and saves a PNG of the last screen under target/screenshots.
 */
@RunWith(LaunchApp.Runner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    /**
     * Native graphics (needed for a real screenshot) only where the pinned runtime has a library
     * for this OS/arch (1.0.19: linux/x86_64, not linux/aarch64). Elsewhere: texts only.
     */
    public static class Runner extends RobolectricTestRunner {
        static {
            // Setting a system property here puts NATIVE in place before Robolectric reads its
            // configuration for this class.
            if (nativeRuntimeAvailable()) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
        }

        public Runner(Class<?> testClass) throws org.junit.runners.model.InitializationError {
            super(testClass);
        }

        static boolean nativeRuntimeAvailable() {
            String os = System.getProperty("os.name").toLowerCase(java.util.Locale.ROOT);
            // Java reports amd64 or arm64 on some systems; these are mapped to the x86_64 and
            // aarch64 folder names the resource path uses.
            String arch = System.getProperty("os.arch").replace("amd64", "x86_64").replace("arm64", "aarch64");
            String lib = os.contains("linux") ? "linux/" + arch + "/librobolectric-nativeruntime.so"
                    : os.contains("mac") ? "mac/" + arch + "/librobolectric-nativeruntime.dylib"
                    : "windows/" + arch + "/robolectric-nativeruntime.dll";
            // The native library is looked up as a classpath resource, and finding it is taken to
            // mean the runtime can load.
            return LaunchApp.class.getClassLoader().getResource("native/" + lib) != null;
        }
    }

    @Test
    public void launch() throws Exception {
        BackendServer backend = BackendServer.start();
        // Set before the first activity is built, so every request goes to the local server.
        HttpConfig.BASE_URL = backend.baseUrl();
        try {
            Context ctx = RuntimeEnvironment.getApplication();
            // The launcher intent comes from the manifest's launcher entry and starts the walk.
            Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            Activity activity = null;
            boolean first = true;
            // Each round ends by reading the next started activity. When the screen started none,
            // intent is null and the walk stops.
            while (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> cls =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup() runs create, start and resume and makes the window visible, so its views
                // report isShown as true.
                activity = Robolectric.buildActivity(cls, intent).setup().get();
                run(1);
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Only the first screen is checked, and only for an AlertDialog still showing.
                // Dialogs on later screens are printed, never tapped.
                if (first && dialog instanceof AlertDialog && dialog.isShowing()) {   // the disclaimer
                    print(activity);
                    System.out.println("(tapping \"" + ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText() + "\")");
                    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                }
                first = false;
                // app.seconds defaults to 4 when the system property is absent.
                run(Long.getLong("app.seconds", 4));
                print(activity);
                // getNextStartedActivity removes the intent it returns, so each started activity
                // is visited once.
                intent = shadowOf(activity).getNextStartedActivity();
            }
            screenshot(activity);
        } finally {
            backend.stop();
        }
    }

    private static void run(long seconds) throws InterruptedException {
        long end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos();
        // Advances the looper in 50 ms steps and sleeps the same time in each step. Background
        // HTTP threads get real time to answer, and the results they post then run on the looper.
        while (System.nanoTime() < end) {           // the main looper and the HTTP threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getName() + " ===");
        // Depth 1 indents activity texts by two spaces. Dialog texts start at depth 2, so they
        // appear under the dialog marker.
        dump(activity.getWindow().getDecorView(), 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  --- dialog ---");
            dump(dialog.getWindow().getDecorView(), 2);
        }
    }

    private static void screenshot(Activity activity) throws Exception {
        // The mode is read from the configuration in force, so a run where the Runner did not
        // switch to NATIVE skips the picture.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("no screenshot: Robolectric native graphics unavailable on "
                    + System.getProperty("os.name") + "/" + System.getProperty("os.arch"));
            return;
        }
        View root = activity.getWindow().getDecorView();
        File png = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screenshots on the first run; when the folder already exists, the false
        // result is ignored.
        png.getParentFile().mkdirs();
        // Size comes from the laid-out decor view: 360 dp at xhdpi (density 2) gives 720 px wide
        // and 1280 px high.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (OutputStream os = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot " + root.getWidth() + "x" + root.getHeight() + ": " + png.getAbsolutePath());
    }

    private static void dump(View v, int depth) {
        // isShown is false when the view or any ancestor is hidden, so a whole hidden subtree is
        // skipped.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Empty texts are skipped, so only words a person would see are printed.
            if (t != null && t.length() > 0) {
                System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + ": " + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are visited in index order, each indented one level deeper than its parent.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}

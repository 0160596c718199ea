/*
 * Static helpers that other tests also use to restart the app. start chains them: launch starts
 * the launcher screen and consent finds the privacy dialog if one is up. follow waits for the next
 * screen and opens it through start. The home screen's decor view is then printed with
 * visibleTexts and drawn into a bitmap.
 */
package com.talritor.noisereduction;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talritor.noisereduction.databinding.DialogSecrecyBinding;
import com.talritor.noisereduction.ui.fragment.SecrecyDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (mvn -B test -Dtest=StartApp): starts the backend stand-in, registers the host's
 * parts, starts the app as Android would (the manifest's application, then the launcher activity from its
 * MAIN/LAUNCHER intent), agrees to the privacy consent, goes on to the home screen, prints the screen's visible
 * texts and writes a PNG of it to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartApp {
    /**
     * A relative path, resolved against the working directory, which under Maven is by default the
     * project folder.
     */
    public static final File PNG = new File("target/home.png");

    @Test
    public void start() throws Exception {
        TestHost.setUp();
        TestHost.backend();
        Activity splash = launch();
        SecrecyDialogFragment consent = consent();
        // When no consent dialog is showing there is nothing to tap, and the flow goes straight
        // on.
        if (consent != null) {
            Finger.tap(((DialogSecrecyBinding) consent.binding).agreen);
        }
        // Allows up to 10 s of wall time for the launcher screen to start the next one, which is
        // taken as home.
        Activity home = follow(splash, 10000);
        View decor = home.getWindow().getDecorView();
        System.out.println("Screen: " + home.getClass().getName());
        for (String text : visibleTexts(decor)) {
            System.out.println("  " + text);
        }
        // The bitmap takes the decor's laid-out size. At w360dp-h760dp-xhdpi that is up to
        // 720x1520 pixels, since xhdpi doubles dp. A zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        PNG.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(PNG)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + PNG.getAbsolutePath());
    }

    /** Starts the activity the launcher intent of the installed app names, as a tap on its icon would. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host knows the app's uid (Environment.isExternalStorageManager looks the package up by it).
        shadowOf(app.getPackageManager()).setPackagesForUid(android.os.Process.myUid(), app.getPackageName());
        // Gives the intent for the activity the manifest marks MAIN/LAUNCHER; start reads its
        // component.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** The privacy consent dialog when it is showing, else null. */
    public static SecrecyDialogFragment consent() {
        // The latest dialog is the last one shown and may have been dismissed since, hence the
        // isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof SecrecyDialogFragment && dialog.isShowing() ? (SecrecyDialogFragment) dialog : null;
    }

    /** Lets the screen's work and timers run until it starts another screen, then starts that one. */
    public static Activity follow(Activity from, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        Intent next;
        // getNextStartedActivity takes the intent off the shadow's queue, so each started screen
        // is seen once. Each round advances the looper 100 ms and sleeps 20 ms, so 10 s of wall
        // time allow at most 500 rounds, which is 50 s of looper time.
        while ((next = shadowOf(from).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        return start(next);
    }

    private static Activity start(Intent intent) throws Exception {
        // The class comes from the intent's component; asSubclass throws ClassCastException when
        // it is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // A few frames: the window lays out its views (the pager makes its pages).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** The texts of the text views that are on the screen, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown needs the view and all its ancestors visible, and getGlobalVisibleRect is false
        // when no part of the view is on screen. In either case the whole subtree is skipped.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return texts;
        }
        // Buttons and edit fields are TextViews too, so their labels and contents are included;
        // empty texts are not.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Depth-first: a view's own text comes before its children's texts, which follow in child
        // order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

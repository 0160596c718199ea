/*
 * Covers the ad paths with an ad loader that never delivers an ad. The first test sets the config
 * itself and opens the audio noise-reduction screen on a generated mp3. It checks that a banner
 * was requested and nothing was attached, then taps the watch-ad option of the save dialog. No use
 * may be counted, the feature must stay locked and no output folder may appear. The second test
 * instruments the base package so the application's timing follows the looper's clock, and checks
 * that a 5 s absence followed by 31 s of use brings up no splash on the next screen.
 */
package com.talritor.noisereduction.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.talritor.noisereduction.Finger;
import com.talritor.noisereduction.TestHost;
import com.talritor.noisereduction.databinding.DialogCommentBinding;
import com.talritor.noisereduction.ui.activity.SpalshActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioListActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioNoiseReductionActivity;
import com.talritor.noisereduction.view.CommentDialog;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.share2.PreferenceStore;
import flags.FeatureFlags;

/**
 * J31/J28 with the ad stand-in, which loads no ad: a tool screen's banner and the reward video take the no-ad path;
 * the splash ad's relaunch after a spell in the background.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPathTest {
    @Test
    public void rewardVideoWithNoAdLeavesTheFreeUseLocked() throws Exception {
        // There is no @Before here, so each test calls setUp itself before writing any preference.
        TestHost.setUp();
        PreferenceStore.putValue(true, "showAdvert");
        PreferenceStore.putValue(3, "MAX_TIMES");
        PreferenceStore.putValue(3, "VIDEO_TIME");
        // The tag's count equals MAX_TIMES, and the test expects the save to show the dialog with
        // its ad option and the feature to be locked at the end.
        PreferenceStore.putValue(3, "AUDIO_TAG_NOISE_REDUCTION");
        // A 2 s, 440 Hz sine from ffmpeg's lavfi source, written to STORAGE/Music/a.mp3. It is not
        // scanned, because the screen gets the path directly through the type extra.
        File in = TestHost.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=2", new File(TestHost.STORAGE, "Music/a.mp3").getPath());
        AudioNoiseReductionActivity activity = Robolectric.buildActivity(AudioNoiseReductionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioNoiseReductionActivity.class).putExtra("type", in.getPath())).setup().get();
        // A done that is always false just runs the looper for the full 300 ms, which gives the
        // banner request time to go out.
        TestHost.idleUntil(() -> false, 300);
        // The tool screen asked for its banner and shows none.
        assertTrue(ShadowLog.getLogsForTag("AdLoader").stream().anyMatch(l -> l.msg.startsWith("banner: ")));
        // No child views in the ad container means nothing was attached after the load that
        // delivered nothing.
        assertEquals(0, activity.getBinding().viewAd.getChildCount());

        Finger.tap(activity.getBinding().saveVideo);
        CommentDialog dialog = (CommentDialog) ShadowDialog.getLatestDialog();
        DialogCommentBinding binding = (DialogCommentBinding) dialog.binding;
        assertEquals(View.VISIBLE, binding.tvAdvertisement.getVisibility());
        // Logs are cleared just before the ad tap, so the count below sees only what this tap
        // caused.
        ShadowLog.clear();
        Finger.tap(binding.tvAdvertisement);
        TestHost.idleUntil(() -> false, 1000);

        // The stand-in's load error reached the screen's onResult(false, reason): no job, no count.
        assertEquals(1, ShadowLog.getLogsForTag("===audio_noisereduction").size());
        assertFalse(dialog.isShowing());
        // The watch counter stays at 0, and Music/Conver, the folder the audio jobs write into,
        // must not exist.
        assertEquals(0, (int) PreferenceStore.getIntOrZero("WATCH_TV_AUDIO_NOISE_REDUCTION"));
        assertTrue(FeatureFlags.isLocked("AUDIO_TAG_NOISE_REDUCTION"));
        // Checked with a null guard, because the screen may never have created its loading dialog.
        assertFalse(activity.loadingDialog != null && activity.loadingDialog.isShowing());
        assertFalse(new File(TestHost.STORAGE, "Music/Conver").exists());
    }

    /** Away 5 s, back, 31 s of use, a new screen: BaseApplication, instrumented, reads the looper's clock. */
    @Test
    @Config(instrumentedPackages = "com.talritor.noisereduction.base")
    public void aShortTripAwayThenLongUseStartsNoSplash() throws Exception {
        TestHost.setUp();
        PreferenceStore.putValue(true, "showAdvert");
        Intent list = new Intent(RuntimeEnvironment.getApplication(), AudioListActivity.class).putExtra("INTENT_KER", "AUDIO_TAG_STEP");
        ActivityController<AudioListActivity> screen = Robolectric.buildActivity(AudioListActivity.class, list).setup();
        // Pause and stop put the app in the background; idleFor then moves the looper's clock 5 s,
        // which the instrumented application reads as the time away.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        screen.restart().start().resume();
        // Moves the clock 31 s more while the screen is in use; the assert below expects this time
        // not to bring up a splash on the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Robolectric.buildActivity(AudioListActivity.class, list).setup();
        // The application's shadow records activity starts from any context; null means nothing
        // was started, which also passes.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertFalse("the splash started", started != null && started.getComponent().getClassName().equals(SpalshActivity.class.getName()));
    }
}

/*
 * Drives the app's start the way a user would. The first test launches the splash, taps agree on
 * the consent dialog and follows the splash to the home screen. It then checks the pager, the tab
 * buttons, the config values the backend returned, the mine tab's avatar, and a second launch that
 * shows no consent. The second test marks the first launch as done, grants all-files access and
 * taps the noise-reduction tile, checking only the intent that the tap records.
 */
package com.talritor.noisereduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.talritor.noisereduction.databinding.ActivityHomeBinding;
import com.talritor.noisereduction.databinding.ActivityMainBinding;
import com.talritor.noisereduction.databinding.DialogSecrecyBinding;
import com.talritor.noisereduction.databinding.MyLayoutBinding;
import com.talritor.noisereduction.ui.activity.HomeActivity;
import com.talritor.noisereduction.ui.activity.video.VideoListActivity;
import com.talritor.noisereduction.ui.fragment.MainFragment;
import com.talritor.noisereduction.ui.fragment.MinFragment;
import com.talritor.noisereduction.ui.fragment.SecrecyDialogFragment;
import com.talritor.noisereduction.ui.fragment.WorkFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.share2.PreferenceStore;

/** The start: consent on the first launch, the start config, the home screen with its tabs, a tools tile. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Runs before each test, so every launch starts from an empty storage folder and a new media
     * database, and reads its start config from the loopback backend.
     */
    @Before
    public void setUp() throws Exception {
        TestHost.setUp();
        TestHost.backend();
    }

    @Test
    public void firstStartAsksConsentThenHomeWithThreeTabs_secondStartSkipsIt() throws Exception {
        Activity splash = StartApp.launch();
        SecrecyDialogFragment consent = StartApp.consent();
        assertNotNull("the first start shows the privacy consent", consent);
        // This agree tap is what the later relaunch in this test depends on to skip the dialog.
        Finger.tap(((DialogSecrecyBinding) consent.binding).agreen);
        assertEquals(1, (int) PreferenceStore.getIntOrMinusOne("TAG_FIRST_LAUNCH"));

        // The splash is followed to the screen it opens, within 10000 ms; if that screen is not
        // the home activity, the cast fails the test.
        HomeActivity home = (HomeActivity) StartApp.follow(splash, 10000);
        ActivityHomeBinding binding = home.getBinding();
        // Three pages, three fragments in a fixed order and three radio buttons: the tab taps
        // below work only while each button's index matches its page's index.
        assertEquals(3, binding.viewPage.getAdapter().getCount());
        assertTrue(home.fragments.get(0) instanceof MainFragment);
        assertTrue(home.fragments.get(1) instanceof WorkFragment);
        assertTrue(home.fragments.get(2) instanceof MinFragment);
        assertEquals(3, binding.radioGroup.getChildCount());
        // The start config from the backend: free uses and reward-ad unlocks of each feature, the ad switch.
        assertEquals(3, (int) PreferenceStore.getIntOrZero("MAX_TIMES"));
        assertEquals(3, (int) PreferenceStore.getIntOrMinusOne("VIDEO_TIME"));
        assertTrue(PreferenceStore.mmkv.a("showAdvert"));

        // The tabs follow the pager's pages; the first is checked at start.
        assertTrue(binding.btnMain.isChecked());
        // The middle tab is tapped by its position in the group and the last by its binding field,
        // so both ways of finding a tab must agree with the pager's order.
        Finger.tap(binding.radioGroup.getChildAt(1));
        assertEquals(1, binding.viewPage.getCurrentItem());
        Finger.tap(binding.btnMy);
        assertEquals(2, binding.viewPage.getCurrentItem());
        // The mine tab's avatar, the default picture when logged out, comes through Glide.
        ImageView avatar = ((MyLayoutBinding) ((MinFragment) home.fragments.get(2)).getBinding()).viewPersonIm;
        // The avatar image arrives later than the tab switch, so the looper is pumped until a
        // drawable appears, for at most 5000 ms; the assert after it turns a timeout into a
        // failure.
        TestHost.idleUntil(() -> avatar.getDrawable() != null, 5000);
        assertNotNull(avatar.getDrawable());

        // Relaunched in the same test, so it sees the preference values written by the agree tap
        // above.
        Activity again = StartApp.launch();
        assertNull("a second start skips the consent", StartApp.consent());
        // showAdvert is on: the splash ad loads nothing and the splash goes on to the home screen.
        assertTrue(StartApp.follow(again, 10000) instanceof HomeActivity);
    }

    @Test
    public void toolsTileOpensItsPickerWithItsTag() throws Exception {
        // The user grants all-files access when the tile asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Marks the first launch as done, so this launch goes past the consent without a tap.
        PreferenceStore.putValue(1, "TAG_FIRST_LAUNCH");
        HomeActivity home = (HomeActivity) StartApp.follow(StartApp.launch(), 10000);
        Finger.tap(((ActivityMainBinding) home.mainFragment.getBinding()).viewNoiseReduction);

        // Robolectric only records the started intent, so checking its class and its INTENT_KER
        // extra is enough; the picker itself is never built.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("VIDEO_TAG_NOISEREDUCTIO", next.getStringExtra("INTENT_KER"));
    }
}

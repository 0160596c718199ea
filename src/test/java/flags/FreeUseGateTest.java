package flags;


import app.share2.PreferenceStore;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The free-use gate as the tool screens ask it, with the counters stored the way the app stores them. */
@RunWith(RobolectricTestRunner.class)
public class FreeUseGateTest {
    @Test
    public void locksANonVipUserAtMaxTimesOnly() {
        MMKV.p(RuntimeEnvironment.getApplication());
        PreferenceStore.putValue(3, "MAX_TIMES");
        PreferenceStore.putValue(2, "AUDIO_TAG_STEP");
        assertFalse(FeatureFlags.isLocked("AUDIO_TAG_STEP"));

        PreferenceStore.putValue(3, "AUDIO_TAG_STEP");
        assertTrue(FeatureFlags.isLocked("AUDIO_TAG_STEP"));
        assertFalse(FeatureFlags.isLocked("VIDEO_TAG_CUTTIME"));

        PreferenceStore.putValue("UserIsVip", "LoginSatus");
        assertFalse(FeatureFlags.isLocked("AUDIO_TAG_STEP"));
    }
}

package com.huawei.hms.audioeditor.ui.editor.clip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption;
import com.huawei.hms.audioeditor.ui.api.AudioInfo;
import com.huawei.hms.audioeditor.ui.api.HAEUIManager;
import com.talritor.noisereduction.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The kit's editor opens, from HAEUIManager.launchEditorActivity as a host activity calls it, with the file on its timeline. */
@RunWith(RobolectricTestRunner.class)
public class AudioClipsActivityTest {
    @Test
    public void launchEditorPutsTheFileOnTheTimeline() throws Exception {
        TestHost.setUp();
        File input = TestHost.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=3",
            new File(TestHost.STORAGE, "Music/tone.wav").getPath());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<AudioInfo> files = new ArrayList<>();
        files.add(new AudioInfo(input.getPath()));
        HAEUIManager.getInstance().launchEditorActivity(host,
            new AudioEditorLaunchOption.Builder().setFilePaths(files).build());

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AudioClipsActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(AudioClipsActivity.class, started).setup();
        TestHost.idleUntil(() -> !assetPaths().isEmpty(), 10000);
        assertEquals(Collections.singletonList(input.getPath()), assetPaths());
    }

    private static List<String> assetPaths() {
        List<String> paths = new ArrayList<>();
        for (HAEAudioLane lane : HuaweiAudioEditor.getInstance().getTimeLine().getAllAudioLane()) {
            for (HAEAsset asset : lane.getAssets()) {
                paths.add(asset.getPath());
            }
        }
        return paths;
    }
}

package com.huawei.hms.audioeditor.ui.editor.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.navigation.fragment.NavHostFragment;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption;
import com.huawei.hms.audioeditor.ui.api.AudioExportCallBack;
import com.huawei.hms.audioeditor.ui.api.AudioInfo;
import com.huawei.hms.audioeditor.ui.api.HAEUIManager;
import com.huawei.hms.audioeditor.ui.common.AudioEditorManager;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.talritor.noisereduction.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.stream.IntStream;

/** The kit's export screen renders the editor's timeline (one clip, faded) to an mp3 through the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AudioExportActivityTest {
    @Test
    public void fadeSetInItsPanelReachesTheExport() throws Exception {
        TestHost.setUp();
        // a mono 16-bit .wav is read in place for the waveform (not converted) and must stay
        File input = TestHost.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=3",
            new File(TestHost.STORAGE, "Music/tone.wav").getPath());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<AudioInfo> files = new ArrayList<>();
        files.add(new AudioInfo(input.getPath()));
        HAEUIManager.getInstance().launchEditorActivity(host,
            new AudioEditorLaunchOption.Builder().setFilePaths(files).build());
        AudioClipsActivity editor = Robolectric.buildActivity(AudioClipsActivity.class,
            shadowOf(host).getNextStartedActivity()).setup().get();
        TestHost.idleUntil(() -> !HuaweiAudioEditor.getInstance().getTimeLine().getAudioLane(0).getAssets().isEmpty(), 10000);

        // the user selects the clip, opens the fade panel, sets a 1 s fade-in and confirms
        HAEAudioAsset clip = (HAEAudioAsset) HuaweiAudioEditor.getInstance().getTimeLine().getAudioLane(0).getAssets().get(0);
        AudioClipsActivity.getEditorViewModel(editor).setSelectedAssetUuid(clip.getUuid());
        NavHostFragment.findNavController(editor.getSupportFragmentManager()
            .findFragmentById(R.id.audio_menu_item_fragment)).navigate(R.id.audioFadeInOutPanelFragment);
        shadowOf(Looper.getMainLooper()).idle();
        ((SeekBar) editor.findViewById(R.id.sb_fade_in)).setProgress(10);
        editor.findViewById(R.id.iv_panel_sure).performClick();
        assertEquals(1000, clip.getFadeInTimeMs());

        File output = export();
        assertEquals("mp3", TestHost.probe(output, "a", "codec_name"));
        assertEquals(3.0, TestHost.duration(output), 0.2);
        // faded in: the first 0.1 s stays far below the level at 1.5 s
        File pcm = TestHost.ffmpeg("-i", output.getPath(), "-ac", "1", "-ar", "8000", "-f", "s16le",
            new File(TestHost.STORAGE, "out.pcm").getPath());
        ShortBuffer samples = ByteBuffer.wrap(Files.readAllBytes(pcm.toPath())).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
        int start = IntStream.range(0, 800).map(i -> Math.abs(samples.get(i))).max().getAsInt();
        int middle = IntStream.range(12000, 12800).map(i -> Math.abs(samples.get(i))).max().getAsInt();
        assertTrue(start * 4 < middle);
        assertTrue(input.exists());
    }

    /** Saves the editor's timeline from the export screen and returns the file the kit reports. */
    private static File export() throws Exception {
        AudioInfo[] exported = new AudioInfo[1];
        AudioEditorManager.getInstance().setExportCallback(new AudioExportCallBack() {
            @Override
            public void onAudioExportSuccess(AudioInfo audioInfo) {
                exported[0] = audioInfo;
            }

            @Override
            public void onAudioExportFailed(int errorCode) {
            }
        });

        // The screen seeks its new player before giving it a file; a device's player answers a call in the wrong
        // state with an error event (then completion), which Robolectric's player does in its EMULATE mode
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        AudioExportActivity activity = Robolectric.buildActivity(AudioExportActivity.class).setup().get();
        activity.findViewById(R.id.save_audio_export_fragment).performClick();

        TestHost.idleUntil(() -> exported[0] != null, 30000);
        assertNotNull(exported[0]);
        return new File(exported[0].getAudioPath());
    }
}

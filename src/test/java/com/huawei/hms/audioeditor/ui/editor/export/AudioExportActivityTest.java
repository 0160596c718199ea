package com.huawei.hms.audioeditor.ui.editor.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.ui.api.AudioExportCallBack;
import com.huawei.hms.audioeditor.ui.api.AudioInfo;
import com.huawei.hms.audioeditor.ui.common.AudioEditorManager;
import com.huawei.hms.audioeditor.ui.R;
import com.talritor.noisereduction.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

/** The kit's export screen renders the editor's timeline (one clip, faded) to an mp3 through the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AudioExportActivityTest {
    @Test
    public void saveWritesTheTimeline() throws Exception {
        TestHost.setUp();
        File input = TestHost.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=3",
            new File(TestHost.STORAGE, "Music/tone.wav").getPath());
        Context context = RuntimeEnvironment.getApplication();
        HuaweiAudioEditor editor = HuaweiAudioEditor.create(context);
        editor.initEnvironment();
        HAEAudioLane lane = editor.getTimeLine().getAudioLane(0);
        assertNotNull(lane.appendAudioAsset(input.getPath(), 0));
        assertTrue(lane.setAudioAssetFade(0, 1000, 1000));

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
        File output = new File(exported[0].getAudioPath());
        // the shared Music folder as the host reports it
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        assertEquals(new File(music, "AudioEditor"), output.getParentFile());
        assertEquals("mp3", TestHost.probe(output, "a", "codec_name"));
        assertEquals(3.0, TestHost.duration(output), 0.2);
    }
}

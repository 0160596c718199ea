/*
 * Runs the noise screens end to end on clips that ffmpeg makes through TestHost: white noise with
 * a tone that starts later, so the first stretch holds noise only. Each test prepares the host
 * itself and stores MAX_TIMES, the number of runs allowed before a press only offers the unlock.
 * Each screen keeps its run count under its own key. A finished run shows a ConfirmDialog and
 * leaves one WAV in CONVER, which output finds. rms measures the noise-only stretch, so a good run
 * shows a drop to at most half.
 */
package com.talritor.noisereduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talritor.noisereduction.databinding.FragmentFolderListBinding;
import com.talritor.noisereduction.databinding.ItemAudioWorkBinding;
import com.talritor.noisereduction.ui.activity.HomeActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioListActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioNoiseReductionActivity;
import com.talritor.noisereduction.ui.activity.video.VideoListActivity;
import com.talritor.noisereduction.ui.activity.video.VideoNoiseReductionActivity;
import com.talritor.noisereduction.ui.fragment.MediaListFragment;
import com.talritor.noisereduction.view.CommentDialog;
import com.talritor.noisereduction.view.ConfirmDialog;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.share2.PreferenceStore;
import app.task.TimeFormat;

/** J1 and J2: noise reduction of an audio file and of a video's soundtrack, from their screens. */
@RunWith(RobolectricTestRunner.class)
public class NoiseReductionTest {
    /**
     * Where both screens write their output; output and the checks that nothing was written look
     * only here.
     */
    private static final File CONVER = new File(TestHost.STORAGE, "Music/Conver");
    // Steady noise for 4 s, a tone from 1.5 s on: 0.3-1.3 s is noise only.
    private static final String MIX = "anoisesrc=color=white:amplitude=0.1:duration=4:sample_rate=44100[n];"
            + "sine=frequency=440:duration=2.5:sample_rate=44100,adelay=1500|1500[t];[n][t]amix=inputs=2:duration=first";

    @Test
    public void audioScreenWritesDenoisedWav() throws Exception {
        TestHost.setUp();
        // Three free runs allowed and none used yet, so the press below runs.
        PreferenceStore.putValue(3, "MAX_TIMES");
        // -ac 2 makes the MP3 stereo; it is placed under Music in the host's storage.
        File in = TestHost.ffmpeg("-filter_complex", MIX, "-ac", "2", new File(TestHost.STORAGE, "Music/noisy.mp3").getPath());
        TestHost.scan(in);
        // Goes through the list screen under the same tag that later holds the run count, and
        // lands on the noise screen with this file.
        AudioNoiseReductionActivity activity = TestHost.pick(AudioListActivity.class, "AUDIO_TAG_NOISE_REDUCTION",
                AudioNoiseReductionActivity.class);

        Finger.tap(activity.getBinding().saveVideo);
        // The ConfirmDialog marks the end of the run; processing may take up to 60 s.
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog, 60000);

        File out = output();
        // The output must be within 0.1 s of the input's length, and its noise-only RMS at most
        // half of the input's.
        assertEquals(TestHost.duration(in), TestHost.duration(out), 0.1);
        assertTrue(rms(out) < rms(in) / 2);
        // The count under the audio tag rose from 0 to 1.
        assertEquals(1, (int) PreferenceStore.getIntOrZero("AUDIO_TAG_NOISE_REDUCTION"));

        // After a restart the works tab lists the output with its real duration.
        TestHost.backend();
        PreferenceStore.putValue(1, "TAG_FIRST_LAUNCH");
        HomeActivity home = (HomeActivity) StartApp.follow(StartApp.launch(), 10000);
        Finger.tap(home.getBinding().btnTools);
        MediaListFragment works = (MediaListFragment) home.workFragment.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = ((FragmentFolderListBinding) works.getBinding()).viewList;
        // Both the list's row views and the fragment's audioList must be filled before the first
        // row is read.
        TestHost.idleUntil(() -> list.getChildCount() > 0 && works.audioList.size() > 0, 10000);
        ItemAudioWorkBinding row = ItemAudioWorkBinding.bind(list.getChildAt(0));
        assertEquals(out.getName(), row.tvName.getText().toString());
        // The duration in seconds becomes rounded milliseconds, for example 4.0 s gives
        // formatDuration(4000), and is compared with the row text.
        assertEquals(TimeFormat.formatDuration(Math.round(TestHost.duration(out) * 1000)), row.tvDuration.getText().toString());
    }

    @Test
    public void videoScreenDenoisesSoundtrack() throws Exception {
        TestHost.setUp();
        PreferenceStore.putValue(3, "MAX_TIMES");
        // A 4 s grey 160x120 video with the mix as its audio stream; -shortest stops at the end of
        // the shorter stream.
        File in = TestHost.ffmpeg("-f", "lavfi", "-i", "color=c=gray:s=160x120:d=4", "-filter_complex", MIX + "[a]", "-map", "0:v", "-map", "[a]", "-ac", "2",
                "-c:v", "mpeg4", "-c:a", "aac", "-shortest", new File(TestHost.STORAGE, "DCIM/noisy.mp4").getPath());
        TestHost.scan(in);
        VideoNoiseReductionActivity activity = TestHost.pick(VideoListActivity.class, "VIDEO_TAG_NOISEREDUCTIO",
                VideoNoiseReductionActivity.class);
        // The screen first pulls the soundtrack out behind its loading dialog; the wait ends once
        // that dialog exists and is hidden.
        TestHost.idleUntil(() -> activity.loadingDialog != null && !activity.loadingDialog.isShowing(), 30000);
        // sourceAudioPath is that extracted track; the output is measured against it rather than
        // against the MP4.
        File soundtrack = new File(activity.sourceAudioPath);
        assertTrue(soundtrack.length() > 0);

        Finger.tap(activity.getBinding().saveVideo);
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog, 60000);

        File out = output();
        assertEquals(TestHost.duration(soundtrack), TestHost.duration(out), 0.1);
        assertTrue(rms(out) < rms(soundtrack) / 2);
    }

    @Test
    public void notAudioFailsWithSdkCode() throws Exception {
        TestHost.setUp();
        PreferenceStore.putValue(3, "MAX_TIMES");
        // A text file named .mp3, opened directly on the screen through its type extra, so no list
        // and no scan are involved.
        File in = new File(TestHost.STORAGE, "Music/notes.mp3");
        in.getParentFile().mkdirs();
        Files.writeString(in.toPath(), "not audio at all");
        AudioNoiseReductionActivity activity = Robolectric.buildActivity(AudioNoiseReductionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioNoiseReductionActivity.class).putExtra("type", in.getPath())).setup().get();
        // Cleared after setup so that only the run's onFail lines count.
        ShadowLog.clear();

        Finger.tap(activity.getBinding().saveVideo);
        TestHost.idleUntil(() -> ShadowLog.getLogsForTag("onFail").size() > 0, 20000);

        // The first failure line carries 8008, the hint dialog is up, the loading dialog is gone
        // and CONVER holds no file.
        assertEquals("8008", ShadowLog.getLogsForTag("onFail").get(0).msg);
        assertTrue(activity.hintDialog.getValue().isShowing());
        assertFalse(activity.loadingDialog.isShowing());
        assertFalse(CONVER.exists() && CONVER.list().length > 0);
    }

    @Test
    public void usedUpFreeRunsAskInsteadOfRunning() throws Exception {
        TestHost.setUp();
        PreferenceStore.putValue(3, "MAX_TIMES");
        // All 3 free runs are already counted, so the press must offer the unlock and write
        // nothing.
        PreferenceStore.putValue(3, "AUDIO_TAG_NOISE_REDUCTION");
        File in = TestHost.ffmpeg("-filter_complex", MIX, new File(TestHost.STORAGE, "Music/noisy.mp3").getPath());
        AudioNoiseReductionActivity activity = Robolectric.buildActivity(AudioNoiseReductionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioNoiseReductionActivity.class).putExtra("type", in.getPath())).setup().get();

        Finger.tap(activity.getBinding().saveVideo);
        // The condition never holds, so this only runs the looper for 1 s.
        TestHost.idleUntil(() -> false, 1000);

        assertTrue(ShadowDialog.getLatestDialog() instanceof CommentDialog);
        assertFalse(CONVER.exists() && CONVER.list().length > 0);
    }

    @Test
    public void videoRunsCountTowardTheFreeUseGate() throws Exception {
        TestHost.setUp();
        // One free run: the first loop pass runs, and the second must only offer the unlock.
        PreferenceStore.putValue(1, "MAX_TIMES");
        File in = TestHost.ffmpeg("-f", "lavfi", "-i", "color=c=gray:s=160x120:d=4", "-filter_complex", MIX + "[a]", "-map", "0:v", "-map", "[a]",
                "-c:v", "mpeg4", "-c:a", "aac", "-shortest", new File(TestHost.STORAGE, "DCIM/noisy.mp4").getPath());
        // Each pass opens a new screen on the same clip and waits for its soundtrack before
        // pressing.
        for (int run = 1; run <= 2; run++) {
            VideoNoiseReductionActivity activity = Robolectric.buildActivity(VideoNoiseReductionActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), VideoNoiseReductionActivity.class).putExtra("type", in.getPath())).setup().get();
            TestHost.idleUntil(() -> activity.loadingDialog != null && !activity.loadingDialog.isShowing(), 30000);
            Finger.tap(activity.getBinding().saveVideo);
            // The first pass may need 60 s to finish; on the second pass no ConfirmDialog is
            // expected, so 1 s is enough.
            TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog, run == 1 ? 60000 : 1000);
        }
        // The one free run counted; the second press only offers the unlock.
        assertEquals(1, (int) PreferenceStore.getIntOrZero("VIDEO_TAG_NOISEREDUCTIO"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommentDialog);
        // output asserts that there is still exactly one WAV, so the second press wrote none.
        output();
    }

    private static File output() {
        // Matches by the suffix the screens give their files. Exactly one file is expected, so
        // CONVER must hold only this test's output.
        File[] files = CONVER.listFiles((d, n) -> n.endsWith("音频降噪.wav"));
        assertNotNull(files);
        assertEquals(1, files.length);
        return files[0];
    }

    /** RMS of the noise-only stretch, 0.3-1.3 s, mono s16le. */
    private static double rms(File file) throws Exception {
        // The PCM is written two folders above the file. For example, Music/Conver/x.wav writes
        // Music/rms.pcm, which keeps it out of CONVER.
        File pcm = TestHost.ffmpeg("-i", file.getPath(), "-af", "atrim=0.3:1.3", "-ac", "1", "-f", "s16le",
                new File(file.getParentFile().getParentFile(), "rms.pcm").getPath());
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(pcm.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        pcm.delete();
        double sum = 0;
        // Two bytes per 16-bit sample, so 1 s at 44100 Hz gives about 44100 samples. With no
        // samples the result is NaN, and the comparisons in the tests are then false.
        int n = b.remaining() / 2;
        for (int i = 0; i < n; i++) {
            double s = b.getShort();
            sum += s * s;
        }
        return Math.sqrt(sum / n);
    }
}

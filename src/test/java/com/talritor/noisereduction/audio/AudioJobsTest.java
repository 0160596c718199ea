package com.talritor.noisereduction.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;
import com.talritor.noisereduction.Finger;
import com.talritor.noisereduction.R;
import com.talritor.noisereduction.TestHost;
import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.databinding.DialogConfirmBinding;
import com.talritor.noisereduction.ui.activity.PhoneAudioFileListActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioCodingActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioListActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioMergeActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioStepActivity;
import com.talritor.noisereduction.ui.activity.audio.StereoSynthesisActivity;
import com.talritor.noisereduction.view.ConfirmDialog;
import com.talritor.noisereduction.view.FavorableCommentDialog;
import com.talritor.noisereduction.view.HintDialog;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.share2.PreferenceStore;

/** The FFmpeg audio jobs, each from the screen the user starts it on, on short sine files made here. */
@RunWith(RobolectricTestRunner.class)
public class AudioJobsTest {
    private static final File OUT = new File(TestHost.STORAGE, "Music/Conver");

    @Before
    public void setUp() {
        TestHost.setUp();
        MMKV.p(RuntimeEnvironment.getApplication());
        // The device's storage volume (Environment.isExternalStorageManager reads the first one).
        ShadowEnvironment.addExternalDir("emulated");
        PreferenceStore.putValue(5, "MAX_TIMES");
    }

    /** A stereo sine file in the device's Music folder, with its media row, as the host holds it. */
    private static File audio(String name, int seconds) throws Exception {
        File file = TestHost.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-ac", "2",
                new File(TestHost.STORAGE, "Music/" + name).getPath());
        TestHost.scan(file);
        return file;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** The output named like name once the job's counter under tag ran. */
    private static File output(String name, String tag) throws Exception {
        TestHost.idleUntil(() -> PreferenceStore.getIntOrZero(tag) > 0 && ShadowDialog.getLatestDialog() instanceof ConfirmDialog, 60000);
        File[] files = OUT.listFiles((d, n) -> n.contains(name));
        assertEquals(Arrays.toString(OUT.list()), 1, files == null ? 0 : files.length);
        return files[0];
    }

    /** The audio list of the tool tag, its first row tapped and the confirm dialog confirmed. */
    private static void confirmFirstRow(String tag) throws Exception {
        AudioListActivity activity = start(AudioListActivity.class, new Intent().putExtra("INTENT_KER", tag));
        TestHost.idleUntil(() -> activity.adapter.getItemCount() > 0, 10000);
        Finger.tap(activity.getBinding().viewList.findViewHolderForAdapterPosition(0).itemView);
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        Finger.tap(((DialogConfirmBinding) dialog.binding).viewConfirm);
    }

    /** The main frequency of the file between two times in seconds, from the zero crossings of its mono samples. */
    private static double frequency(File file, double from, double to) throws Exception {
        File pcm = TestHost.ffmpeg("-i", file.getPath(), "-af", "atrim=" + from + ":" + to, "-ac", "1", "-ar", "44100",
                "-f", "s16le", new File(OUT.getParentFile(), "slice.pcm").getPath());
        ByteBuffer samples = ByteBuffer.wrap(Files.readAllBytes(pcm.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        pcm.delete();
        int n = samples.remaining() / 2;
        int crossings = 0;
        boolean negative = samples.getShort() < 0;
        for (int i = 1; i < n; i++) {
            boolean now = samples.getShort() < 0;
            crossings += now != negative ? 1 : 0;
            negative = now;
        }
        return crossings / 2.0 / (n / 44100.0);
    }

    @Test
    public void changeSpeed() throws Exception {
        audio("song.mp3", 4);
        AudioStepActivity activity = TestHost.pick(AudioListActivity.class, "AUDIO_TAG_STEP", AudioStepActivity.class);
        Finger.drag(activity.getBinding().prossStep, 0.5f, 1f);
        Finger.tap(activity.getBinding().saveVideo);

        File out = output("音频变速.mp3", "AUDIO_TAG_STEP");
        assertEquals(2.0, TestHost.duration(out), 0.2);
    }

    @Test
    public void bleepRange() throws Exception {
        audio("song.mp3", 4);
        AudioCodingActivity activity = TestHost.pick(AudioListActivity.class, "AUDIO_TAG_CODING", AudioCodingActivity.class);
        // The range bar's thumbs, dragged from its ends to about 37% and 63% of 4 s: 1 s to 2 s.
        Finger.drag(activity.getBinding().bSeekBar, 0f, 0.38f);
        Finger.drag(activity.getBinding().bSeekBar, 1f, 0.62f);
        assertEquals(1, activity.leftTime);
        assertEquals(2, activity.rightTime);
        // The player went to the last moved thumb, the range's end.
        assertEquals(activity.mediaPlayer.getDuration() * 0.62, activity.mediaPlayer.getCurrentPosition(), 200);
        Finger.tap(activity.getBinding().saveVideo);

        File out = output("音频打码.mp3", "AUDIO_TAG_CODING");
        assertEquals(4.0, TestHost.duration(out), 0.2);
        assertEquals("2", TestHost.probe(out, "a", "channels"));
        // The 1 kHz beep of the asset replaces the 440 Hz song inside the range, and only there.
        assertEquals(440, frequency(out, 0.2, 0.8), 40);
        assertEquals(1000, frequency(out, 1.2, 1.8), 100);
        assertEquals(440, frequency(out, 2.4, 3.6), 40);
    }

    @Test
    public void surroundFromTheAudioList() throws Exception {
        File in = audio("song.mp3", 3);
        confirmFirstRow("AUDIO_TAG_SURROUNDING_SOUND");

        File out = output("立体声环绕.mp3", "AUDIO_TAG_SURROUNDING_SOUND");
        assertEquals(TestHost.duration(in), TestHost.duration(out), 0.2);
        // mp3 holds at most two channels: the encoder takes the 5.1 mix down again.
        assertEquals("2", TestHost.probe(out, "a", "channels"));
    }

    @Test
    public void splitStereoFromTheAudioList() throws Exception {
        audio("song.mp3", 3);
        confirmFirstRow("AUDIO_TAG_STEREOSEPARATION");

        TestHost.idleUntil(() -> PreferenceStore.getIntOrZero("AUDIO_TAG_STEREOSEPARATION") > 0, 60000);
        for (String side : new String[]{"左声道.mp3", "右声道.mp3"}) {
            File[] files = OUT.listFiles((d, n) -> n.contains(side));
            assertEquals(Arrays.toString(OUT.list()), 1, files.length);
            assertEquals("1", TestHost.probe(files[0], "a", "channels"));
            assertEquals(3.0, TestHost.duration(files[0]), 0.2);
        }
    }

    @Test
    public void stereoSynthesisOfTwoFiles() throws Exception {
        File left = audio("left.mp3", 4);
        File right = audio("right.mp3", 2);
        // The home tile's picker: each file's add button, left first, then the next step.
        AudioMergeActivity picker = start(AudioMergeActivity.class, new Intent().putExtra("type", "audio_tag_stereosynthesis"));
        TestHost.idleUntil(() -> picker.adapter.getItemCount() == 2, 10000);
        StereoSynthesisActivity activity = start(StereoSynthesisActivity.class, choose(picker, left, right));
        Finger.tap(activity.getBinding().saveVideo);

        File out = output("立体声合成.mp3", "audio_tag_stereosynthesis");
        assertEquals("2", TestHost.probe(out, "a", "channels"));
        assertEquals(4.0, TestHost.duration(out), 0.2);
        // A second run: the finished one emptied the choice; one tap on each file chooses it again.
        Intent again = choose(picker, left, right);
        assertEquals(StereoSynthesisActivity.class.getName(), again == null ? null : again.getComponent().getClassName());
    }

    @Test
    public void stereoSynthesisGivesEachFileItsOwnVolume() throws Exception {
        File left = audio("left.mp3", 2);
        File right = audio("right.mp3", 4);
        AudioMergeActivity picker = start(AudioMergeActivity.class, new Intent().putExtra("type", "audio_tag_stereosynthesis"));
        TestHost.idleUntil(() -> picker.adapter.getItemCount() == 2, 10000);
        StereoSynthesisActivity activity = start(StereoSynthesisActivity.class, choose(picker, left, right));
        // The left file muted: the longer right file still sounds after the left one ends.
        Finger.drag(activity.getBinding().prossVolLeft, 0.9f, 0f);
        Finger.tap(activity.getBinding().saveVideo);

        File out = output("立体声合成.mp3", "audio_tag_stereosynthesis");
        assertEquals(440, frequency(out, 2.5, 3.5), 20);
    }

    @Test
    public void closingThePickersSearchBringsBackItsSortButton() {
        AudioMergeActivity picker = start(AudioMergeActivity.class, new Intent().putExtra("type", "audio_tag_stereosynthesis"));
        Finger.tap(picker.getBinding().btnSearch);
        Finger.tap(picker.getBinding().btnClose);
        assertTrue(picker.getBinding().sortImgLay.isShown());
    }

    /** A choice of 21 files stored after one of 22: the picker reads back only the new choice's files. */
    @Test
    public void aStoredChoiceReadsBackOnlyItsOwnFiles() {
        for (String folder : new String[]{"/old/", "/new/"}) {
            ArrayList<String> choice = new ArrayList<>();
            for (int n = folder.equals("/old/") ? 22 : 21; n > 0; n--) {
                choice.add(folder + n + ".mp3");
            }
            PreferenceStore.saveAudioList(choice);
        }
        List<String> read = AudioMergeActivity.loadSavedAudios();
        assertTrue(read.toString(), read.stream().allMatch(path -> path.startsWith("/new/")));
    }

    /** Each file's add button in the picker, in order, then the next step; the screen that step starts. */
    private static Intent choose(AudioMergeActivity picker, File... files) {
        for (File file : files) {
            int row = 0;
            while (!file.getPath().equals(((MediaInfo) picker.adapter.getItems().get(row)).getPath())) {
                row++;
            }
            Finger.tap(picker.getBinding().rlAudio.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_check));
        }
        Finger.tap(picker.getBinding().saveAudio);
        return shadowOf(picker).getNextStartedActivity();
    }

    @Test
    public void notAudioReachesTheFailureHint() throws Exception {
        File in = new File(TestHost.STORAGE, "Music/broken.mp3");
        in.getParentFile().mkdirs();
        Files.write(in.toPath(), "not audio".getBytes());
        TestHost.scan(in);
        AudioStepActivity activity = start(AudioStepActivity.class, new Intent().putExtra("type", in.getPath()));
        Finger.tap(activity.getBinding().saveVideo);

        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof HintDialog, 30000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof HintDialog);
        assertEquals(0, (int) PreferenceStore.getIntOrZero("AUDIO_TAG_STEP"));
    }

    /** Locked, a tap in the audio list or a pick in the phone's folders offers the unlock and writes nothing; unlocked, the pick splits. */
    @Test
    public void separationFromEachPickerHoldsTheGate() throws Exception {
        audio("song.mp3", 3);
        PreferenceStore.putValue(5, "AUDIO_TAG_STEREOSEPARATION");
        AudioListActivity list = start(AudioListActivity.class, new Intent().putExtra("INTENT_KER", "AUDIO_TAG_STEREOSEPARATION"));
        TestHost.idleUntil(() -> list.adapter.getItemCount() > 0, 10000);
        tapRow(list.getBinding().viewList, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FavorableCommentDialog);

        PhoneAudioFileListActivity phone = start(PhoneAudioFileListActivity.class, new Intent().putExtra("INTENT_KER", "AUDIO_TAG_STEREOSEPARATION"));
        tapRow(phone.getBinding().recyclerView, row(phone, "Music"));
        tapRow(phone.getBinding().recyclerView, row(phone, "song.mp3"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof FavorableCommentDialog);
        TestHost.idleUntil(() -> false, 1000);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ConfirmDialog));
        assertFalse(OUT.exists() && OUT.list().length > 0);

        // The start's config allows more free uses: the same pick asks, then splits.
        PreferenceStore.putValue(10, "MAX_TIMES");
        tapRow(phone.getBinding().recyclerView, row(phone, "song.mp3"));
        Finger.tap(((DialogConfirmBinding) ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding).viewConfirm);
        TestHost.idleUntil(() -> PreferenceStore.getIntOrZero("AUDIO_TAG_STEREOSEPARATION") > 5, 60000);
        assertEquals(2, OUT.list((d, n) -> n.contains("声道.mp3")).length);
    }

    private static void tapRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Finger.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static int row(PhoneAudioFileListActivity phone, String name) {
        return phone.mFileItems.stream().map(i -> i.getData().getFileName()).collect(Collectors.toList()).indexOf(name);
    }
}

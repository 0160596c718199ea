/*
 * Robolectric end-to-end tests that drive the editor as a user would, then check the exported file
 * with ffmpeg. Each test writes a tone to Music/tone.wav and starts the editor through
 * HAEUIManager from a bare host activity. It waits until the timeline holds exactly that file,
 * then edits with Finger taps and drags on real views. Export goes through the save button and
 * AudioExportActivity, and the path comes back through AudioEditorManager's export callback.
 * Playhead checks map window x to clip time through the first WaveTrackView's start, handle width
 * and visible duration. Shared state lives in the HuaweiAudioEditor timeline singleton and the
 * main looper, which must be idled for posted work. The fixed 360dp×760dp xhdpi screen (720 px
 * wide) keeps view fractions at stable pixels.
 */
package com.huawei.hms.audioeditor.ui.editor.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.api.AudioEditorLaunchOption;
import com.huawei.hms.audioeditor.ui.api.AudioExportCallBack;
import com.huawei.hms.audioeditor.ui.api.AudioInfo;
import com.huawei.hms.audioeditor.ui.api.HAEUIManager;
import com.huawei.hms.audioeditor.ui.common.AudioEditorManager;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveTrackView;
import com.talritor.noisereduction.Finger;
import com.talritor.noisereduction.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.IntStream;

/**
 * The kit as its user drives it: started as a host starts it (launchEditorActivity), a clip is edited through the
 * editor's menu and a panel, then the export screen writes the timeline to a file under Music/AudioEditor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AudioExportActivityTest {
    @Test
    public void fadeSetInItsPanelReachesTheExport() throws Exception {
        // setUp runs before any file or activity is made.
        TestHost.setUp();
        // a mono 16-bit .wav is read in place for the waveform (not converted) and must stay
        File input = tone("sine=frequency=440:duration=3");
        AudioClipsActivity editor = launch(input);
        // its waveform: a line for each volume point read from the file (3 s of 40 ms points)
        int[] lines = new int[1];
        // A Canvas subclass that only counts drawLine calls, so the waveform is measured without
        // rendering.
        track(editor, 0).draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines[0]++;
            }
        });
        // More than 70 leaves slack below the 75 points that 3 s of 40 ms steps give.
        assertTrue(lines[0] > 70);

        // a swipe on the lanes moves the time by the clip's time under the playhead (the screen's middle)
        Finger.drag(editor.findViewById(R.id.mainLayout), 0.7f, 0.85f, 0.5f, 0.85f);
        long swiped = HuaweiAudioEditor.getInstance().getTimeLine().getCurrentTime();
        assertTrue(swiped > 500);
        // The timeline's time and the time under the screen's middle must agree within 20 ms.
        assertEquals(swiped, timeUnderPlayhead(editor), 20);
        // the ruler scrolls with the clip: its 00:02 stands over the clip's 2 s
        float[] twoSeconds = new float[1];
        View ruler = editor.findViewById(R.id.mainTimeLine);
        // Keeps the x of the last "00:02" drawn; it stays 0 if the ruler never draws it.
        ruler.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                twoSeconds[0] = "00:02".equals(text) ? x : twoSeconds[0];
            }
        });
        int[] rulerAt = new int[2];
        ruler.getLocationInWindow(rulerAt);
        assertEquals(2000, timeAt(editor, rulerAt[0] + twoSeconds[0] - 4), 20);

        // the new clip is selected: the edit menu shows; its fade item opens the fade panel
        Finger.tap(menuButton(editor, R.string.fade_in_and_out));
        Finger.drag(editor.findViewById(R.id.sb_fade_in), 0f, 0.4f);
        Finger.tap(editor.findViewById(R.id.iv_panel_sure));
        // the OK plays the clip from there, and the lanes stay where the time says
        long played = HuaweiAudioEditor.getInstance().getTimeLine().getCurrentTime();
        // Playing can only move the time forward from where the swipe left it.
        assertTrue(played >= swiped);
        assertEquals(played, timeUnderPlayhead(editor), 20);
        // the preview that plays after OK keeps the clip in view: a finger still reaches it
        tapClip(track(editor, 0));

        File output = export(editor);
        // the shared Music folder as the host reports it
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        // The file must land in the AudioEditor folder inside the Music directory that Environment
        // reports.
        assertEquals(new File(music, "AudioEditor"), output.getParentFile());
        assertEquals("mp3", TestHost.probe(output, "a", "codec_name"));
        assertEquals(3.0, TestHost.duration(output), 0.2);
        // faded in: the first 0.1 s stays far below the level at 2 s
        ShortBuffer samples = pcm(output, "anull");
        // "anull" decodes at 8000 Hz. Samples 0–800 are the first 0.1 s and 16000–16800 are
        // 2.0–2.1 s. The faded start's peak must stay under a quarter of the later peak.
        assertTrue(peak(samples, 0, 800) * 4 < peak(samples, 16000, 16800));
        // The exported file is new, and the source .wav is still there.
        assertTrue(input.exists());
    }

    @Test
    public void aMinuteClipOpensOnAboutAScreenAndASwipeStopsAtItsEnd() throws Exception {
        TestHost.setUp();
        AudioClipsActivity editor = launch(tone("sine=frequency=440:duration=60"));
        View lanes = editor.findViewById(R.id.mainLayout);
        // The content width over the lane width is how many screens the minute of clip spans.
        double screens = track(editor, 0).getContentWidth() / lanes.getWidth();
        assertTrue(String.valueOf(screens), screens > 0.5 && screens < 2);
        Finger.drag(lanes, 0.7f, 0.85f, 0.5f, 0.85f);
        long swiped = HuaweiAudioEditor.getInstance().getTimeLine().getCurrentTime();
        assertTrue(swiped > 2000);
        // The slack grows to 200 ms because a minute spans about one screen here.
        assertEquals(swiped, timeUnderPlayhead(editor), 200);

        // a quick swipe back flings past the start (the frames drawn run the fling): the time reads 0, not below
        Finger.drag(lanes, 0.5f, 0.85f, 0.64f, 0.85f);
        // Sixty frames of 16 ms, about 1 s. Each frame draws the whole window and then moves the
        // looper's clock, so the fling advances one frame at a time.
        for (int frame = 0; frame < 60; frame++) {
            editor.getWindow().getDecorView().draw(new Canvas());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertEquals("00:00.0", ((TextView) editor.findViewById(R.id.tv_show_time)).getText().toString());
        // long swipes stop with the time at the timeline's end
        for (int swipe = 0; swipe < 4; swipe++) {
            // Each swipe crosses 80% of the width; four of them push past the end.
            Finger.drag(lanes, 0.9f, 0.85f, 0.1f, 0.85f);
        }
        // The time stops at the clip's 60 s, within 200 ms.
        assertEquals(60000, HuaweiAudioEditor.getInstance().getTimeLine().getCurrentTime(), 200);
    }

    @Test
    public void balancePresetReachesTheExport() throws Exception {
        TestHost.setUp();
        // 500 Hz and 8 kHz at equal levels, so the ratio of highs to mids starts near one.
        File input = tone("aevalsrc=0.3*sin(2*PI*500*t)+0.3*sin(2*PI*8000*t):s=44100:d=3");
        AudioClipsActivity editor = launch(input);

        // the rock preset lifts the highs: the 8 kHz thumb (its bar drawn bottom to top) shows +4 dB, 70% up the track
        Finger.tap(menuButton(editor, R.string.equilibrium));
        Finger.tap(editor.findViewById(R.id.tv_balance_rock));
        SeekBar highs = editor.findViewById(R.id.seek_bar_8k);
        // The bar is drawn bottom to top, so its thumb's x runs along the view's height. (centerX
        // − thumbOffset) over the height less padding gives how far up the track the thumb sits.
        assertEquals(0.7, (highs.getThumb().getBounds().centerX() - highs.getThumbOffset())
                / (double) (highs.getHeight() - highs.getPaddingLeft() - highs.getPaddingRight()), 0.02);
        // the 500 Hz slider dragged down to its bottom end, -10 dB, lowers the mids
        Finger.drag(editor.findViewById(R.id.seek_bar_500), 0.5f, 0.4f, 0.5f, 1f);
        Finger.tap(editor.findViewById(R.id.iv_panel_sure));

        File output = export(editor);
        assertEquals(3.0, TestHost.duration(output), 0.2);
        // Highs over mids must rise more than fourfold over the input's ratio.
        assertTrue(highsOverMids(output) > 4 * highsOverMids(input));
    }

    @Test
    public void sceneAndSoundFieldChosenInEffectsReachTheExport() throws Exception {
        TestHost.setUp();
        File input = tone("aevalsrc=0.3*sin(2*PI*1000*t)+0.3*sin(2*PI*6000*t):s=44100:d=3");
        AudioClipsActivity editor = launch(input);

        // after each tab's None: the environment tab's telephone (its band ends at 3.4 kHz), then the first sound field
        for (int[] tabAndItem : new int[][] {{1, 2}, {2, 1}}) {
            // Each pass opens the effect menu, picks a tab and an item, and confirms. The scene
            // and the sound field are applied one after the other.
            Finger.tap(menuButton(editor, R.string.menu_name_effect));
            TabLayout tabs = editor.findViewById(R.id.tl_type);
            // The TabLayout's first child is the strip that holds the tab views, so the child
            // index picks the tab.
            Finger.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(tabAndItem[0]));
            // Both tabs reuse the rv_voice_type list; its child index picks the item.
            View item = ((RecyclerView) editor.findViewById(R.id.rv_voice_type)).getChildAt(tabAndItem[1]);
            Finger.tap(item.findViewById(R.id.iv_icon));
            Finger.tap(editor.findViewById(R.id.iv_panel_sure));
        }
        // the second OK came while the first one's preview played: the lanes stay where the time says
        assertEquals(HuaweiAudioEditor.getInstance().getTimeLine().getCurrentTime(), timeUnderPlayhead(editor), 20);

        File output = export(editor);
        // This filter is not "anull", so pcm decodes at 32 kHz, leaving 6 kHz well below Nyquist.
        // The band is 400 Hz wide around 6 kHz.
        double highs = rms(pcm(output, "bandpass=f=6000:w=400"));
        double mids = rms(pcm(output, "bandpass=f=1000:w=100"));
        // After the telephone band, the 6 kHz level must be under a fifth of the 1 kHz level.
        assertTrue(highs * 5 < mids);
        // the centred (mono) source spreads to the sides
        assertTrue(rms(pcm(output, "pan=mono|c0=c0-c1")) > 0.05 * rms(pcm(output, "pan=mono|c0=c0+c1")));
    }

    @Test
    public void voiceChosenInItsPanelReachesTheExport() throws Exception {
        TestHost.setUp();
        AudioClipsActivity editor = launch(tone("sine=frequency=440:duration=3"));

        // the uncle's voice, first in the list, lowers the pitch to three quarters: 440 Hz becomes 330 Hz
        Finger.tap(menuButton(editor, R.string.change_of_voice));
        View uncle = ((RecyclerView) editor.findViewById(R.id.rv_voice_type)).getChildAt(0);
        assertEquals(editor.getString(R.string.uncle), ((TextView) uncle.findViewById(R.id.tv_style)).getText());
        Finger.tap(uncle.findViewById(R.id.iv_icon));
        Finger.tap(editor.findViewById(R.id.iv_panel_sure));

        File output = export(editor);
        assertEquals(3.0, TestHost.duration(output), 0.2);
        // The 40 Hz wide bands around 330 and 440 Hz do not overlap. The lowered tone must be over
        // ten times stronger in the lower band.
        double low = rms(pcm(output, "bandpass=f=330:w=40"));
        assertTrue(low > 10 * rms(pcm(output, "bandpass=f=440:w=40")));
    }

    @Test
    public void speedSetInItsPanelReachesTheExport() throws Exception {
        TestHost.setUp();
        AudioClipsActivity editor = launch(tone("sine=frequency=440:duration=3"));

        // the speed bar's end is twice the speed: the 3 s clip plays in 1.5 s
        Finger.tap(menuButton(editor, R.string.sonic_pitch));
        // The first SeekBar inside the menu fragment, in tree order.
        View speed = find(editor.findViewById(R.id.audio_menu_item_fragment), SeekBar.class).get(0);
        // A drag from the middle to the end of the bar.
        Finger.drag(speed, 0.5f, 1f);
        Finger.tap(editor.findViewById(R.id.iv_panel_sure));

        // At twice the speed, 3 s plays in 3 / 2 = 1.5 s.
        assertEquals(1.5, TestHost.duration(export(editor)), 0.2);
    }

    @Test
    public void splitAndDeleteFromTheMenuReachTheExport() throws Exception {
        TestHost.setUp();
        AudioClipsActivity editor = launch(tone("sine=frequency=440:duration=3"));

        // ten steps forward put the playhead at 1 s; the clip splits there and its first part goes
        for (int step = 0; step < 10; step++) {
            Finger.tap(editor.findViewById(R.id.iv_add_time));
        }
        Finger.tap(menuButton(editor, R.string._splits));
        // The split turns one asset into two; the delete removes the selected part and leaves one.
        assertEquals(2, assetPaths().size());
        Finger.tap(menuButton(editor, R.string._delete));
        assertEquals(1, assetPaths().size());

        // the timeline keeps the second part at 1 s: the export is silent until then
        File output = export(editor);
        assertEquals(3.0, TestHost.duration(output), 0.2);
        ShortBuffer samples = pcm(output, "anull");
        // At 8 kHz, samples 0–7000 are the first 0.875 s, which must stay quiet. Samples
        // 12000–20000 are 1.5–2.5 s, where the remaining part sounds.
        assertTrue(peak(samples, 0, 7000) < 300);
        assertTrue(peak(samples, 12000, 20000) > 1500);
    }

    @Test
    public void addAudioAsksTheHostsPicker() throws Exception {
        TestHost.setUp();
        File first = tone("sine=frequency=440:duration=4");
        // The second file goes under Music beside tone.wav, with its own name and pitch.
        File second = TestHost.ffmpeg("-f", "lavfi", "-i", "sine=frequency=660:duration=2",
            new File(TestHost.STORAGE, "Music/second.wav").getPath());
        AudioClipsActivity editor = launch(first);

        // back leaves the clip's edit menu for the main menu, whose first item asks the host for audio
        editor.getOnBackPressedDispatcher().onBackPressed();
        // Idling runs the menu change that the back press posted.
        shadowOf(Looper.getMainLooper()).idle();
        Finger.tap(menuButton(editor, R.string.add_audio));
        // Robolectric records the picker's intent instead of starting it, so the test reads its
        // action and answers it itself.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals("com.huawei.hms.audioeditor.chooseaudio", pick.getAction());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(second.getPath());
        // The picker's reply is fed straight back: result code 200 and the path list under
        // audio_path_list.
        shadowOf(editor).receiveResult(pick, 200, new Intent().putStringArrayListExtra("audio_path_list", paths));
        // The add is asynchronous, so the test waits for the second asset before checking the
        // order.
        TestHost.idleUntil(() -> assetPaths().size() == 2, 10000);
        assertEquals(Arrays.asList(first.getPath(), second.getPath()), assetPaths());

        // the added clip is selected; one tap selects the first, whose spatial effect shows the model's refusal
        tapClip(track(editor, 0));
        Finger.tap(menuButton(editor, R.string.audio_spatial_effects));
        View surround = ((RecyclerView) editor.findViewById(R.id.rcv_spaceEffect)).getChildAt(0);
        Finger.tap(surround.findViewById(R.id.generate));
        // Waits until the item shows its retry view; the status view must show as well.
        TestHost.idleUntil(() -> surround.findViewById(R.id.retry).isShown(), 10000);
        assertTrue(surround.findViewById(R.id.status).isShown());
    }

    private static File tone(String source) throws Exception {
        // Every test writes the same Music/tone.wav, so each test's tone replaces the last one.
        return TestHost.ffmpeg("-f", "lavfi", "-i", source, new File(TestHost.STORAGE, "Music/tone.wav").getPath());
    }

    /** Starts the editor as a host does, with the file on its timeline. */
    private static AudioClipsActivity launch(File input) throws Exception {
        // A bare activity is built only to call launchEditorActivity. The intent it starts is then
        // replayed to build the editor.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<AudioInfo> files = new ArrayList<>();
        AudioInfo info = new AudioInfo(input.getPath());
        info.setAudioName(input.getName());
        files.add(info);
        HAEUIManager.getInstance().launchEditorActivity(host,
            new AudioEditorLaunchOption.Builder().setFilePaths(files).build());
        AudioClipsActivity editor = Robolectric.buildActivity(AudioClipsActivity.class,
            shadowOf(host).getNextStartedActivity()).setup().get();
        // Loading is asynchronous. The timeline must end up with exactly the input path.
        TestHost.idleUntil(() -> !assetPaths().isEmpty(), 30000);
        assertEquals(Collections.singletonList(input.getPath()), assetPaths());
        return editor;
    }

    private static List<String> assetPaths() {
        List<String> paths = new ArrayList<>();
        // Paths come in lane order, then in asset order within each lane.
        for (HAEAudioLane lane : HuaweiAudioEditor.getInstance().getTimeLine().getAllAudioLane()) {
            for (HAEAsset asset : lane.getAssets()) {
                paths.add(asset.getPath());
            }
        }
        return paths;
    }

    /** The clip's track view (the clips top to bottom), which spans the timeline. */
    private static WaveTrackView track(Activity activity, int index) {
        // find walks depth-first, parents first, so index counts tracks in tree order.
        return (WaveTrackView) find(activity.getWindow().getDecorView(), WaveTrackView.class).get(index);
    }

    /** The first clip's time (ms) at the window's x, at the scale its lanes draw (a screen width's time). */
    private static double timeAt(Activity activity, float x) {
        WaveTrackView track = track(activity, 0);
        int[] at = new int[2];
        track.getLocationInWindow(at);
        int screen = activity.getWindow().getDecorView().getWidth();
        // Subtracting the track's window left, its start x and its handle width gives pixels into
        // the clip. Multiplying by visibleDuration over the screen width turns pixels into ms. For
        // example, 360 px on the 720 px screen is half the visible duration.
        return (x - at[0] - track.getStartX() - track.handleWidth) * track.getVisibleDuration() / screen;
    }

    private static double timeUnderPlayhead(Activity activity) {
        // The playhead sits at the window's horizontal middle.
        return timeAt(activity, activity.getWindow().getDecorView().getWidth() / 2f);
    }

    /** A tap on the middle of the clip (a press that does not move): its view spans the whole timeline. */
    private static void tapClip(WaveTrackView track) {
        // The clip's middle as a fraction of the track's width. A drag with the same start and end
        // is a press that does not move.
        float at = (float) ((track.getStartX() + track.getContentWidth() / 2) / track.getWidth());
        Finger.drag(track, at, at);
    }

    /** The editor menu's button with the given title. */
    private static View menuButton(Activity activity, int title) {
        String text = activity.getString(title);
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.audio_menu_item_fragment).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Other views and partial matches are dropped; only a Button whose text equals the title
        // exactly is kept.
        found.removeIf(view -> !(view instanceof Button) || !text.contentEquals(((Button) view).getText()));
        assertFalse(text, found.isEmpty());
        return found.get(0);
    }

    /** The views of the given type, top to bottom. */
    private static List<View> find(View view, Class<?> type) {
        List<View> found = new ArrayList<>();
        // The view is added before its children, which gives top-to-bottom tree order.
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Opens the export screen from the editor, saves, and returns the file the kit reports. */
    private static File export(AudioClipsActivity editor) throws Exception {
        AudioInfo[] exported = new AudioInfo[1];
        // A failure leaves exported[0] null, so the wait below ends and assertNotNull fails the
        // test.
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
        // Save must start AudioExportActivity, which is then built from that intent.
        Finger.tap(editor.findViewById(R.id.tv_save));
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(AudioExportActivity.class.getName(), next.getComponent().getClassName());
        AudioExportActivity activity = Robolectric.buildActivity(AudioExportActivity.class, next).setup().get();
        // The export screen's save button starts the export that the callback reports.
        Finger.tap(activity.findViewById(R.id.save_audio_export_fragment));

        TestHost.idleUntil(() -> exported[0] != null, 30000);
        assertNotNull(exported[0]);
        return new File(exported[0].getAudioPath());
    }

    /** The file's samples, mono at 8 kHz (16 kHz for the balance check) after the given ffmpeg filter. */
    private static ShortBuffer pcm(File file, String filter) throws Exception {
        // The rate follows the filter: 8000 Hz only for "anull", 32000 Hz for every filtered read.
        // The decoded file always goes to the same out.pcm.
        File pcm = TestHost.ffmpeg("-i", file.getPath(), "-af", filter, "-ac", "1",
            "-ar", "anull".equals(filter) ? "8000" : "32000", "-f", "s16le",
            new File(TestHost.STORAGE, "out.pcm").getPath());
        return ByteBuffer.wrap(Files.readAllBytes(pcm.toPath())).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
    }

    private static int peak(ShortBuffer samples, int from, int to) {
        // Indices past the buffer's limit throw, and an empty range fails at getAsInt.
        return IntStream.range(from, to).map(i -> Math.abs(samples.get(i))).max().getAsInt();
    }

    /** The level above 4 kHz over the level below 1.5 kHz, between 0.5 s and 2.5 s. */
    private static double highsOverMids(File file) throws Exception {
        // Each filter is applied twice for a steeper slope, so little of the other tone leaks
        // through.
        return rms(pcm(file, "highpass=f=4000,highpass=f=4000")) / rms(pcm(file, "lowpass=f=1500,lowpass=f=1500"));
    }

    private static double rms(ShortBuffer samples) {
        // At 32 kHz, samples 16000–80000 are 0.5–2.5 s. The result is the square root of the sum,
        // not divided by the count, so only ratios over this same range mean anything. A file
        // under 2.5 s throws.
        return Math.sqrt(IntStream.range(16000, 80000).mapToDouble(i -> (double) samples.get(i) * samples.get(i)).sum());
    }
}

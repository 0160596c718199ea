/*
 * Runs each video tool end to end under Robolectric on clips generated with the real ffmpeg
 * through TestHost. Each clip is reached through the app's pickers and configured by tapping views
 * and bottom-sheet rows. The written outputs are then checked with TestHost.probe for codec, size
 * and duration. Helpers share the static output folders and the PreferenceStore usage counters,
 * which the tests poll to know that a job got through to its end. Every test relies on setUp
 * running before any screen is opened.
 */
package com.talritor.noisereduction.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import cn.jzvd.JZMediaSystem;

import com.talritor.noisereduction.Finger;
import com.talritor.noisereduction.R;
import com.talritor.noisereduction.TestHost;
import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.databinding.ActivityVideoAddAudioBinding;
import com.talritor.noisereduction.databinding.ActivityVideoBatchExtractAudioBinding;
import com.talritor.noisereduction.databinding.ActivityVideoCutTimeBinding;
import com.talritor.noisereduction.databinding.ActivityVideoExtractaudioBinding;
import com.talritor.noisereduction.databinding.ActivityVideoFormatBinding;
import com.talritor.noisereduction.databinding.ActivityVideoPlayBinding;
import com.talritor.noisereduction.databinding.ActivityVideoStepBinding;
import com.talritor.noisereduction.databinding.DialogConfirmBinding;
import com.talritor.noisereduction.databinding.DialogRenameBinding;
import com.talritor.noisereduction.ui.activity.PhoneVideoFileListActivity;
import com.talritor.noisereduction.ui.activity.video.VideoAddAudioActivity;
import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity;
import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity;
import com.talritor.noisereduction.ui.activity.video.VideoCutTimeActivity;
import com.talritor.noisereduction.ui.activity.video.VideoExtractAudioActivity;
import com.talritor.noisereduction.ui.activity.video.VideoFormatActivity;
import com.talritor.noisereduction.ui.activity.video.VideoListActivity;
import com.talritor.noisereduction.ui.activity.video.VideoMultiListActivity;
import com.talritor.noisereduction.ui.activity.video.VideoStepActivity;
import com.talritor.noisereduction.view.ConfirmDialog;
import com.talritor.noisereduction.view.HintDialog;
import com.talritor.noisereduction.view.ReNameDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.share2.LiveDataBus;
import app.share2.PreferenceStore;
import media.MediaScanner;

/** The FFmpeg video jobs, each from the screen the user starts it on, on a short real video. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    /**
     * Folder where the single and batch audio-extraction outputs are looked for.
     */
    private static final File MUSIC_OUT = new File(TestHost.STORAGE, "Music/Conver");
    /**
     * Folder where the trim, speed, add-music, single-format and batch mp4 outputs are looked for;
     * batch avi output goes elsewhere.
     */
    private static final File VIDEO_OUT = new File(TestHost.STORAGE, "DCIM/Conver");

    @Before
    public void setUp() {
        // Comes before the limit is stored, so the value below is the last one written before the
        // test runs.
        TestHost.setUp();
        // The start's config allows some free uses of each feature.
        PreferenceStore.putValue(5, "MAX_TIMES");
    }

    /** A 3 s 320x240 clip (test pattern with a sine soundtrack) in the camera folder, with its media row. */
    private static File video(String name) throws Exception {
        // Both sources last 3 s and -shortest stops the mux at the shorter stream, which is why
        // the later duration checks expect 3.0 within 0.3.
        File file = TestHost.ffmpeg("-f", "lavfi", "-i", "testsrc=size=320x240:rate=25:duration=3", "-f", "lavfi",
                "-i", "sine=frequency=440:duration=3", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest",
                new File(TestHost.STORAGE, "DCIM/Camera/" + name).getPath());
        // The scan gives the clip a media row, which the list screens need in order to show it.
        TestHost.scan(file);
        return file;
    }

    /** The media picker of the tool tag with a.mp4 and b.mp4 checked, and the screen its next button opened. */
    private static Activity pickTwo(String tag) throws Exception {
        video("a.mp4");
        video("b.mp4");
        // INTENT_KER carries the tool tag, and the tag decides which batch screen the next button
        // opens.
        VideoMultiListActivity media = start(VideoMultiListActivity.class, new Intent().putExtra("INTENT_KER", tag));
        // The adapter fills asynchronously; waiting for exactly 2 rows makes sure both scanned
        // clips are listed before any row is tapped.
        TestHost.idleUntil(() -> media.adapter.getItemCount() == 2, 10000);
        // Tapped before the rows, so that the row taps that follow check the items.
        Finger.tap(media.getBinding().llCheck);
        tapRow(media.getBinding().viewList, 0);
        tapRow(media.getBinding().viewList, 1);
        Finger.tap(media.getBinding().tvNext);
        // Under Robolectric the next button only records an intent; opened turns it into a running
        // activity.
        return opened(media);
    }

    private static Activity opened(Activity from) throws Exception {
        // The intent is popped from the shadow. Its component class is built and set up (create,
        // start, resume) with that same intent, so the extras reach the new screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass fills in the component, so the activity receives an explicit intent that
        // carries the caller's extras.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** The files a job wrote into dir with the extension, once count of them exist and the counter under tag ran. */
    private static File[] outputs(File dir, String ext, int count, String tag) throws Exception {
        // A null tag skips the counter condition. Otherwise the job's counter must be above 0 as
        // well as the file count being reached, so a file that exists before its job has counted
        // does not end the wait. The limit is 60000 ms.
        TestHost.idleUntil(() -> (tag == null || PreferenceStore.getIntOrZero(tag) > 0) && list(dir, ext).length >= count, 60000);
        File[] files = list(dir, ext);
        // The message lists the files found, so too many (or, after a timeout, too few) can be
        // read straight off the failure.
        assertEquals(Arrays.toString(files), count, files.length);
        return files;
    }

    private static File[] list(File dir, String ext) {
        File[] files = dir.listFiles((d, n) -> n.endsWith(ext));
        // listFiles returns null when the folder does not exist, for example when no job has
        // created it yet; an empty array keeps the callers' length checks working.
        return files == null ? new File[0] : files;
    }

    /** Taps the row with the text in the sheet that is showing, then the sheet's confirm button. */
    private static void choose(String text) {
        // This takes the most recently shown dialog, so the call must follow the tap that opened
        // the sheet.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> rows = new ArrayList<>();
        sheet.findViewsWithText(rows, text, View.FIND_VIEWS_WITH_TEXT);
        // The match is the row's text label and its parent is tapped as the row; rows.get(0)
        // throws when no view shows the text.
        Finger.tap((View) rows.get(0).getParent());
        // The choice is then confirmed with the sheet's convert_btn.
        Finger.tap(sheet.findViewById(R.id.convert_btn));
    }

    @Test
    public void extractAudioFromOneVideo() throws Exception {
        video("clip.mp4");
        // Returns the screen of the given class that the list under this tag leads to once the
        // clip is chosen.
        VideoExtractAudioActivity activity = TestHost.pick(VideoListActivity.class, "VIDEO_TAG_EXTRACTAUDIO", VideoExtractAudioActivity.class);
        Finger.tap(((ActivityVideoExtractaudioBinding) activity.getBinding()).targetFormatLay);
        choose("m4a");
        Finger.tap(((ActivityVideoExtractaudioBinding) activity.getBinding()).saveVideo);

        // Passing the tag means the wait also needs the extraction counter to have been
        // incremented.
        File out = outputs(MUSIC_OUT, ".m4a", 1, "VIDEO_TAG_EXTRACTAUDIO")[0];
        assertEquals("aac", TestHost.probe(out, "a", "codec_name"));
        // An empty codec name for the video stream means the output carries audio only.
        assertEquals("", TestHost.probe(out, "v", "codec_name"));
        assertEquals(3.0, TestHost.duration(out), 0.3);
    }

    @Test
    public void batchExtractAudio() throws Exception {
        VideoBatchExtractAudioActivity activity = (VideoBatchExtractAudioActivity) pickTwo("VIDEO_TAG_EXTRACTAUDIO");
        Finger.tap(((ActivityVideoBatchExtractAudioBinding) activity.getBinding()).immediatelyConvertBtn);

        // Success comes after the scan of both whole outputs (their rows hold the full duration); the spinner is closed.
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog, 60000);
        // Reads back the media rows for the output folder; a duration of about 3000 ms in each row
        // shows that the scan saw the whole file.
        List<MediaInfo> rows = MediaScanner.loadAudio(activity, MUSIC_OUT.getPath());
        assertEquals(2, rows.size());
        for (MediaInfo row : rows) {
            assertEquals(3000, row.getDuration(), 300);
        }
        // The loading spinner must already be dismissed once the success dialog is up.
        assertFalse(activity.loadingDialog.isShowing());
        File[] outs = list(MUSIC_OUT, ".mp3");
        assertEquals(2, outs.length);
        for (File out : outs) {
            assertEquals("mp3", TestHost.probe(out, "a", "codec_name"));
            // No format or rate was chosen in this test, so these are the values the batch screen
            // produces by default.
            assertEquals("16000", TestHost.probe(out, "a", "sample_rate"));
        }
    }

    @Test
    public void convertOneVideoTo3gpWithItsSound() throws Exception {
        video("clip.mp4");
        VideoFormatActivity activity = TestHost.pick(VideoListActivity.class, "VIDEO_TAG_FORMAT", VideoFormatActivity.class);
        Finger.tap(((ActivityVideoFormatBinding) activity.getBinding()).targetFormatLay);
        choose("3gp");
        Finger.tap(((ActivityVideoFormatBinding) activity.getBinding()).immediatelyConvertBtn);

        File out = outputs(VIDEO_OUT, ".3gp", 1, "VIDEO_TAG_FORMAT")[0];
        // format_name can hold several comma-separated names; contains accepts any list that
        // includes 3gp.
        assertTrue(TestHost.probe(out, "format", "format_name").contains("3gp"));
        // the size read from the video, left untouched
        assertEquals("320", TestHost.probe(out, "v", "width"));
        // The source's aac track is carried into the 3gp file.
        assertEquals("aac", TestHost.probe(out, "a", "codec_name"));
        assertEquals(3.0, TestHost.duration(out), 0.3);
    }

    @Test
    public void batchConvertToAvi() throws Exception {
        VideoBatchFormatActivity activity = (VideoBatchFormatActivity) pickTwo("VIDEO_TAG_FORMAT");
        // The batch format screen is bound with ActivityVideoPlayBinding, so the casts follow that
        // layout and not the class name.
        Finger.tap(((ActivityVideoPlayBinding) activity.getBinding()).targetFormatLay);
        choose("avi");
        Finger.tap(((ActivityVideoPlayBinding) activity.getBinding()).immediatelyConvertBtn);

        // The screen counts the finished files from 1 on.
        TestHost.idleUntil(() -> activity.state == 3, 60000);
        // Batch avi output goes to the app's external video folder, not to VIDEO_OUT.
        File[] outs = list(activity.getExternalFilesDir("video"), ".avi");
        assertEquals(2, outs.length);
        for (File out : outs) {
            assertEquals("avi", TestHost.probe(out, "format", "format_name"));
            // The avi container still holds an h264 video stream.
            assertEquals("h264", TestHost.probe(out, "v", "codec_name"));
        }
    }

    @Test
    public void batchRenameOffersTheFirstFilesName() throws Exception {
        VideoBatchFormatActivity activity = (VideoBatchFormatActivity) pickTwo("VIDEO_TAG_FORMAT");
        Finger.tap(((ActivityVideoPlayBinding) activity.getBinding()).fileNameLay);
        // Reads the binding field straight from the dialog; the cast needs the last dialog shown
        // to be the rename dialog.
        DialogRenameBinding rename = (DialogRenameBinding) ((ReNameDialog) ShadowDialog.getLatestDialog()).binding;
        String name = rename.inputText.getText().toString();
        // Which checked clip comes first is not pinned down here, so either base name, without its
        // extension, passes.
        assertTrue(name, Arrays.asList("a", "b").contains(name));
    }

    @Test
    public void trimVideo() throws Exception {
        video("clip.mp4");
        VideoCutTimeActivity activity = TestHost.pick(VideoListActivity.class, "VIDEO_TAG_CUTTIME", VideoCutTimeActivity.class);
        // The display hands the player its surface, then the user drags the cut bar to 1 s - 3 s.
        JZMediaSystem player = (JZMediaSystem) ((ActivityVideoCutTimeBinding) activity.getBinding()).videoPlayer.mediaInterface;
        // The surface size matches the generated 320x240 clip.
        player.onSurfaceTextureAvailable(new SurfaceTexture(false), 320, 240);
        // One third of the bar on a 3 s clip is 1 s, so 2 s are left to export, which is the
        // duration checked below.
        Finger.drag(((ActivityVideoCutTimeBinding) activity.getBinding()).cutView, 0f, 1f / 3);
        Finger.tap(((ActivityVideoCutTimeBinding) activity.getBinding()).actionExport);

        File out = outputs(VIDEO_OUT, ".mp4", 1, "VIDEO_TAG_CUTTIME")[0];
        // Expects 3 s minus the 1 s cut from the start.
        assertEquals(2.0, TestHost.duration(out), 0.3);
        assertEquals("h264", TestHost.probe(out, "v", "codec_name"));
    }

    @Test
    public void changeVideoSpeed() throws Exception {
        video("clip.mp4");
        VideoStepActivity activity = TestHost.pick(VideoListActivity.class, "VIDEO_TAG_STEP", VideoStepActivity.class);
        // The bar runs from 0.0x to 2.0x; the user drags it to the end.
        Finger.drag(((ActivityVideoStepBinding) activity.getBinding()).prossStep, 0.5f, 1f);
        Finger.tap(((ActivityVideoStepBinding) activity.getBinding()).saveVideo);

        File out = outputs(VIDEO_OUT, ".mp4", 1, "VIDEO_TAG_STEP")[0];
        // 3 s at 2.0x gives 1.5 s.
        assertEquals(1.5, TestHost.duration(out), 0.3);
        assertEquals("aac", TestHost.probe(out, "a", "codec_name"));
    }

    @Test
    public void failedSpeedChangeShowsTheFailureHint() throws Exception {
        video("clip.mp4");
        VideoStepActivity activity = TestHost.pick(VideoListActivity.class, "VIDEO_TAG_STEP", VideoStepActivity.class);
        // The user drags the bar down to 0.0x: ffmpeg refuses the filter.
        Finger.drag(((ActivityVideoStepBinding) activity.getBinding()).prossStep, 0.5f, 0f);
        Finger.tap(((ActivityVideoStepBinding) activity.getBinding()).saveVideo);

        // There is no output file to wait for here; the hint dialog is the only sign that the
        // failure was handled, within 30000 ms.
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof HintDialog, 30000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof HintDialog);
        // The loading dialog may never have been created, hence the null check; if it exists it
        // must be closed.
        assertFalse(activity.loadingDialog != null && activity.loadingDialog.isShowing());
        // A failed job does not count as a use, so the counter stays at 0.
        assertEquals(0, (int) PreferenceStore.getIntOrZero("VIDEO_TAG_STEP"));
    }

    @Test
    public void addBackgroundMusic() throws Exception {
        video("clip.mp4");
        // The song lasts 5 s, longer than the 3 s clip; the 3.0 duration check below shows the
        // output keeps the video's length.
        File music = TestHost.ffmpeg("-f", "lavfi", "-i", "sine=frequency=1000:duration=5",
                new File(TestHost.STORAGE, "Music/song.mp3").getPath());
        VideoAddAudioActivity activity = TestHost.pick(VideoListActivity.class, "VIDEO_TAG_ADDAUDIO", VideoAddAudioActivity.class);
        // The audio list hands the chosen song back on this channel.
        LiveDataBus.get("ADD_AUDIO_PATH").postValue(music.getPath());
        // The condition never holds, so this simply runs the looper for 200 ms to let the posted
        // path reach the screen's observer.
        TestHost.idleUntil(() -> false, 200);
        assertEquals("song.mp3", ((ActivityVideoAddAudioBinding) activity.getBinding()).tvAudioName.getText().toString());
        // The volume control is expected to be visible once a song has been set.
        assertTrue(((ActivityVideoAddAudioBinding) activity.getBinding()).viewAudioVol.isShown());
        Finger.tap(((ActivityVideoAddAudioBinding) activity.getBinding()).saveVideo);

        File out = outputs(VIDEO_OUT, ".mp4", 1, "VIDEO_TAG_ADDAUDIO")[0];
        assertEquals("h264", TestHost.probe(out, "v", "codec_name"));
        assertEquals("2", TestHost.probe(out, "a", "channels"));
        assertEquals(3.0, TestHost.duration(out), 0.3);
    }

    /** Two videos checked in the media list, then in the phone's folders: each batch ends in two whole, listed files. */
    @Test
    public void batchFormatFromEachPicker() throws Exception {
        VideoBatchFormatActivity first = (VideoBatchFormatActivity) pickTwo("VIDEO_TAG_FORMAT");
        ActivityVideoPlayBinding binding = (ActivityVideoPlayBinding) first.getBinding();
        // 原分辨率 is the size the screen read, width*height; then a tapped preset is the outputs' size.
        Finger.tap(binding.resolutionLay);
        // Confirming the resolution sheet without tapping a row keeps the original size.
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.convert_btn));
        // 320*240 is the width*height of the generated clip.
        assertEquals("320*240", binding.videoResolution.getText().toString());
        Finger.tap(binding.resolutionLay);
        choose("640*480");
        // First run: counter at 1 and two outputs.
        batchEnds(first, 1);
        for (File out : list(VIDEO_OUT, ".mp4")) {
            // The chosen preset scales both outputs to 640x480, unlike the single convert, which
            // kept width 320.
            assertEquals("640x480", TestHost.probe(out, "v", "width") + "x" + TestHost.probe(out, "v", "height"));
        }

        // Second route to the same batch screen, the phone file browser under the same tool tag.
        PhoneVideoFileListActivity phone = start(PhoneVideoFileListActivity.class, new Intent().putExtra("INTENT_KER", "VIDEO_TAG_FORMAT"));
        for (String name : new String[]{"DCIM", "Camera", "a.mp4", "b.mp4"}) {
            // Each name is looked up among the current items, so the first two taps go into DCIM
            // and then Camera before the two files are checked. A missing name gives index -1, and
            // tapRow then fails on a null view holder.
            tapRow(phone.getBinding().recyclerView, phone.items.stream().map(i -> i.getData().getFileName()).collect(Collectors.toList()).indexOf(name));
        }
        Finger.tap(phone.getBinding().btnNext);
        VideoBatchFormatActivity batch = (VideoBatchFormatActivity) opened(phone);
        // a row ends in its file's date
        TextView info = ((ActivityVideoPlayBinding) batch.getBinding()).rlVideo.getChildAt(0).findViewById(R.id.viewElse);
        // The clips were generated during this test, so their file date is today's.
        assertTrue(info.getText().toString(), info.getText().toString().endsWith(new SimpleDateFormat("yyyy/MM/dd").format(new Date())));
        // Second run: the counter is 2, and VIDEO_OUT now holds four converted files, including
        // the two from the first run.
        batchEnds(batch, 2);
    }

    private static void tapRow(RecyclerView list, int position) {
        // Runs the main looper for 100 ms so that pending layout creates the row's view holder;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Finger.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The batch screen a picker opened, run: its success dialog, the count, and two more whole files with media rows. */
    private static void batchEnds(VideoBatchFormatActivity batch, int run) throws Exception {
        // Remembered so that the wait below ignores a ConfirmDialog left over from an earlier run.
        Dialog before = ShadowDialog.getLatestDialog();
        Finger.tap(((ActivityVideoPlayBinding) batch.getBinding()).immediatelyConvertBtn);

        // Waits up to 90000 ms for a new ConfirmDialog that is not the one remembered above.
        TestHost.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof ConfirmDialog, 90000);
        ConfirmDialog done = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("转换成功", ((DialogConfirmBinding) done.binding).tvTitle.getText().toString());
        // The batch counter counts completed runs, so it equals run.
        assertEquals(run, (int) PreferenceStore.getIntOrZero("VIDEO_TAG_FORMAT_BATCH"));
        Set<String> rows = new HashSet<>();
        // Collects every DATA path in the video media table, so each output can be checked for its
        // media row.
        try (Cursor c = batch.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
            }
        }
        // Matches only the name fragment the batch job puts into its mp4 outputs.
        File[] outs = VIDEO_OUT.listFiles((d, n) -> n.contains("视频转格式") && n.endsWith(".mp4"));
        // Each run adds two files, so after run n there are 2n.
        assertEquals(2 * run, outs.length);
        for (File out : outs) {
            assertTrue(out.getName(), rows.contains(out.getPath()));
            assertEquals(3.0, TestHost.duration(out), 0.3);
            assertEquals("aac", TestHost.probe(out, "a", "codec_name"));
        }
        // Closes the success dialog so the next run starts with no dialog open.
        Finger.tap(((DialogConfirmBinding) done.binding).viewConfirm);
    }

}

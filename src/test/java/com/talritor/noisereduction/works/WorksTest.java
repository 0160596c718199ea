/*
 * Exercises the works screens under Robolectric: the audio and video lists hosted by WorkFragment,
 * their sort dialog, edit mode with tick, cancel and delete, the preview screens' rename dialog,
 * sharing through a content URI, and ThirdPartyActivity copying a file another app sends. Inputs
 * are short ffmpeg lavfi sine or colour clips, written to Music/Conver for audio and the app's
 * external video folder for video; audio inputs are also scanned into the media database.
 * worksHome attaches a WorkFragment to a bare activity, worksTab posts REFRESH_AUDIO_LIST and
 * waits for the audio list's count, and videoTab taps the second tab and pumps the pager. Dialogs
 * are read with ShadowDialog.getLatestDialog, so each must be the last one shown when it is read.
 */
package com.talritor.noisereduction.works;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.talritor.noisereduction.Finger;
import com.talritor.noisereduction.R;
import com.talritor.noisereduction.TestHost;
import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.databinding.DialogConfirmBinding;
import com.talritor.noisereduction.databinding.DialogRenameBinding;
import com.talritor.noisereduction.databinding.FragmentFolderListBinding;
import com.talritor.noisereduction.databinding.FragmentWorkBinding;
import com.talritor.noisereduction.databinding.SortDialogBinding;
import com.talritor.noisereduction.ui.activity.HomeActivity;
import com.talritor.noisereduction.ui.activity.ThirdPartyActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioShowActivity;
import com.talritor.noisereduction.ui.activity.audio.AudioStepActivity;
import com.talritor.noisereduction.ui.activity.video.VideoShowActivity;
import com.talritor.noisereduction.ui.fragment.MediaListFragment;
import com.talritor.noisereduction.ui.fragment.VideoListFragment;
import com.talritor.noisereduction.ui.fragment.WorkFragment;
import com.talritor.noisereduction.view.ConfirmDialog;
import com.talritor.noisereduction.view.ReNameDialog;
import com.talritor.noisereduction.view.SortDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.share2.LiveDataBus;
import app.share2.PreferenceStore;
import util.FileUtils;

/** My works: listing, sort, rename, delete, share, a job's output; and importing a file shared from another app. */
@RunWith(RobolectricTestRunner.class)
public class WorksTest {
    /**
     * Audio works live here, and the rename and delete tests check files in this folder directly.
     */
    private static final File MUSIC_OUT = new File(TestHost.STORAGE, "Music/Conver");

    @Before
    public void setUp() {
        // Runs before each test, ahead of any file written under TestHost.STORAGE.
        TestHost.setUp();
    }

    /** An audio work as the jobs leave it: the file in Music/Conver, scanned into the media database. */
    private static File work(String name, double seconds) throws Exception {
        // libmp3lame makes a real mp3, and seconds may be fractional, e.g. 0.2 in the twelve-row
        // scroll test.
        File file = TestHost.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:a", "libmp3lame",
                new File(MUSIC_OUT, name).getPath());
        // Scanning gives the file a media row, as a job's output has.
        TestHost.scan(file);
        return file;
    }

    /** A video work as the video jobs leave it: a short red clip in this app's video folder. */
    private static File videoWork(String name) throws Exception {
        // A 0.2 s solid red 32x32 clip; isRed later looks for this red in the tile's thumbnail.
        return TestHost.ffmpeg("-f", "lavfi", "-i", "color=c=red:size=32x32:duration=0.2",
                new File(RuntimeEnvironment.getApplication().getExternalFilesDir("video"), name).getPath());
    }

    /** The works tab in an activity, loaded as after a job (the jobs post REFRESH_AUDIO_LIST). */
    private static MediaListFragment worksTab(int expected) throws Exception {
        WorkFragment work = worksHome();
        MediaListFragment list = null;
        for (Fragment f : work.getChildFragmentManager().getFragments()) {
            if (f instanceof MediaListFragment) {
                list = (MediaListFragment) f;
            }
        }
        // The child list is found by type, and the last match wins; fragment copies it so the
        // lambda gets an effectively final value.
        MediaListFragment fragment = list;
        // Posting the refresh event reloads the list, as after a job. The wait then runs the
        // looper until the adapter holds exactly expected rows, for at most 10 s.
        LiveDataBus.get("REFRESH_AUDIO_LIST").postValue("REFRESH_AUDIO_LIST");
        TestHost.idleUntil(() -> fragment.audioAdapter.getItems().size() == expected, 10000);
        return fragment;
    }

    /** The works tab as the home screen holds it, with its audio and video lists. */
    private static WorkFragment worksHome() {
        // A plain AppCompatActivity hosts the fragment, so no home screen code runs; commitNow
        // attaches the fragment before it is returned.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WorkFragment work = new WorkFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, work).commitNow();
        return work;
    }

    /** The second tab of the works tab, the video works, once it lists the count; the pager scrolls to it frame by frame. */
    private static VideoListFragment videoTab(WorkFragment work, int expected) throws Exception {
        // Index 1 of fragments is the video list. Its count is awaited before the tab is tapped,
        // so its items load without the tab being shown.
        VideoListFragment videos = (VideoListFragment) work.fragments.get(1);
        TestHost.idleUntil(() -> videos.adapter.getItems().size() == expected, 10000);
        FragmentWorkBinding tabs = (FragmentWorkBinding) work.getBinding();
        // The second child of the tab strip is the video tab's view.
        Finger.tap(((ViewGroup) tabs.tabLayout.getChildAt(0)).getChildAt(1));
        // 60 frames of 16 ms is about 1 s of pager animation; computeScroll moves the scroller on
        // each frame so the page ends fully on screen.
        for (int frame = 0; frame < 60; frame++) {
            tabs.fg1viewPager.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        return videos;
    }

    /**
     * Display names in adapter order, which the sort assertions compare.
     */
    private static List<String> names(MediaListFragment fragment) {
        List<String> names = new ArrayList<>();
        for (MediaInfo item : fragment.audioAdapter.getItems()) {
            names.add(item.getDisplayName());
        }
        return names;
    }

    @Test
    public void worksAreListedAndSorted() throws Exception {
        // The names and the lengths run in different orders, so a sort by name cannot pass by
        // matching creation order or length.
        work("b.mp3", 1);
        work("a.mp3", 3);
        work("c.mp3", 2);
        MediaListFragment fragment = worksTab(3);

        FragmentFolderListBinding binding = (FragmentFolderListBinding) fragment.getBinding();
        Finger.tap(binding.sortLay);
        SortDialog sort = (SortDialog) ShadowDialog.getLatestDialog();
        // After this sort by name the rows read c, b, a, so the dialog's first name sort is
        // descending.
        Finger.tap(((SortDialogBinding) sort.binding).fileNameLay);
        assertEquals(List.of("c.mp3", "b.mp3", "a.mp3"), names(fragment));
        assertEquals("名称", binding.sortShow.getText().toString());
        // The date row twice: the other way round, still by date.
        for (int tap = 0; tap < 2; tap++) {
            // The first dialog's binding is tapped each time, so this depends on the sort row
            // reopening that same dialog.
            Finger.tap(binding.sortLay);
            Finger.tap(((SortDialogBinding) sort.binding).createDataLay);
        }
        assertEquals("日期", binding.sortShow.getText().toString());
    }

    @Test
    public void aJobsOutputShowsInTheWorksTabRightAfterTheJob() throws Exception {
        // Index 0 of fragments is the audio works list. It is taken before any output exists, so
        // the row must arrive through the job's own refresh.
        MediaListFragment list = (MediaListFragment) worksHome().fragments.get(0);
        File in = TestHost.ffmpeg("-f", "lavfi", "-i", "sine=duration=2", new File(TestHost.STORAGE, "Music/song.mp3").getPath());
        PreferenceStore.putValue(3, "MAX_TIMES");
        AudioStepActivity job = Robolectric.buildActivity(AudioStepActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioStepActivity.class).putExtra("type", in.getPath())).setup().get();
        Finger.tap(job.getBinding().saveVideo);
        // Waits up to 60 s for the ffmpeg job to finish and the list to gain a row; the job's
        // output is then the only entry.
        TestHost.idleUntil(() -> !list.audioAdapter.getItems().isEmpty(), 60000);
        assertEquals(List.of("音频变速.mp3"), names(list));
    }

    /**
     * Native graphics give real bitmaps, so isRed can read the thumbnail's pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void videoWorksSortByNameBothWays_oneIsDeleted_anotherRenamed() throws Exception {
        PreferenceStore.putValue(true, "TAG_PERMISSION");
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir("video");
        for (String name : new String[]{"b.mp4", "a.mp4", "c.mp4"}) {
            videoWork(name);
        }
        VideoListFragment videos = videoTab(worksHome(), 3);
        FragmentFolderListBinding binding = (FragmentFolderListBinding) videos.getBinding();
        List<String> order = new ArrayList<>();
        // Two taps on the name row: the first gives c, b, a and the second reverses it, so order
        // gathers six names over both passes.
        for (int tap = 0; tap < 2; tap++) {
            Finger.tap(binding.sortLay);
            Finger.tap(((SortDialogBinding) ((SortDialog) ShadowDialog.getLatestDialog()).binding).fileNameLay);
            for (MediaInfo item : videos.adapter.getItems()) {
                order.add(item.getDisplayName());
            }
        }
        assertEquals(List.of("c.mp4", "b.mp4", "a.mp4", "a.mp4", "b.mp4", "c.mp4"), order);
        // A work's tile shows the video's own red frame (drawn as a device draws), not the placeholder.
        ImageView tile = binding.viewList.getChildAt(0).findViewById(R.id.viewImg);
        // The thumbnail loads asynchronously, so wait until its centre pixel turns red.
        TestHost.idleUntil(() -> isRed(tile), 10000);
        assertTrue(isRed(tile));

        // Edit mode, tick the last work, 取消; edit mode, tick the first work, delete, confirm: only it goes.
        Finger.tap(binding.videoEdit);
        // Row 2 is ticked, then edit mode is left through the cancel text, which must clear that
        // tick so that only row 0 is deleted.
        Finger.tap(binding.viewList.getChildAt(2).findViewById(R.id.deletle_cb));
        Finger.tap(binding.editText);
        Finger.tap(binding.videoEdit);
        // After the ascending pass row 0 is a.mp4, so a.mp4 is the one deleted.
        Finger.tap(binding.viewList.getChildAt(0).findViewById(R.id.deletle_cb));
        Finger.tap(binding.deletleLayout);
        Finger.tap(((DialogConfirmBinding) ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding).viewConfirm);
        assertFalse(new File(folder, "a.mp4").exists());
        // Only b.mp4 and c.mp4 remain.
        assertEquals(2, videos.adapter.getItems().size());

        // The preview of the next work, renamed: its title is the new name with the file's extension.
        Finger.tap(binding.viewList.getChildAt(0));
        // The tap only records the started intent, and the preview activity is then built from
        // that intent by hand.
        VideoShowActivity show = Robolectric.buildActivity(VideoShowActivity.class,
                shadowOf(videos.requireActivity()).getNextStartedActivity()).setup().get();
        Finger.tap(show.getBinding().viewRename);
        DialogRenameBinding rename = (DialogRenameBinding) ((ReNameDialog) ShadowDialog.getLatestDialog()).binding;
        rename.inputText.setText("holiday cut");
        Finger.tap(rename.viewConfirm);
        assertEquals("holiday cut.mp4", show.getBinding().tvTitle.getText().toString());
    }

    /** In each list of 12 works: edit mode, tick the first, swipe to the end and back; the row shows its tick again. */
    @Test
    public void aTickedWorkKeepsItsTickAfterTheListScrolls() throws Exception {
        PreferenceStore.putValue(true, "TAG_PERMISSION");
        File song = work("song 01.mp3", 0.2);
        File clip = videoWork("clip 01.mp4");
        // Copies numbered 02 to 12 join the originals, for twelve rows in each list; only the
        // audio copies are scanned.
        for (int n = 2; n <= 12; n++) {
            File copy = new File(MUSIC_OUT, String.format("song %02d.mp3", n));
            Files.copy(song.toPath(), copy.toPath());
            TestHost.scan(copy);
            Files.copy(clip.toPath(), new File(clip.getParentFile(), String.format("clip %02d.mp4", n)).toPath());
        }
        MediaListFragment audio = worksTab(12);
        tickScrollAndBack((FragmentFolderListBinding) audio.getBinding());
        // getParentFragment gives the same WorkFragment, so the video check runs in the same
        // activity after the audio one.
        tickScrollAndBack((FragmentFolderListBinding) videoTab((WorkFragment) audio.getParentFragment(), 12).getBinding());
    }

    private static void tickScrollAndBack(FragmentFolderListBinding binding) {
        Finger.tap(binding.videoEdit);
        Finger.tap(binding.viewList.getChildAt(0).findViewById(R.id.deletle_cb));
        // Six drags over half the list's height each way: finger up from 0.6 to 0.1 first,
        // scrolling toward the end, then down back to the top.
        for (float[] swipe : new float[][]{{0.6f, 0.1f}, {0.1f, 0.6f}}) {
            for (int n = 0; n < 6; n++) {
                Finger.drag(binding.viewList, 0.5f, swipe[0], 0.5f, swipe[1]);
            }
            // first the first row's view is gone, then it is back
            assertEquals(swipe[0] < 0.5f, binding.viewList.findViewHolderForAdapterPosition(0) != null);
        }
        // The first pass showed the row's holder was gone, so the tick seen now comes from binding
        // that row again.
        assertTrue(binding.viewList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deletle_cb).isSelected());
    }

    @Test
    public void renameOffersTheFileNameAndKeepsItsFolder() throws Exception {
        File old = work("take.mp3", 1);
        byte[] bytes = Files.readAllBytes(old.toPath());
        AudioShowActivity show = Robolectric.buildActivity(AudioShowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioShowActivity.class).putExtra("INTENT_KER", old.getPath())).setup().get();
        // The player's clock: the total time is the file's, 1 s.
        assertEquals("00:01", show.getBinding().endTime.getText().toString());
        Finger.tap(show.getBinding().viewRename);
        DialogRenameBinding rename = (DialogRenameBinding) ((ReNameDialog) ShadowDialog.getLatestDialog()).binding;
        assertEquals("take", rename.inputText.getText().toString());
        // append adds to the offered text, giving take2.
        rename.inputText.append("2");
        Finger.tap(rename.viewConfirm);
        assertEquals("take2.mp3", show.getBinding().tvTitle.getText().toString());
        assertFalse(old.exists());
        // Equal bytes show the file was moved, not re-encoded, and it stays in Music/Conver.
        assertArrayEquals(bytes, Files.readAllBytes(new File(MUSIC_OUT, "take2.mp3").toPath()));
    }

    @Test
    public void renameAndDeleteChangeTheFolderAndTheList() throws Exception {
        File old = work("take.mp3", 1);
        byte[] bytes = Files.readAllBytes(old.toPath());
        MediaListFragment fragment = worksTab(1);

        // setCurrentPath picks the item that onRename acts on; onRename takes a bare name and the
        // .mp3 extension is kept.
        fragment.setCurrentPath(old.getPath());
        fragment.onRename("renamed");
        File renamed = new File(MUSIC_OUT, "renamed.mp3");
        assertFalse(old.exists());
        assertArrayEquals(bytes, Files.readAllBytes(renamed.toPath()));
        // The list refreshes by itself after the rename, so wait for the new name to appear.
        TestHost.idleUntil(() -> names(fragment).contains("renamed.mp3"), 10000);
        assertEquals(List.of("renamed.mp3"), names(fragment));

        // Edit mode, tick the item, 取消: a delete in the next edit mode keeps it.
        FragmentFolderListBinding binding = (FragmentFolderListBinding) fragment.getBinding();
        Finger.tap(binding.videoEdit);
        Finger.tap(binding.viewList.getChildAt(0).findViewById(R.id.deletle_cb));
        Finger.tap(binding.editText);
        Finger.tap(binding.videoEdit);
        // The cancel above cleared the tick, so no item is ticked when this delete is confirmed,
        // and the file survives.
        Finger.tap(binding.deletleLayout);
        Finger.tap(((DialogConfirmBinding) ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding).viewConfirm);
        assertTrue(renamed.exists());
        // Edit mode, tick the item, delete, confirm.
        Finger.tap(binding.videoEdit);
        Finger.tap(binding.viewList.getChildAt(0).findViewById(R.id.deletle_cb));
        Finger.tap(binding.deletleLayout);
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        Finger.tap(((DialogConfirmBinding) confirm.binding).viewConfirm);
        assertFalse(renamed.exists());
        assertTrue(fragment.audioAdapter.getItems().isEmpty());
    }

    @Test
    public void shareOffersTheFileThroughThisAppsProvider() throws Exception {
        File file = work("share.mp3", 1);
        MediaListFragment fragment = worksTab(1);

        // onMove is the share action here: it starts a chooser that wraps a send intent.
        fragment.onMove(file.getPath());
        Intent chooser = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The stream URI sits inside the intent that the chooser wraps.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.talritor.noisereduction.fileprovider", uri.getAuthority());
        // Reading the URI through the content resolver gives the file's exact bytes, so the
        // provider maps it to this file.
        assertArrayEquals(Files.readAllBytes(file.toPath()),
                RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri).readAllBytes());

        // The edit dialog's delete (onShare): the file and its row go.
        fragment.onShare(file.getPath());
        assertFalse(file.exists());
        assertTrue(fragment.audioAdapter.getItems().isEmpty());
    }

    /** A job's output row, made before its file is written, of a job that then failed: the list writes no file. */
    @Test
    public void aFailedJobsRowMakesNoFile() throws Exception {
        work("done.mp3", 1);
        // createFile gives a row named failed.mp3 before any file exists, and here nothing ever
        // writes it; the list then shows two rows.
        FileUtils.createFile(RuntimeEnvironment.getApplication(), ".mp3", "failed");
        MediaListFragment fragment = worksTab(2);
        assertTrue(names(fragment).contains("failed.mp3"));
        // Listing and refreshing the works must not create the missing file.
        assertFalse(new File(MUSIC_OUT, "failed.mp3").exists());
    }

    @Test
    public void aSharedFileIsCopiedIntoMusicByItsLastNameThenHome() throws Exception {
        // The bytes of a real mp3 are what the shared stream serves.
        byte[] bytes = Files.readAllBytes(TestHost.ffmpeg("-f", "lavfi", "-i", "sine=duration=1", "-c:a", "libmp3lame",
                new File(TestHost.STORAGE, "Download/song.mp3").getPath()).toPath());
        // The last segment Memo%202.mp3 decodes to "Memo 2.mp3"; the copy is expected under a
        // prefix plus that name in lower case.
        Uri uri = Uri.parse("content://com.other.messenger.fileprovider/shared/voice/Memo%202.mp3");
        // The shadow resolver answers openInputStream on this URI with these bytes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        Intent send = new Intent(Intent.ACTION_SEND).setType("audio/mpeg").putExtra(Intent.EXTRA_STREAM, uri);

        ThirdPartyActivity activity = Robolectric.buildActivity(ThirdPartyActivity.class, send).setup().get();
        File copied = new File(TestHost.STORAGE, "Music/文件分享_memo 2.mp3");
        // The copy runs on a thread and posts the way home 500 ms later on the main looper.
        TestHost.idleUntil(() -> {
            // Each check moves the main looper 100 ms on, so the post delayed by 500 ms runs
            // within a few checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(activity).peekNextStartedActivity() != null;
        }, 10000);
        assertArrayEquals(bytes, Files.readAllBytes(copied.toPath()));
        // getNextStartedActivity takes the intent that peekNextStartedActivity only looked at.
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The picture's centre is red (the red video's frame), not the placeholder. */
    private static boolean isRed(ImageView view) {
        // Until the thumbnail loads the view may hold a drawable that is not a bitmap, which
        // counts as not red.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap picture = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int pixel = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        // Red above 240 and green below 16 allows small colour shifts in the decoded frame of the
        // pure red clip.
        return Color.red(pixel) > 240 && Color.green(pixel) < 16;
    }
}

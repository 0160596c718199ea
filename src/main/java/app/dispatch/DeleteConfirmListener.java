/*
 * Routes many unrelated callback interfaces through one class. The kind field, fixed at
 * construction, selects what each multi-case method does, and target holds the object that method
 * casts and acts on. The int constructor builds a stack, a stage list or an open database. The hex
 * constructor stores a derived key, the Dialog constructor stores and shows a dialog, and the
 * general constructor takes any pair. Methods cast target without checking, so each method must be
 * called on an instance built for it, or the cast throws ClassCastException. getInstance shares
 * one lazily built kind-0 instance that holds the database.
 */
package app.dispatch;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.m.x.e_2;
import com.bytedance.sdk.component.utils.mj;
import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.bean.MultipleItem;
import com.talritor.noisereduction.ui.activity.PayVipActivity;
import com.talritor.noisereduction.ui.activity.PhoneAudioFileListActivity;
import com.talritor.noisereduction.ui.activity.PhoneVideoFileListActivity;
import com.talritor.noisereduction.ui.adapter.WorkAudioAdapter;
import com.talritor.noisereduction.ui.adapter.WorkVideoAdapter;
import com.talritor.noisereduction.ui.fragment.MediaListFragment;
import com.talritor.noisereduction.ui.fragment.VideoListFragment;
import com.talritor.noisereduction.view.JZVideoPlayer;
import com.ss.android.socialbase.downloader.eg.g_2;
import com.ss.android.socialbase.downloader.u.t_2;

import app.util.CommonUtils;
import util.FileUtils;

import app.ad.ClickEventSwitch;
import app.attestation.UnsupportedAttestationException;
import logging.ParcelReader;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.click.ConfirmListener;
import app.events.EventHandler;
import app.factory.ObjectFactory;
import app.lifecycle.Releasable;
import app.listeners.ActivityCallbacks;
import app.pipeline.Stage;
import app.download2.DownloadEnvironment;
import app.task.DeleteFilesTask;
import app.share2.PreferenceStore;
import app.ui.Showable;

import codec.HexUtil;

import java.io.File;
import java.io.PrintWriter;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Stack;

import org.json.JSONObject;

public final class DeleteConfirmListener implements Showable, ClickEventSwitch, ObjectFactory, EventHandler, g_2, Releasable, ConfirmListener {
  // Selects which behaviour each callback performs and what target holds.
  public final int kind;
  /**
   * Read by every method through a cast. It is null when the database fails to open or when the
   * Dialog constructor gets null.
   */
  public Object target;
  /**
   * Volatile so that the double-checked locking in getInstance never hands another thread a
   * reference before the constructor's writes are visible.
   */
  public static volatile DeleteConfirmListener instance = null;
  public static DeleteConfirmListener sharedInstance = null;

  public DeleteConfirmListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onStop() {
  }

  /**
   * Stores a derived key rather than a callback target. The checked exceptions come from the key
   * derivation and propagate out, so no instance exists unless the derivation succeeds.
   */
  public DeleteConfirmListener(String firstHex, String secondHex, String thirdHex, String fourthHex) throws NoSuchAlgorithmException, InvalidKeySpecException {
    this.kind = 5;
    byte[] firstBytes = HexUtil.decodeHex(firstHex);
    byte[] secondBytes = HexUtil.decodeHex(secondHex);
    byte[] thirdBytes = HexUtil.decodeHex(thirdHex);
    byte[] fourthBytes = HexUtil.decodeHex(fourthHex);
    this.target = CommonUtils.deriveKey(firstBytes, secondBytes, thirdBytes, fourthBytes, 5000);
  }

  /**
   * Lazily creates one kind-0 instance, which opens the click-event database. The second null
   * check inside the lock stops two threads that both saw null from building it twice.
   */
  public static DeleteConfirmListener getInstance() {
    if (instance == null) {
      synchronized (DeleteConfirmListener.class) {
        if (instance == null) {
          instance = new DeleteConfirmListener(0);
        }
      }
    }
    return instance;
  }

  /**
   * A null dialog leaves target null and shows nothing. Otherwise the dialog is shown at once, so
   * building this instance has a visible side effect.
   */
  public DeleteConfirmListener(Dialog dialog) {
    this.kind = 9;
    if (dialog != null) {
      this.target = dialog;
      showDialog();
    }
  }

  @Override
  public void showDialog() {
    Object obj = this.target;
    // Guards the null target left when the Dialog constructor received null.
    if (((Dialog) obj) != null) {
      ((Dialog) obj).show();
    }
  }

  /**
   * Kind 2 gets an empty stack for release to drain, kind 8 gets a three-stage list, and every
   * other kind gets a writable database for hasRecentClick.
   */
  public DeleteConfirmListener(int kind) {
    this.kind = kind;
    if (kind != 2) {
      if (kind != 8) {
        SQLiteOpenHelper helper = new ClickEventDbHelper(DownloadEnvironment.getContext());
        try {
          this.target = helper.getWritableDatabase();
          return;
        } catch (Throwable e) {
          ParcelReader.logException(e);
          return;
        }
      }
      ArrayList stages = new ArrayList();
      this.target = stages;
      // The stages go in the order 1, 0, 2, and the list keeps that insertion order rather than
      // sorting them.
      stages.add(new Stage(1));
      stages.add(new Stage(0));
      stages.add(new Stage(2));
      return;
    }
    this.target = new Stack();
  }

  /**
   * Kind 0 closes the activity. Kinds 1 and 2 hand the checked phone files to DeleteFilesTask.
   * Kinds 3 and 4 delete the selected media and reset the list screen, and every other kind shares
   * a video file.
   */
  @Override
  public void onConfirm2() {
    ArrayList<String> selectedPaths = null;
    switch (this.kind) {
      case 0:
        ((PayVipActivity) this.target).finish();
        break;
      case 1:
        PhoneAudioFileListActivity audioActivity = (PhoneAudioFileListActivity) this.target;
        ArrayList audioFileItems = audioActivity.fileItems;
        ArrayList audioPaths = new ArrayList();
        // A null or empty list leaves selectedPaths null, so the check below throws instead of
        // starting a task. A list with no checked items still starts a task, with an empty path
        // list.
        if (audioFileItems != null && audioFileItems.size() != 0) {
          Iterator audioIterator = audioFileItems.iterator();
          while (audioIterator.hasNext()) {
            MultipleItem audioItem = (MultipleItem) audioIterator.next();
            Intrinsics.checkNotNull(audioItem);
            // Checked items are kept in list order. For items A, B and C with only B checked, the
            // result is a list holding just B's path.
            if (audioItem.getData().isCheck()) {
              audioPaths.add(audioItem.getData().getFilePath());
            }
          }
          selectedPaths = audioPaths;
        }
        Intrinsics.checkNotNull(selectedPaths);
        new DeleteFilesTask(audioActivity, selectedPaths, new ActivityCallbacks(audioActivity, 0)).execute(new Void[0]);
        break;
      case 2:
        PhoneVideoFileListActivity videoActivity = (PhoneVideoFileListActivity) this.target;
        ArrayList videoFileItems = videoActivity.fileItems;
        ArrayList videoPaths = new ArrayList();
        // Same selection as the audio case, read from the video activity's item list.
        if (videoFileItems != null && videoFileItems.size() != 0) {
          Iterator videoIterator = videoFileItems.iterator();
          while (videoIterator.hasNext()) {
            MultipleItem videoItem = (MultipleItem) videoIterator.next();
            Intrinsics.checkNotNull(videoItem);
            if (videoItem.getData().isCheck()) {
              videoPaths.add(videoItem.getData().getFilePath());
            }
          }
          selectedPaths = videoPaths;
        }
        Intrinsics.checkNotNull(selectedPaths);
        new DeleteFilesTask(videoActivity, selectedPaths, new ActivityCallbacks(videoActivity, 1)).execute(new Void[0]);
        break;
      case 3:
        MediaListFragment mediaListFragment = (MediaListFragment) this.target;
        Iterator<MediaInfo> mediaIterator = mediaListFragment.audioList.iterator();
        Intrinsics.checkNotNullExpressionValue(mediaIterator, "audioList.iterator()");
        // Entries are removed through the iterator, not the list, so the loop can keep walking the
        // list without a ConcurrentModificationException.
        while (mediaIterator.hasNext()) {
          MediaInfo next = mediaIterator.next();
          Intrinsics.checkNotNullExpressionValue(next, "mIterator.next()");
          MediaInfo mediaInfo = next;
          if (mediaInfo.getSelect()) {
            Log.i("ImgListFragment", "deltleMediaInfos=" + mediaInfo.getPath());
            // For each selected item the file is deleted, its path is passed to notifyMediaStore,
            // and only then is the entry dropped. requireActivity throws if the fragment is
            // detached, which stops the loop partway.
            FileUtils.deleteFile(mediaInfo.getPath());
            FragmentActivity activity = mediaListFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            FileUtils.notifyMediaStore(activity, mediaInfo.getPath());
            mediaIterator.remove();
          }
        }
        WorkAudioAdapter audioAdapter = mediaListFragment.audioAdapter;
        Intrinsics.checkNotNull(audioAdapter);
        // The same list object, now pruned, is resubmitted, and then a full redraw is forced.
        audioAdapter.submitList(mediaListFragment.audioList);
        WorkAudioAdapter audioChangedAdapter = mediaListFragment.audioAdapter;
        Intrinsics.checkNotNull(audioChangedAdapter);
        audioChangedAdapter.notifyDataSetChanged();
        WorkAudioAdapter audioSelectionAdapter = mediaListFragment.audioAdapter;
        Intrinsics.checkNotNull(audioSelectionAdapter);
        // Clears the adapter's selection set and its select-all flag, so nothing stays checked for
        // the next edit.
        audioSelectionAdapter.items.clear();
        audioSelectionAdapter.allSelected = false;
        audioSelectionAdapter.notifyDataSetChanged();
        // This leaves delete and select mode. The binding calls below hide the delete bar and edit
        // views and show the sort bar and edit icon.
        mediaListFragment.deleteMode = false;
        mediaListFragment.selectMode = false;
        WorkAudioAdapter audioModeAdapter = mediaListFragment.audioAdapter;
        Intrinsics.checkNotNull(audioModeAdapter);
        audioModeAdapter.editMode = false;
        audioModeAdapter.notifyDataSetChanged();
        mediaListFragment.getBinding().deletleLayout.setVisibility(View.GONE);
        mediaListFragment.getBinding().allEdit.setVisibility(View.GONE);
        mediaListFragment.getBinding().sortAllLay.setVisibility(View.VISIBLE);
        mediaListFragment.getBinding().editText.setVisibility(View.GONE);
        mediaListFragment.getBinding().ivEdt.setVisibility(View.VISIBLE);
        break;
      case 4:
        VideoListFragment videoListFragment = (VideoListFragment) this.target;
        Iterator<MediaInfo> videoIterator = videoListFragment.videoItems.iterator();
        Intrinsics.checkNotNullExpressionValue(videoIterator, "videoList.iterator()");
        while (videoIterator.hasNext()) {
          MediaInfo next = videoIterator.next();
          Intrinsics.checkNotNullExpressionValue(next, "mIterator.next()");
          MediaInfo mediaInfo = next;
          if (mediaInfo.getSelect()) {
            Log.i("ImgListFragment", "deltleMediaInfos=" + mediaInfo.getPath());
            FileUtils.deleteFile(mediaInfo.getPath());
            FragmentActivity activity = videoListFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            FileUtils.notifyMediaStore(activity, mediaInfo.getPath());
            videoIterator.remove();
          }
        }
        // Repeats the audio case's adapter reset against the video list and adapter.
        WorkVideoAdapter videoAdapter = videoListFragment.adapter;
        Intrinsics.checkNotNull(videoAdapter);
        videoAdapter.submitList(videoListFragment.videoItems);
        WorkVideoAdapter videoChangedAdapter = videoListFragment.adapter;
        Intrinsics.checkNotNull(videoChangedAdapter);
        videoChangedAdapter.notifyDataSetChanged();
        WorkVideoAdapter videoSelectionAdapter = videoListFragment.adapter;
        Intrinsics.checkNotNull(videoSelectionAdapter);
        videoSelectionAdapter.items.clear();
        videoSelectionAdapter.allSelected = false;
        videoSelectionAdapter.notifyDataSetChanged();
        // Clears the two fragment flags that the audio case resets as deleteMode and selectMode.
        videoListFragment.isLoaded = false;
        videoListFragment.isSelectMode = false;
        WorkVideoAdapter videoModeAdapter = videoListFragment.adapter;
        Intrinsics.checkNotNull(videoModeAdapter);
        videoModeAdapter.editMode = false;
        videoModeAdapter.notifyDataSetChanged();
        videoListFragment.getBinding().deletleLayout.setVisibility(View.GONE);
        videoListFragment.getBinding().allEdit.setVisibility(View.GONE);
        videoListFragment.getBinding().sortAllLay.setVisibility(View.VISIBLE);
        videoListFragment.getBinding().editText.setVisibility(View.GONE);
        videoListFragment.getBinding().ivEdt.setVisibility(View.VISIBLE);
        break;
      default:
        // The fallback kind expects a video player as target and shares the file whose path is
        // stored under "isplay".
        JZVideoPlayer player = (JZVideoPlayer) this.target;
        Intent intent = new Intent("android.intent.action.SEND");
        // FileProvider needs an authority that matches a declared provider, built here from the
        // app's package name and ".fileprovider". A path outside the provider's configured roots
        // makes getUriForFile throw IllegalArgumentException.
        Uri uriForFile = FileProvider.getUriForFile(player.getContext(), androidx.activity.result.a_2.h(player.getApplicationContext().getPackageName(), ".fileprovider"), new File(PreferenceStore.getString("isplay")));
        Intrinsics.checkNotNullExpressionValue(uriForFile, "{\n                    Fi\u2026      )\n                }");
        intent.putExtra("android.intent.extra.STREAM", uriForFile);
        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
        // content URI.
        intent.addFlags(1);
        intent.setType("video/*");
        // Wrapping the intent in a chooser makes the user pick a receiver, with the given text as
        // the chooser title.
        player.getContext().startActivity(Intent.createChooser(intent, "分享到"));
        break;
    }
  }

  @Override
  public void onCancel2() {
  }

  /**
   * Returns true only when the click_event table already has a matching row. A missing or closed
   * database, an adId of zero or below, empty JSON, a missing req_id or any Exception during the
   * query all give false.
   */
  public boolean hasRecentClick(long adId, String eventJson) {
    SQLiteDatabase database = (SQLiteDatabase) this.target;
    boolean found = false;
    if (database == null || !((SQLiteDatabase) this.target).isOpen() || adId <= 0 || TextUtils.isEmpty(eventJson)) {
      return false;
    }
    Cursor cursor = null;
    try {
      // optString gives an empty string when req_id is absent, which the next check turns into
      // false. Malformed JSON throws into the catch below.
      String reqId = new JSONObject(eventJson).optString("req_id");
      if (TextUtils.isEmpty(reqId)) {
        return false;
      }
      // Only clicks from the last 14 days count.
      String[] selectionArgs = {String.valueOf(System.currentTimeMillis() - 1209600000L), String.valueOf(adId), reqId};
      // For adId 42 and req_id "r1", the placeholders bind in order to now minus 1,209,600,000 ms,
      // "42" and "r1". One or more matching rows count as found.
      cursor = database.query("click_event", ClickEventDbHelper.COLUMNS, "time > ? AND ad_id = ? AND req_id = ?", selectionArgs, null, null, null, null);
      if (cursor.getCount() > 0) {
        found = true;
      }
    } catch (Exception e) {
      // Exceptions are reported and answered with false, while other throwables are rethrown. Each
      // of these paths closes the cursor if one was opened.
      mj.t(e);
      if (cursor != null) {
        cursor.close();
      }
      return false;
    } catch (Throwable th) {
      if (cursor != null) {
        cursor.close();
      }
      throw th;
    }
    // Closes the cursor on the success path.
    cursor.close();
    return found;
  }

  @Override
  public boolean isClickEventEnabled() {
    boolean result = false;
    switch (this.kind) {
      case 0:
        return t_2.h().t("click_event_switch", 0) == 1;
      default:
        Dialog dialog = (Dialog) this.target;
        if (dialog != null) {
          return dialog.isShowing();
        }
        return result;
    }
  }

  @Override
  public Object createEnumMap() {
    Type type = (Type) this.target;
    if (!(type instanceof ParameterizedType)) {
      throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + ((Type) this.target).toString());
    }
    Type keyType = ((ParameterizedType) (Type) this.target).getActualTypeArguments()[0];
    if (!(keyType instanceof Class)) {
      throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + ((Type) this.target).toString());
    }
    return new EnumMap<>((Class) keyType);
  }

  /**
   * Requires a PrintWriter target.
   */
  public void printLine(Object obj) {
    ((PrintWriter) this.target).println(obj);
  }

  @Override
  public void t(com.ss.android.socialbase.downloader.yb.h_2 task, com.ss.android.socialbase.downloader.gs.t_2 info, int status) {
    if (((UnsupportedAttestationException) this.target).listener != null) {
      ((UnsupportedAttestationException) this.target).listener.t(task, info, status);
    }
  }

  @Override
  public void release() {
    switch (this.kind) {
      case 1:
        ((AuthTask) this.target).a();
        break;
      default:
        if (!((Stack) this.target).isEmpty()) {
          for (e_2 pending : (Stack<e_2>) this.target) {
            pending.b();
          }
          ((Stack) this.target).clear();
          break;
        }
        break;
    }
  }
}

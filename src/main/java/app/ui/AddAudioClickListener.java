/*
 * Handles taps on the add-audio screen, with one class serving three buttons, chosen by the action
 * code given at construction. Action 0 opens the audio type dialog and pauses the separate audio
 * MediaPlayer. Action 1 checks that an audio file was chosen, pauses whatever is playing, then
 * either shows a comment dialog or merges the audio at once. Any other code toggles video playback
 * by the player's state number and keeps the audio player in step. Every branch reads the
 * activity's player, binding and audioPath fields, so those must be set before a click arrives.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import cn.jzvd.Jzvd;

import com.talritor.noisereduction.databinding.ActivityVideoAddAudioBinding;
import com.talritor.noisereduction.ui.activity.video.VideoAddAudioActivity;
import com.talritor.noisereduction.view.AddAudiotypeDialog;
import com.talritor.noisereduction.view.CommentDialog;

import flags.FeatureFlags;
import app.listeners.ActivityCallbacks;
import kotlin.jvm.internal.Intrinsics;
import common.ToastHolder;

/**
 * 添加音频
 */
public final class AddAudioClickListener implements View.OnClickListener {
   /**
    * Selects the onClick branch: 0, 1, or any other value for the playback toggle.
    */
   public final int action;
   public final VideoAddAudioActivity activity;

   public AddAudioClickListener(VideoAddAudioActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Shared by the action 1 and default branches; it stays false when an isPlaying query
      // throws, so a failed query means no pause.
      boolean playing = false;
      switch(this.action) {
      case 0: {
         VideoAddAudioLauncher launcher = VideoAddAudioActivity.launcher;
         Intrinsics.checkNotNullParameter((Object)this.activity, "this$0");
         ((AddAudiotypeDialog) this.activity.audioTypeDialog.getValue()).show();
         // The audio player must already exist; a null player makes checkNotNull throw before
         // pause is reached.
         MediaPlayer player = this.activity.player;
         Intrinsics.checkNotNull(player);
         player.pause();
         break;
      }
      case 1: {
         VideoAddAudioLauncher launcher = VideoAddAudioActivity.launcher;
         Intrinsics.checkNotNullParameter((Object)this.activity, "this$0");
         Jzvd videoPlayer = ((ActivityVideoAddAudioBinding)this.activity.getBinding()).videoPlayer;
         videoPlayer.getClass();

         // Exceptions from the video player's media interface are swallowed here, leaving playing
         // false, so the video is not paused.
         try {
            playing = videoPlayer.mediaInterface.isPlaying();
         } catch (Exception e) {
         }

         // Only the video is paused at this point; the audio player is handled after the path
         // check.
         if(playing) {
            ((ActivityVideoAddAudioBinding)this.activity.getBinding()).videoPlayer.mediaInterface.pause();
         }

         // A null audioPath throws at checkNotNull; an empty one means no audio was chosen, so
         // only the warning toast is shown and nothing is merged.
         String audioPath = this.activity.audioPath;
         Intrinsics.checkNotNull(audioPath);
         if(audioPath.length() <= 0) {
            Toast toast = ToastHolder.toast;
            // One Toast lives in ToastHolder and is reused: it is created on first use and only
            // has its text replaced afterwards, so repeated taps do not queue new toasts.
            if(toast == null) {
               ToastHolder.toast = Toast.makeText(this.activity, "您还未添加任何音频哦~~", Toast.LENGTH_SHORT);
            } else {
               toast.setText((CharSequence)"您还未添加任何音频哦~~");
            }
            toast = ToastHolder.toast;
            Intrinsics.checkNotNull(toast);
            toast.setGravity(17, 0, 0);
            toast = ToastHolder.toast;
            Intrinsics.checkNotNull(toast);
            toast.show();
         } else {
            MediaPlayer player = this.activity.player;
            Intrinsics.checkNotNull(player);
            if(player.isPlaying()) {
               player = this.activity.player;
               Intrinsics.checkNotNull(player);
               player.pause();
            }

            // With the VIDEO_TAG_ADDAUDIO flag on, the merge is not started here; a CommentDialog
            // carrying an ActivityCallbacks(activity, 3) callback is shown instead. Otherwise
            // addAudioToVideo runs straight away.
            if(FeatureFlags.isEnabled("VIDEO_TAG_ADDAUDIO")) {
               CommentDialog dialog = new CommentDialog(this.activity, "WATCH_TV_VIDEO_ADD_AUDIO", new ActivityCallbacks(this.activity, 3));
               dialog.show();
            } else {
               this.activity.addAudioToVideo();
            }
         }
         break;
      }
      default: {
         VideoAddAudioLauncher launcher = VideoAddAudioActivity.launcher;
         Intrinsics.checkNotNullParameter((Object)this.activity, "this$0");
         Jzvd videoPlayer = ((ActivityVideoAddAudioBinding)this.activity.getBinding()).videoPlayer;
         Intrinsics.checkNotNull(videoPlayer);
         // State 5 pauses the video through the static goOnPlayOnPause; states 6 and 7 resume or
         // restart it below, and any other state makes the click do nothing.
         if(videoPlayer.state == 5) {
            Jzvd.goOnPlayOnPause();
            String audioPath = this.activity.audioPath;
            Intrinsics.checkNotNull(audioPath);
            if(audioPath.length() > 0) {
               try {
                  playing = this.activity.player.isPlaying();
               } catch (Exception e) {
               }

               // Audio is paused only if it is playing (a chosen file is only prepared until the
               // video resumes); failure to query counts as not playing.
               if(playing) {
                  MediaPlayer player = this.activity.player;
                  Intrinsics.checkNotNull(player);
                  player.pause();
               }
            }
         } else {
            videoPlayer = ((ActivityVideoAddAudioBinding)this.activity.getBinding()).videoPlayer;
            Intrinsics.checkNotNull(videoPlayer);
            // State 6 resumes the video and then starts the audio player, but only when an audio
            // path is set, so video can play alone when no audio was chosen.
            if(videoPlayer.state == 6) {
               Jzvd.goOnPlayOnResume();
               String audioPath = this.activity.audioPath;
               Intrinsics.checkNotNull(audioPath);
               if(audioPath.length() > 0) {
                  MediaPlayer player = this.activity.player;
                  Intrinsics.checkNotNull(player);
                  player.start();
               }
            } else {
               videoPlayer = ((ActivityVideoAddAudioBinding)this.activity.getBinding()).videoPlayer;
               Intrinsics.checkNotNull(videoPlayer);
               if(videoPlayer.state == 7) {
                  // State 7 restarts through the static CURRENT_JZVD rather than the bound view,
                  // then starts the audio under the same path check as state 6.
                  Jzvd.CURRENT_JZVD.startVideo();
                  String audioPath = this.activity.audioPath;
                  Intrinsics.checkNotNull(audioPath);
                  if(audioPath.length() > 0) {
                     MediaPlayer player = this.activity.player;
                     Intrinsics.checkNotNull(player);
                     player.start();
                  }
               }
            }
         }
      }
      }

   }
}

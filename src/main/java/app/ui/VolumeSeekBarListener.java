/*
 * Turns a seek bar's progress into a player volume on the add-audio screen by dividing it by 100.
 * Action 0 drives the separate audio MediaPlayer; any other code drives the video player. Each
 * change stores the volume on the activity, applies it to the player and shows the raw progress in
 * the matching label. The touch start and stop callbacks only check that the seek bar is non-null.
 */
package app.ui;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.talritor.noisereduction.databinding.ActivityVideoAddAudioBinding;
import com.talritor.noisereduction.ui.activity.video.VideoAddAudioActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   /**
    * 0 selects the audio track, any other value the video track.
    */
   public final int action;
   public final VideoAddAudioActivity activity;

   private static void applyAudioVolume(int progress, VideoAddAudioActivity activity) {
      // Progress 35 becomes 0.35F; the same value is set on both channels, so left and right stay
      // equal.
      activity.audioVolume = (float)progress / 100.0F;
      MediaPlayer player = activity.player;
      // The audio player must exist before the bar moves, otherwise checkNotNull throws and the
      // label is not updated.
      Intrinsics.checkNotNull(player);
      player.setVolume(activity.audioVolume, activity.audioVolume);
      ((ActivityVideoAddAudioBinding)activity.getBinding()).tvVolAudio.setText((CharSequence)String.valueOf(progress));
   }

   private static void applyVideoVolume(int progress, VideoAddAudioActivity activity) {
      // Kept on the activity as well as applied, so the chosen level outlives this call.
      activity.videoVolume = (float)progress / 100.0F;
      ((ActivityVideoAddAudioBinding)activity.getBinding()).videoPlayer.setVolume(activity.videoVolume);
      ((ActivityVideoAddAudioBinding)activity.getBinding()).tvVolVideo.setText((CharSequence)String.valueOf(progress));
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // fromUser is ignored, so progress set from code changes the volume as well.
      switch(this.action) {
      case 0:
         Intrinsics.checkNotNullParameter((Object)seekBar, "seekBar");
         applyAudioVolume(progress, this.activity);
         break;
      default:
         Intrinsics.checkNotNullParameter((Object)seekBar, "seekBar");
         applyVideoVolume(progress, this.activity);
      }

   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
      switch(this.action) {
      case 0:
         Intrinsics.checkNotNullParameter((Object)seekBar, "seekBar");
         break;
      default:
         Intrinsics.checkNotNullParameter((Object)seekBar, "seekBar");
      }

   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      switch(this.action) {
      case 0:
         Intrinsics.checkNotNullParameter((Object)seekBar, "seekBar");
         break;
      default:
         Intrinsics.checkNotNullParameter((Object)seekBar, "seekBar");
      }

   }

   public VolumeSeekBarListener(VideoAddAudioActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }
}

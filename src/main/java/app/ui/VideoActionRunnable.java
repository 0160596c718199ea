/*
 * Runs one of two actions on the noise-reduction screen, fixed by the action code: 0 closes the
 * progress display, and any other value starts the bound video player.
 */
package app.ui;

import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.databinding.ActivityVideoNoiseReductionBinding;
import com.talritor.noisereduction.ui.activity.video.VideoNoiseReductionActivity;

public final class VideoActionRunnable implements Runnable {
   public final VideoNoiseReductionActivity activity;

   private static void dismissProgress(VideoActionRunnable runnable) {
      ((BaseActivityKt)runnable.activity).dismissProgress();
   }

   private static void startVideo(VideoActionRunnable runnable) {
      ((ActivityVideoNoiseReductionBinding)runnable.activity.getBinding()).videoPlayer.startVideo();
   }

   @Override
   public final void run() {
      switch(this.action) {
      case 0:
         dismissProgress(this);
         break;
      default:
         startVideo(this);
      }

   }

   /**
    * Compared only with 0, so every nonzero code, not just 1, starts the video.
    */
   public final int action;

   public VideoActionRunnable(VideoNoiseReductionActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }
}

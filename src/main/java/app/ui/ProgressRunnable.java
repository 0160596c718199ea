/*
 * Posts processing updates to the noise-reduction screen. The mode, fixed by which constructor was
 * used, picks one of two paths. One sets a progress text such as 正在处理中42% for percent 42; the
 * other logs the percent under onFail and closes the progress display.
 */
package app.ui;

import android.util.Log;

import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.ui.activity.video.VideoNoiseReductionActivity;

/**
 * 进度
 */
public final class ProgressRunnable implements Runnable {
   public final int percent;
   public final VideoNoiseReductionActivity activity;

   private static void showFailure(ProgressRunnable runnable) {
      // On failure the percent is only logged, not shown to the user.
      Log.e("onFail", String.valueOf(runnable.percent));
      ((BaseActivityKt)runnable.activity).dismissProgress();
   }

   private static void showProgress(ProgressRunnable runnable) {
      ((BaseActivityKt)runnable.activity).setProgressText("正在处理中" + runnable.percent + '%');
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         showProgress(this);
         break;
      default:
         showFailure(this);
      }

   }

   /**
    * 0 shows progress, any other value takes the failure path; only the constructor's argument
    * order sets it.
    */
   public final int mode;

   /**
    * Percent-first argument order builds a failure runnable (mode 1); the activity-first
    * constructor builds a progress runnable (mode 0).
    */
   public ProgressRunnable(int percent, VideoNoiseReductionActivity activity) {
      this.mode = 1;
      this.percent = percent;
      this.activity = activity;
   }

   public ProgressRunnable(VideoNoiseReductionActivity activity, int percent) {
      this.mode = 0;
      this.activity = activity;
      this.percent = percent;
   }
}

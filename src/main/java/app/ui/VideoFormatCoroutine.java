/*
 * Coroutine body for one item of a batch format conversion. It builds an output path from the
 * current time, the item's index and the activity's chosen output format, then hands the source
 * path and that output to the activity's runConversion. amv and avi outputs go directly under the
 * app's external video directory; other formats get a file from FileUtils.createFile, whose
 * location EventLogger.resolvePath resolves. The body has no suspension points, so a single
 * invokeSuspend call runs it to the end.
 */
package app.ui;

import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.ResultKt;
import util.EventLogger;
import util.FileUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

/**
 * 视频转格式
 */
public final class VideoFormatCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Appended to the file name, so outputs started within the same second still get distinct
    * names.
    */
   public final int index;
   public final MediaInfo info;
   public final VideoBatchFormatActivity activity;

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Builds a fresh instance bound to the given continuation and runs it with Unit as the
      // resumed value; Unit is what is returned.
      VideoFormatCoroutine coroutine = (VideoFormatCoroutine) create((CoroutineScope)p1, (Continuation)p2);
      Unit result = Unit.INSTANCE;
      coroutine.invokeSuspend(result);
      return result;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      VideoBatchFormatActivity activity = this.activity;
      // Second-resolution stamp that starts every output file name.
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
      Date now = new Date(System.currentTimeMillis());
      String timestamp = dateFormat.format(now);
      String outputPath;
      if (Intrinsics.areEqual(activity.outputFormat, "amv") || Intrinsics.areEqual(activity.outputFormat, "avi")) {
         File videoDir = activity.getExternalFilesDir("video");
         // getExternalFilesDir returns null when external storage is unavailable; checkNotNull
         // then throws instead of building a path.
         Intrinsics.checkNotNull(videoDir);
         String dirPath = videoDir.getAbsolutePath();
         StringBuilder builder = new StringBuilder();
         // For index 3 and format avi, the builder holds dirPath/<stamp>视频转格式3, and the next call
         // adds the dot and the format.
         builder.append(dirPath).append("/").append(timestamp).append("视频转格式").append(index);
         outputPath = androidx.activity.result.a_2.n(builder, ".", activity.outputFormat);
      } else {
         String extension = androidx.activity.result.a_2.y(".", activity.outputFormat);
         String fileName = timestamp + "视频转格式" + index;
         outputPath = String.valueOf(EventLogger.resolvePath(activity, FileUtils.createFile(activity, extension, fileName)));
      }

      // The item's source path is the input; outputPath is wherever the branch above placed the
      // result.
      VideoBatchFormatActivity.runConversion(activity, this.info.getPath(), outputPath);
      return Unit.INSTANCE;
   }

   public VideoFormatCoroutine(VideoBatchFormatActivity activity, int index, MediaInfo info, Continuation completion) {
      // Arity 2 matches the scope and continuation pair that invoke receives.
      super(2, completion);
      this.activity = activity;
      this.index = index;
      this.info = info;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Copies the captured activity, index and info into the new instance, so each run keeps its
      // own item.
      Continuation created = new VideoFormatCoroutine(this.activity, this.index, this.info, completion);
      return created;
   }
}

/*
 * Coroutine body that builds an output path for one file of a batch video format conversion and
 * then starts that conversion. The file name combines a timestamp, a fixed label and the file's
 * index, with the activity's outputFormat used for the extension. amv and avi go straight into the
 * app's external video folder, while other formats go through FileUtils.createFile and
 * EventLogger.resolvePath. create and invoke rebuild the job with the same activity, index and
 * file, so each start runs invokeSuspend once.
 */
package app.ui;

import com.talritor.noisereduction.bean.FileInfo;
import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import util.EventLogger;
import util.FileUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class VideoFormatOutputJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoBatchFormatActivity activity;
    public final int formatIndex;
    public final FileInfo fileInfo;

    public VideoFormatOutputJob(VideoBatchFormatActivity videoBatchFormatActivity, int n, FileInfo fileInfo, Continuation continuation) {
        super(2, continuation);
        this.activity = videoBatchFormatActivity;
        this.formatIndex = n;
        this.fileInfo = fileInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoFormatOutputJob(this.activity, this.formatIndex, this.fileInfo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoFormatOutputJob) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The timestamp only resolves to the second, so files started within the same second are
        // told apart by formatIndex alone.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(System.currentTimeMillis()));
        VideoBatchFormatActivity activity = this.activity;
        int formatIndex = this.formatIndex;
        String outputPath;
        // amv and avi outputs are written into the app's own video folder
        if (!Intrinsics.areEqual(activity.outputFormat, "amv") && !Intrinsics.areEqual(activity.outputFormat, "avi")) {
            // For other formats the file is created through FileUtils.createFile with the
            // timestamped base name, and the path resolved from that file becomes the output.
            outputPath = String.valueOf(EventLogger.resolvePath(activity,
                    FileUtils.createFile(activity, androidx.activity.result.a_2.y(".", activity.outputFormat), time + "视频转格式" + formatIndex)));
        } else {
            File externalFilesDir = activity.getExternalFilesDir("video");
            String absolutePath = externalFilesDir.getAbsolutePath();
            String targetFormat = activity.outputFormat;
            // The path is built from the folder path, a slash, the timestamp, the label and
            // formatIndex, and the helper call receives the dot and the target format.
            outputPath = androidx.activity.result.a_2.n(new StringBuilder().append(absolutePath).append("/").append(time)
                    .append("视频转格式").append(formatIndex), ".", targetFormat);
        }
        // Conversion starts with this file's source path and the output path chosen above.
        VideoBatchFormatActivity.runConversion(activity, this.fileInfo.getFilePath(), outputPath);
        return Unit.INSTANCE;
    }
}

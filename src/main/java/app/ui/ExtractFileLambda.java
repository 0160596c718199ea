/*
 * Extracts the audio of one FileInfo item in a batch, as a Kotlin suspend lambda bound to the
 * batch activity. invokeSuspend asks FileUtils.createFile for an output Uri, passing an extension
 * built from the activity's targetFormat and a name built from its fileName, a fixed label and
 * this item's number. Then, holding the activity's monitor, it stores the resolved path in the
 * shared outputPath and calls extractAudio on the item's path. The coroutine runtime enters
 * through invoke, which makes a fresh instance with create and then runs the body.
 */
package app.ui;

import androidx.activity.result.a_2;

import com.talritor.noisereduction.bean.FileInfo;
import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity;

import java.io.File;

import kotlin.ResultKt;
import util.EventLogger;
import util.FileUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExtractFileLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoBatchExtractAudioActivity activity;
    /**
     * Appended to the output name, so items given different numbers get different file names.
     */
    public final int number;
    public final FileInfo file;

    public ExtractFileLambda(VideoBatchExtractAudioActivity videoBatchExtractAudioActivity, int number, FileInfo fileInfo, Continuation continuation) {
        super(2, continuation);
        this.activity = videoBatchExtractAudioActivity;
        this.number = number;
        this.file = fileInfo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure; otherwise the argument is not
        // used.
        ResultKt.throwOnFailure(obj);
        VideoBatchExtractAudioActivity videoBatchExtractAudioActivity = this.activity;
        android.net.Uri createOutputFile = FileUtils.createFile(videoBatchExtractAudioActivity, a_2.y(".", videoBatchExtractAudioActivity.targetFormat), a_2.t(videoBatchExtractAudioActivity.fileName, "音频提取").append(this.number).toString());
        VideoBatchExtractAudioActivity videoBatchExtractAudioActivity2 = this.activity;
        // The items of a batch run at once and share the activity's outputPath: each sets it and extracts
        // while it holds the activity, so it writes its own output.
        synchronized (videoBatchExtractAudioActivity2) {
            videoBatchExtractAudioActivity.outputPath = String.valueOf(EventLogger.resolvePath(videoBatchExtractAudioActivity2, createOutputFile));
            VideoBatchExtractAudioActivity.extractAudio(videoBatchExtractAudioActivity2, this.file.getFilePath().toString());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance carrying the same activity, number and file.
        return new ExtractFileLambda(this.activity, this.number, this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body has no suspension point, so it runs to the end here and returns Unit.
        return ((ExtractFileLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

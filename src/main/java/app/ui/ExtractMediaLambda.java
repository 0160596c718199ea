/*
 * Extracts the audio of one MediaInfo item in a batch, as a Kotlin suspend lambda bound to the
 * batch activity. invokeSuspend asks FileUtils.createFile for an output Uri, passing an extension
 * built from the activity's targetFormat and a name built from its fileName, a fixed label and
 * this item's number. Then, holding the activity's monitor, it sets the shared outputPath, logs it
 * and calls extractAudio on the media path. invoke builds a fresh instance through create and then
 * runs the body.
 */
package app.ui;

import android.util.Log;

import androidx.activity.result.a_2;

import com.talritor.noisereduction.bean.MediaInfo;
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

public final class ExtractMediaLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoBatchExtractAudioActivity activity;
    /**
     * Appended to the output name, so items given different numbers get different file names.
     */
    public final int number;
    public final MediaInfo media;

    public ExtractMediaLambda(VideoBatchExtractAudioActivity videoBatchExtractAudioActivity, int number, MediaInfo mediaInfo, Continuation continuation) {
        super(2, continuation);
        this.activity = videoBatchExtractAudioActivity;
        this.number = number;
        this.media = mediaInfo;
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
            // Read inside the lock, so the logged path is this item's and not one set by another
            // item.
            Log.i("======", "mSavePath:" + videoBatchExtractAudioActivity2.outputPath);
            VideoBatchExtractAudioActivity.extractAudio(videoBatchExtractAudioActivity2, this.media.getPath());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExtractMediaLambda(this.activity, this.number, this.media, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body has no suspension point, so it runs to the end here and returns Unit.
        return ((ExtractMediaLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

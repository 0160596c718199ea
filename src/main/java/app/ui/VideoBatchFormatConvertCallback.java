/*
 * Runs when a batch conversion on VideoBatchFormatActivity finishes. It hides the progress, posts
 * REFRESH_VIDEO_CONVER on the LiveDataBus, and increments and logs a stored VIDEO_TAG_FORMAT_BATCH
 * counter. It then launches a coroutine on the main dispatcher to show a dialog. Action 0 launches
 * ShowConvertSuccessTask, and every other value launches ConvertSuccessDialogJob; all earlier
 * steps are the same.
 */
package app.ui;

import android.util.Log;

import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity;

import app.share2.LiveDataBus;
import app.share2.PreferenceStore;
import app.callbacks.OnFinishListener;
import kotlin.jvm.internal.Intrinsics;

public final class VideoBatchFormatConvertCallback implements OnFinishListener {
    public final int action;
    public final VideoBatchFormatActivity activity;

    public VideoBatchFormatConvertCallback(VideoBatchFormatActivity videoBatchFormatActivity, int i) {
        this.action = i;
        this.activity = videoBatchFormatActivity;
    }

    @Override
    public final void onFinish() {
        StringBuilder sb;
        int i = this.action;
        VideoBatchFormatActivity activity = this.activity;
        switch (i) {
            case 0:
                // Progress is dismissed first, so it is already gone if a later step throws.
                activity.dismissProgress();
                LiveDataBus.channel("REFRESH_VIDEO_CONVER").postValue("REFRESH_VIDEO_CONVER");
                // The stored counter must be non-null or checkNotNull throws. If 4 is stored, the
                // log shows 5 and 5 is written back, since both use the same +1 value.
                Integer intOrZero = PreferenceStore.getIntOrZero("VIDEO_TAG_FORMAT_BATCH");
                Intrinsics.checkNotNull(intOrZero);
                sb = new StringBuilder("VIDEO_TAG_FORMAT_BATCH：");
                sb.append(intOrZero.intValue() + 1);
                Log.i("=======", sb.toString());
                // putValue takes the value first and the key second, the reverse of the order the
                // key-only getter suggests.
                PreferenceStore.putValue(Integer.valueOf(intOrZero.intValue() + 1), "VIDEO_TAG_FORMAT_BATCH");
                // reads the dispatcher holder before the scope is built
                kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
                // The task runs in a new scope built on the dispatcher held by Dispatchers.getMain(), and the
                // dialog is shown from there.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowConvertSuccessTask(activity, null));
                return;
            default:
                // Same steps as action 0; only the type of the launched task differs.
                activity.dismissProgress();
                LiveDataBus.channel("REFRESH_VIDEO_CONVER").postValue("REFRESH_VIDEO_CONVER");
                Integer intOrZero2 = PreferenceStore.getIntOrZero("VIDEO_TAG_FORMAT_BATCH");
                Intrinsics.checkNotNull(intOrZero2);
                sb = new StringBuilder("VIDEO_TAG_FORMAT_BATCH：");
                sb.append(intOrZero2.intValue() + 1);
                Log.i("=======", sb.toString());
                PreferenceStore.putValue(Integer.valueOf(intOrZero2.intValue() + 1), "VIDEO_TAG_FORMAT_BATCH");
                kotlinx.coroutines.CoroutineDispatcher scheduler2 = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConvertSuccessDialogJob(activity, null));
                return;
        }
    }
}

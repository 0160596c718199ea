/*
 * Coroutine body that shows a "conversion succeeded" dialog on the batch format screen. The dialog
 * tells the user that converted files are in the works list and offers a view button. create
 * copies the captured activity into a new instance for each start, and invoke builds that instance
 * and runs invokeSuspend straight away, since the body never suspends.
 */
package app.ui;

import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity;
import com.talritor.noisereduction.view.ConfirmDialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ConvertSuccessDialogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoBatchFormatActivity activity;

    public ConvertSuccessDialogJob(VideoBatchFormatActivity videoBatchFormatActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = videoBatchFormatActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConvertSuccessDialogJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConvertSuccessDialogJob) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any UI is touched.
        ResultKt.throwOnFailure(obj);
        VideoBatchFormatActivity activity = this.activity;
        // The dialog buttons are handled by an ActivityFinishCallback of kind 1 that holds the
        // same activity.
        new ConfirmDialog(activity, new ActivityFinishCallback(activity, 1)).fillAndShow("转换成功", "转换好的文件可在“作品”列表中查看", "查看");
        return Unit.INSTANCE;
    }
}

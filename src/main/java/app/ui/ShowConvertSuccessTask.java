/*
 * Coroutine body that shows a ConfirmDialog over a VideoBatchFormatActivity. create builds a fresh
 * copy bound to the same activity, and invoke runs that copy with Unit. invokeSuspend does all the
 * work in one step, with no suspension point.
 */
package app.ui;

import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity;
import com.talritor.noisereduction.view.ConfirmDialog;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ShowConvertSuccessTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoBatchFormatActivity this$0;

    public ShowConvertSuccessTask(VideoBatchFormatActivity videoBatchFormatActivity, Continuation resumable) {
        // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
        // continuation.
        super(2, resumable);
        this.this$0 = videoBatchFormatActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumable) {
        return new ShowConvertSuccessTask(this.this$0, resumable);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowConvertSuccessTask) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure carried in the resumed result before the dialog is built.
        ResultKt.throwOnFailure(obj);
        VideoBatchFormatActivity videoBatchFormatActivity = this.this$0;
        // Action 0 makes the confirm button post LOOK_VIDEO and finish the activity, while cancel
        // only finishes it.
        new ConfirmDialog(videoBatchFormatActivity, new ActivityFinishCallback(videoBatchFormatActivity, 0)).fillAndShow("转换成功", "转换好的文件可在“作品”列表中查看", "查看");
        return Unit.INSTANCE;
    }
}

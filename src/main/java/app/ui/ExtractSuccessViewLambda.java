/*
 * Shows the confirmation dialog at the end of a batch extraction, as a suspend lambda bound to the
 * activity. invokeSuspend builds a ConfirmDialog whose callback is a BatchExtractFinishCallback
 * created with mode 0, and fills it with a fixed title, message and button label. The body never
 * suspends; invoke makes a fresh copy bound to the same activity and runs it at once. It differs
 * from ExtractSuccessListLambda only in that mode value.
 */
package app.ui;

import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity;
import com.talritor.noisereduction.view.ConfirmDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExtractSuccessViewLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoBatchExtractAudioActivity activity;

    public ExtractSuccessViewLambda(VideoBatchExtractAudioActivity videoBatchExtractAudioActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = videoBatchExtractAudioActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any dialog is built.
        ResultKt.throwOnFailure(obj);
        new ConfirmDialog(this.activity, new BatchExtractFinishCallback(this.activity, 0)).fillAndShow("提取成功", "提取好的文件可在“作品”列表中查看", "查看");
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExtractSuccessViewLambda(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExtractSuccessViewLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

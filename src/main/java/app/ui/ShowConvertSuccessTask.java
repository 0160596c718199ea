package app.ui;

import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity;
import com.talritor.noisereduction.view.ConfirmDialog;

import function.BinaryCall;
import job.SuspendBlock;
import result.ContextHolder;
import task.Resumable;
import unit.VoidResult;

/**
 * Coroutine block that shows the conversion-success dialog once; its confirm button, labelled
 * "查看", posts "LOOK_VIDEO" and closes the screen.
 */
public final class ShowConvertSuccessTask extends SuspendBlock implements BinaryCall {
    public final VideoBatchFormatActivity this$0;

    public ShowConvertSuccessTask(VideoBatchFormatActivity videoBatchFormatActivity, Resumable resumable) {
        super(resumable);
        this.this$0 = videoBatchFormatActivity;
    }

    @Override
    public final Resumable create(Object obj, Resumable resumable) {
        // Each launch gets a fresh instance bound to the same activity and the given continuation.
        return new ShowConvertSuccessTask(this.this$0, resumable);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowConvertSuccessTask) create((kotlinx.coroutines.x_2) obj, (Resumable) obj2)).invokeSuspend(VoidResult.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed result before any UI is touched.
        ContextHolder.throwOnFailure(obj);
        VideoBatchFormatActivity videoBatchFormatActivity = this.this$0;
        new ConfirmDialog(videoBatchFormatActivity, new ActivityFinishCallback(videoBatchFormatActivity, 0)).fillAndShow("转换成功", "转换好的文件可在“作品”列表中查看", "查看");
        return VoidResult.VALUE;
    }
}

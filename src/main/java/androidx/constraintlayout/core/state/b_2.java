/*
 * These are the permission library's explain and forward-to-settings callbacks, plus a finish
 * listener. None of the methods reads kind, so every kind shows the same texts. The explain dialog
 * comes before the system request, and the settings dialog comes after a permanent denial. Both
 * dialogs receive the denied list, so only those permissions are asked for again.
 */
package androidx.constraintlayout.core.state;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

import app.callbacks.OnFinishListener;

/**
 * The app's callbacks placed here, by kind: 10, 13 and 15 explain the storage permission before
 * asking; 11, 14 and 16 send the user to the settings once it was refused for good; 12 the left
 * channel of a split is scanned (the right one ends the job).
 */
public final class b_2 implements ExplainReasonCallback, ForwardToSettingsCallback, OnFinishListener {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList) {
        scope.showRequestReasonDialog(deniedList, "需要存储权限才能读取和保存音视频文件", "确定", "取消");
    }

    @Override
    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
        scope.showForwardToSettingsDialog(deniedList, "您已禁止使用存储权限，请在设置中授权", "去设置", "取消");
    }

    @Override
    public void onFinish() {
    }
}

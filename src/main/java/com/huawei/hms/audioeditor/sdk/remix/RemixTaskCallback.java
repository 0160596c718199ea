/*
 * Relays the remix task's events to the caller's RemixCallback held by the operator. On cancel,
 * fail and finish it first clears HAE3DRemixFile's running flag. Progress reports are passed
 * through a one-slot memory, so exact repeats are dropped.
 */
package com.huawei.hms.audioeditor.sdk.remix;

import android.text.TextUtils;

import com.huawei.hms.audioeditor.sdk.remix.inner.RemixOperator;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;

class RemixTaskCallback implements RemixCallback {

    /**
     * Source of the caller's callback. Every forward checks that both the operator and its
     * callback are non-null.
     */
    final RemixOperator operator;

    /**
     * The slot holds the last forwarded progress bean. HAE3DRemixFile creates a new array for each
     * task.
     */
    final RemixBean[] beans;

    @Override
    public void onCancel() {
        // Running is cleared before forwarding, so a caller may start a new task from inside this
        // callback without getting 8001.
        HAE3DRemixFile.setRunning(false);
        if (operator != null && operator.getCallback() != null) {
            operator.getCallback().onCancel();
        }

        SmartLog.w("HAE3DRemixFile", "runTask onCancel");
    }

    @Override
    public void onFail(int errorCode) {
        HAE3DRemixFile.setRunning(false);
        if (operator != null && operator.getCallback() != null) {
            operator.getCallback().onFail(errorCode);
        }

        SmartLog.e("HAE3DRemixFile", "runTask onFail " + errorCode);
    }

    @Override
    public void onFinish(RemixBean beanParam) {
        SmartLog.i("HAE3DRemixFile", "runTask onResult");
        HAE3DRemixFile.setRunning(false);
        if (operator != null && operator.getCallback() != null) {
            operator.getCallback().onFinish(beanParam);
        }
    }

    @Override
    public void onProcess(RemixBean beanParam) {
        if (operator != null && operator.getCallback() != null) {
            // The first report is always forwarded. It is kept only if its input path is
            // non-empty; until one is, every report passes, for example one with an empty path
            // followed by an identical one.
            if (beans[0] == null) {
                operator.getCallback().onProcess(beanParam);
                if (!TextUtils.isEmpty(beanParam.getInAudioPath())) {
                    beans[0] = beanParam;
                }
            } else {
                // A repeat is a report with the same input path, remix type and progress value; a
                // later report with a null input path is simply treated as a different path.
                SmartLog.i("HAE3DRemixFile", beans[0].toString() + "  end  " + beanParam.toString());
                // Skip progress updates identical to the last one reported
                if (!(TextUtils.equals(beanParam.getInAudioPath(), beans[0].getInAudioPath())
                        && beanParam.getRemixType() == beans[0].getRemixType()
                        && beanParam.getProcess() == beans[0].getProcess())) {

                    operator.getCallback().onProcess(beanParam);
                    beans[0] = beanParam;
                }
            }
        }
    }


    /**
     * The HAE3DRemixFile argument is not stored.
     */
    public RemixTaskCallback(HAE3DRemixFile hae3DRemixFile, RemixOperator operator, RemixBean[] beans) {
        this.operator = operator;
        this.beans = beans;
    }
}

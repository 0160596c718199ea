/*
 * Callback that receives the first and last positions of a changed range.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

public interface TrackRangeListener {
    void onRangeChanged(int firstPos, int lastPos);
}

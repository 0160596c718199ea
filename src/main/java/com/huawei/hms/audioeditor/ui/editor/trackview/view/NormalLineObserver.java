/*
 * LiveData Observer that forwards updates to NormalLineView: type 0 passes a Double as pixels per
 * second, and every other type passes an Integer as the scale; a value of the wrong type throws
 * ClassCastException.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import androidx.lifecycle.Observer;

public final class NormalLineObserver implements Observer {
    public final int type;
    public final NormalLineView target;

    public NormalLineObserver(NormalLineView target1, int type1) {
        type = type1;
        target = target1;
    }

    @Override
    public final void onChanged(Object newValue) {
        switch (type) {
            case 0:
                NormalLineView.setPixelsPerSecondOf(target, (Double) newValue);
                break;
            default:
                NormalLineView.setScaleOf(target, (Integer) newValue);
                break;
        }
    }
}

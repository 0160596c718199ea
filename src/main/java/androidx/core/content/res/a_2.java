// The app's runnable that the build placed in this library package: mode 3 refreshes one row of the 3-D remix panel.
package androidx.core.content.res;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.Audio3dRemixPanelFragment;

/**
 * Carries a target, a row position and a mode. run acts only for mode 3 and ignores every other
 * mode.
 */
public final class a_2 implements Runnable {
    private final Object target;
    private final int position;
    private final int mode;

    public a_2(Object target, int position, int mode) {
        this.target = target;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 3) {
            // Here target must be an Audio3dRemixPanelFragment, or the cast throws
            // ClassCastException.
            Audio3dRemixPanelFragment.dispatchItemChanged((Audio3dRemixPanelFragment) target, position);
        }
    }
}

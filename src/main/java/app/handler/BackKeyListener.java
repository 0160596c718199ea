/*
 * Dialog key listener whose mode picks one of two back-key behaviours. Returning true consumes the
 * key, so the dialog never sees the back press itself.
 */
package app.handler;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.download.DialogGate;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final int mode;

    public BackKeyListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        boolean flag = false;

        // Key code 4 is the back key; action 1 is key up.
        switch (mode) {
            case 0:
                if (i == 4) {
                    flag = true;
                }

                return flag;
            default:
                if (i == 4) {
                    // Any nonzero mode also turns DialogGate off, once per press on key up; the
                    // key-down event is consumed without touching it.
                    if (keyEvent.getAction() == 1) {
                        DialogGate.setActive(false);
                    }

                    flag = true;
                }

                return flag;
        }
    }
}

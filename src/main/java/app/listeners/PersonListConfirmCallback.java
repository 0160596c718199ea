/*
 * Both actions run the same steps in this order: store the logged-out value, show a toast, post
 * "1" on the bus, then finish the activity. onCancel2 does nothing.
 */
package app.listeners;

import android.widget.Toast;

import com.talritor.noisereduction.ui.activity.PersonListActivity;

import app.dialog.click.ConfirmListener;
import app.share2.LiveDataBus;
import app.share2.PreferenceStore;
import common.ToastHolder;

/**
 * Confirm callback of the user settings screen's logout (0) and cancel-account (1) dialogs: both
 * clear the stored login state (there is no server call), tell the Mine tab on the "LoginOut" bus
 * and close the screen; only the toast text differs.
 */
public final class PersonListConfirmCallback implements ConfirmListener {
    public final PersonListActivity activity;
    public final int action;

    public PersonListConfirmCallback(PersonListActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onConfirm2() {
        // Stores "UserNotLogin" under the "LoginSatus" key, which is the stored login state this
        // screen clears.
        PreferenceStore.putValue("UserNotLogin", "LoginSatus");
        String text = action == 0 ? "已退出登录账号~" : "已注销登录账号~";
        // Reuses the one Toast held in ToastHolder, so a second message replaces the text of the
        // first instead of stacking another toast.
        if (ToastHolder.toast == null) {
            ToastHolder.toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
        } else {
            ToastHolder.toast.setText(text);
        }
        // Gravity 17 is Gravity.CENTER, so the toast appears in the middle of the screen.
        ToastHolder.toast.setGravity(17, 0, 0);
        ToastHolder.toast.show();
        LiveDataBus.getChannel("LoginOut").setStickyValue("1");
        activity.finish();
    }

    @Override
    public void onCancel2() {
    }
}

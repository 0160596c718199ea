/*
 * Runs after the user confirms the logout or account-cancel dialog on MinFragment. Both action
 * paths store the not-logged-in marker in PreferenceStore, show a centred short toast through the
 * shared ToastHolder, and then ask the fragment to redraw its user info. They differ only in the
 * toast text, and cancelling does nothing.
 */
package app.ui.listeners;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.talritor.noisereduction.ui.fragment.MinFragment;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.click.ConfirmListener;
import app.share2.PreferenceStore;
import common.ToastHolder;

public final class MinLogoutCallbackImpl implements ConfirmListener {
    public final int action;
    public final MinFragment fragment;

    public MinLogoutCallbackImpl(MinFragment minFragment, int i) {
        this.action = i;
        this.fragment = minFragment;
    }

    /**
     * Dismissing the dialog leaves the login state and the screen unchanged.
     */
    @Override
    public final void onCancel2() {
    }

    @Override
    public final void onConfirm2() {
        int i = this.action;
        MinFragment minFragment = this.fragment;
        switch (i) {
            case 0: {
                // Stores the value UserNotLogin under the key LoginSatus; putValue takes the value
                // first and the key second.
                PreferenceStore.putValue("UserNotLogin", "LoginSatus");
                FragmentActivity activity = minFragment.requireActivity();
                if (activity != null) {
                    Toast toast = ToastHolder.toast;
                    // The first use creates the toast with this activity; later calls only swap
                    // its text, so the context and duration it was first made with stay.
                    if (toast == null) {
                        ToastHolder.toast = Toast.makeText(activity, "已退出登录账号~", Toast.LENGTH_SHORT);
                    } else {
                        toast.setText("已退出登录账号~");
                    }
                    Toast current = ToastHolder.toast;
                    Intrinsics.checkNotNull(current);
                    // Gravity 17 is CENTER (CENTER_HORIZONTAL | CENTER_VERTICAL), with no offset.
                    current.setGravity(17, 0, 0);
                    current.show();
                }
                int initialFlag = MinFragment.INITIAL_FLAG;
                // Runs whether or not a toast was shown, so the user info is refreshed in either
                // case.
                minFragment.refreshUserInfo();
                return;
            }
            default: {
                PreferenceStore.putValue("UserNotLogin", "LoginSatus");
                FragmentActivity activity = minFragment.requireActivity();
                if (activity != null) {
                    Toast toast = ToastHolder.toast;
                    if (toast == null) {
                        ToastHolder.toast = Toast.makeText(activity, "已注销登录账号~", Toast.LENGTH_SHORT);
                    } else {
                        toast.setText("已注销登录账号~");
                    }
                    Toast current = ToastHolder.toast;
                    Intrinsics.checkNotNull(current);
                    current.setGravity(17, 0, 0);
                    current.show();
                }
                int initialFlag = MinFragment.INITIAL_FLAG;
                minFragment.refreshUserInfo();
                return;
            }
        }
    }
}

/*
 * Single click listener shared by several screens. The mode fixed at construction selects the
 * branch and how target is cast, so each caller must pair a mode with the matching target type, or
 * the click fails with ClassCastException. Modes 0 to 5 serve an e_2 panel, bottom, drawer and
 * list popups, a privacy activity and a SelectDialog. Any other mode treats target as an
 * AlbumsSpinner and opens its album popup.
 */
package app.handler;

import android.view.View;
import android.widget.CursorAdapter;

import androidx.appcompat.widget.ListPopupWindow;

import app.tasks.BackgroundTask;
import com.zhihu.matisse.internal.ui.widget.AlbumsSpinner;
import com.alipay.sdk.m.x.d_2;
import com.alipay.sdk.m.x.e_2;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity;
import com.zhihu.matisse.R;
import k4.AppBaseHolder;
import dialog.SelectDialog;

public final class ClickDispatcher implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // When the panel has no listener in j, nothing happens, not even the click
                // debounce.
                AudioListMultipleCompanion listener = ((e_2)this.target).j;
                if (listener != null) {
                    // Block repeated clicks until the delayed task re-enables the view.
                    view.setEnabled(false);
                    // The re-enabling task is posted on e_2.k after 256 ms, so a second click
                    // within that window is lost.
                    e_2.k.postDelayed(new BackgroundTask(1, this, view), 256L);
                    e_2 source = (e_2)this.target;
                    // The clicked view is matched by identity against the panel's b and d views.
                    // The listener is cast to d_2 and locked, so these steps do not interleave
                    // with other code synchronized on the same object.
                    if (view == source.b) {
                        d_2 owner = (d_2)listener;
                        synchronized(owner) {
                            owner.i();
                        }
                    } else if (view == source.d) {
                        synchronized((d_2)listener) {
                            source.getWebView().reload();
                            source.getRefreshButton().setVisibility(View.INVISIBLE);
                        }
                    }
                }

                return;
            }

            case 1: {
                BottomPopupView bottomPopup = (BottomPopupView) this.target;
                // Popup closes only when its config explicitly sets dismissOnClick to true; a null setting
                // is ignored here.
                if (bottomPopup.b != null && Boolean.TRUE.equals(bottomPopup.b.dismissOnClick)) {
                    bottomPopup.b();
                }

                return;
            }

            case 2: {
                DrawerPopupView drawerPopup = (DrawerPopupView) this.target;
                if (drawerPopup.b != null && drawerPopup.b.dismissOnClick.booleanValue()) {
                    drawerPopup.b();
                }

                return;
            }

            case 3:
                ((BottomListPopupView) this.target).b();
                return;

            case 4: {
                AppPrivacyPolicyActivity activity = (AppPrivacyPolicyActivity) this.target;
                // The close event is reported with the activity's d value before the activity
                // finishes.
                AppBaseHolder.sendEvent("lp_app_privacy_click_close", activity.d);
                activity.finish();
                return;
            }

            case 5: {
                SelectDialog selectDialog = (SelectDialog)this.target;
                selectDialog.dismiss();
                // Dismissing does not by itself fire the cancel callback; it runs only when the
                // dialog was not confirmed and a listener is set.
                if (!selectDialog.confirmed && selectDialog.cancelListener != null) {
                    selectDialog.cancelListener.onCancel();
                }

                return;
            }

            default: {
                // Popup height is item height times album count, capped at six rows. For example,
                // 10 albums with 48 px items gives 288 px, 3 albums gives 144 px, and no albums
                // gives 0.
                int itemHeight = view.getResources().getDimensionPixelSize(R.dimen.album_item_height);
                AlbumsSpinner holder = (AlbumsSpinner)this.target;
                // Show at most six rows.
                ((ListPopupWindow)holder.popupWindow).setHeight(((CursorAdapter)holder.adapter).getCount() > 6
                        ? itemHeight * 6 : itemHeight * ((CursorAdapter)holder.adapter).getCount());
                ((ListPopupWindow)holder.popupWindow).show();
            }
        }
    }
}

// Stand-in for XPopup's DrawerPopupView (com.lxj.xpopup, not served): shown and dismissed as
// BasePopupView; c() is the drawer's own dismiss.
package com.lxj.xpopup.core;

import android.content.Context;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    public void c() {
        b();
    }
}

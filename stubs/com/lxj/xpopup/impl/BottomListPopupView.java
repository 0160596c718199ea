// Stand-in for XPopup's BottomListPopupView (com.lxj.xpopup, not served): shown and dismissed as
// BasePopupView.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class BottomListPopupView extends BasePopupView {
    public BottomListPopupView(Context context) {
        super(context);
    }
}

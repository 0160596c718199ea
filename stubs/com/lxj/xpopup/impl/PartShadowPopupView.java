// Stand-in for XPopup's PartShadowPopupView (com.lxj.xpopup, not served): shown and dismissed as
// BasePopupView, above the view its settings name.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }
}

// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup, not served): shown and dismissed as BasePopupView.
package com.lxj.xpopup.core;

import android.content.Context;

/**
 * Adds nothing to BasePopupView here, unlike XPopup's bottom popup, which slides up and can be
 * dragged down to dismiss.
 */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }
}

// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup, not served): shown and dismissed as BasePopupView.
package com.lxj.xpopup.core;

import android.content.Context;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}

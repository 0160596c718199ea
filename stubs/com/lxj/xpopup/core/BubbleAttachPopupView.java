// Stand-in for XPopup's BubbleAttachPopupView (com.lxj.xpopup, not served): an attached popup whose content sits in a bubble (t).
package com.lxj.xpopup.core;

import android.content.Context;

import com.lxj.xpopup.widget.BubbleLayout;

public class BubbleAttachPopupView extends AttachPopupView {
    public final BubbleLayout t;

    public BubbleAttachPopupView(Context context) {
        super(context);
        t = new BubbleLayout(context);
    }
}

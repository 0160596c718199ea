// Stand-in for XPopup's BubbleHorizontalAttachPopupView (com.lxj.xpopup, not served): a bubble beside its anchor,
// keeping the content's offsets (A, B); t() (shown left of the anchor) follows v; s(view) applies the offsets.
package com.lxj.xpopup.core;

import android.content.Context;

public class BubbleHorizontalAttachPopupView extends BubbleAttachPopupView {
    public float A;
    public float B;

    public BubbleHorizontalAttachPopupView(Context context) {
        super(context);
    }

    public boolean t() {
        return v;
    }

    public static void s(BubbleHorizontalAttachPopupView view) {
        if (view.getPopupContentView() != null) {
            view.getPopupContentView().setTranslationX(view.A);
            view.getPopupContentView().setTranslationY(view.B);
        }
    }
}

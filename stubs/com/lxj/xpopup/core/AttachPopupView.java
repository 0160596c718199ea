// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup, not served): shown and dismissed as BasePopupView; it
// keeps the content's offsets (w, x), its side (v) and spacing (s); r() (shown above the anchor) answers no,
// as the stand-in lays the content out at the bottom, and i(), g(), d() (its show steps) do nothing more.
package com.lxj.xpopup.core;

import android.content.Context;

public class AttachPopupView extends BasePopupView {
    public float w;
    public float x;
    public boolean v;
    public int s;

    public AttachPopupView(Context context) {
        super(context);
    }

    public boolean r() {
        return false;
    }

    public void i() {
    }

    public void g() {
    }

    public void d() {
    }
}

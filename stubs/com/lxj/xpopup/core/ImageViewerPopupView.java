// Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup, not served): shown and dismissed as BasePopupView.
package com.lxj.xpopup.core;

import android.content.Context;

public class ImageViewerPopupView extends BasePopupView {
    /** The images shown. */
    public final java.util.List<Object> z = new java.util.ArrayList<>();
    private int position;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    /** The index of the image shown. */
    public int getRealPosition() {
        // Always 0 in this stub, since nothing sets position, whereas XPopup gives the index of
        // the image on screen.
        return position;
    }
}

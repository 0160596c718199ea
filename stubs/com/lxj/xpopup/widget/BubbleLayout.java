// Stand-in for XPopup's BubbleLayout (com.lxj.xpopup, not served): a container that keeps its tail side, tail position and width.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.widget.FrameLayout;

import bubble.BubbleLook;

public class BubbleLayout extends FrameLayout {
    /** The tail's width. */
    public int m;
    public BubbleLook look = BubbleLook.BOTTOM;
    public int lookPosition;

    public BubbleLayout(Context context) {
        super(context);
    }

    public void setLook(BubbleLook look) {
        this.look = look;
    }

    public void setLookPosition(int lookPosition) {
        this.lookPosition = lookPosition;
    }

    public int getShadowRadius() {
        return 0;
    }
}

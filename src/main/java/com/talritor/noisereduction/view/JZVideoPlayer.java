/*
 * Adds nothing to JzvdStd: both constructors only forward to the parent, so the player can be
 * built in code or inflated from a layout with attributes.
 */
package com.talritor.noisereduction.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The video player of the preview screen: JiaoZi's standard player.
 */
public final class JZVideoPlayer extends JzvdStd {

    public JZVideoPlayer(Context context) {
        super(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}

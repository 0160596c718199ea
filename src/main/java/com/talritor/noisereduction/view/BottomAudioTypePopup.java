/*
 * Shows a partial-shadow popup of four audio source options, capped at 85 percent of the screen
 * height. Method k wires each option view to an AudioTypeClickListener that holds this popup and
 * the option's index.
 */
package com.talritor.noisereduction.view;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.talritor.noisereduction.R;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.click.AudioTypeClickListener;

import screen.ScreenUtils;

public final class BottomAudioTypePopup extends PartShadowPopupView {
    public static final int DEFAULT_TYPE = 0;

    public Context mContext;

    public BottomAudioTypePopup(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public final Context getMContext() {
        return mContext;
    }

    /**
     * Kotlin's parameter check throws on a null context, so this setter never stores null.
     */
    public final void setMContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        mContext = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_type_bottom;
    }

    @Override
    public int getMaxHeight() {
        // Example: a 2000-pixel screen caps the popup at 1700 pixels.
        return (int) (ScreenUtils.getScreenHeight(this.getContext()) * 0.85F);
    }

    @Override
    public final void k() {
        TextView tvLocal = (TextView) this.findViewById(R.id.tvLocal);
        TextView tvPhoneMemory = (TextView) this.findViewById(R.id.tvPhoneMemory);
        TextView tvSearch = (TextView) this.findViewById(R.id.tvSearch);
        TextView tvVideo = (TextView) this.findViewById(R.id.tvVideo);
        // Indices 0 to 3 follow the order in which the four views were looked up.
        tvLocal.setOnClickListener(new AudioTypeClickListener(this, 0));
        tvPhoneMemory.setOnClickListener(new AudioTypeClickListener(this, 1));
        tvSearch.setOnClickListener(new AudioTypeClickListener(this, 2));
        tvVideo.setOnClickListener(new AudioTypeClickListener(this, 3));
    }
}

/*
 * A dialog fragment that previews a 3D remix effect with an animated GIF and a title. The caller
 * sets the remix type with setRemixType before showing the dialog. onCreateView inflates the
 * layout and keeps the icon and title views. onStart places the window near the top at full width
 * and registers showRemixPreview to run once the dialog appears; that method picks the GIF and
 * title by type. Back presses and outside taps dismiss the dialog.
 */
package com.huawei.hms.audioeditor.ui.common.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.huawei.hms.audioeditor.sdk.remix.HAE3DRemixSetting;
import com.huawei.hms.audioeditor.ui.R;

/**
 * RemixDialog
 */
public class RemixDialog extends DialogFragment implements View.OnClickListener {

    TextView titleView;
    ImageView iconView;
    /**
     * Null until setRemixType is called; a null type falls through to the last branch of
     * showRemixPreview.
     */
    HAE3DRemixSetting.RemixType remixType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = requireActivity().getLayoutInflater().inflate(R.layout.audio_fragemnt_remix_dialog, null);
        this.iconView = view.findViewById(R.id.icon_remixType);
        this.titleView = view.findViewById(R.id.tv_space_effect_dialog_title);
        return view;
    }

    @Override
    public void onStart() {
        Window window = getDialog().getWindow();
        //背景透明
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // The offset of 126 is scaled to pixels by the system display density. For example, at
        // density 3.0 it becomes 378 pixels from the top.
        params.y = (int) (126 * displayMetrics.density); // 顶部距离
        params.gravity = Gravity.TOP;
        window.setAttributes(params);
        Dialog dialog = getDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The listener is registered before super.onStart shows the dialog, so the preview loads
        // once the inflated views exist.
        dialog.setOnShowListener(this::showRemixPreview);
        super.onStart();
    }

    @Override
    public void onClick(View v) {
    }

    private void showRemixPreview(DialogInterface dialog) {
        if (remixType == HAE3DRemixSetting.RemixType.ULTRA_SURROUND) {
            // Each GIF is loaded with Glide's disk cache strategy NONE, so it is not written to
            // the disk cache.
            Glide.with(getContext()).asGif().load(R.drawable.ultra_surround).diskCacheStrategy(DiskCacheStrategy.NONE).into(iconView);
            setTitleRes(R.string.ultra_surround);
        } else if (remixType == HAE3DRemixSetting.RemixType.DYNAMIC_BEAT) {
            Glide.with(getContext()).asGif().load(R.drawable.dynamic_beat).diskCacheStrategy(DiskCacheStrategy.NONE).into(iconView);
            setTitleRes(R.string.dynamic_beat);
        } else {
            Glide.with(getContext()).asGif().load(R.drawable.immersion_3d).diskCacheStrategy(DiskCacheStrategy.NONE).into(iconView);
            setTitleRes(R.string.immersion_3d);
        }
    }

    /**
     * setTitleRes
     *
     * @param titleRes title
     */
    public void setTitleRes(int titleRes) {
        // A call made before onCreateView does nothing, because titleView is still null.
        if (titleView != null) {
            titleView.setText(titleRes);
        }
    }

    public void setRemixType(HAE3DRemixSetting.RemixType remixType) {
        this.remixType = remixType;
    }
}

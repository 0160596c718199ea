package com.huawei.hms.audioeditor.ui.common.utils;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hms.audioeditor.ui.R;

public class ToastHelper {

    /**
     * Static and overwritten by every makeText, so it refers only to the last inflated toast
     * view.
     */
    private static TextView contentView;

    Toast toast;

    /**
     * ToastHelper
     *
     * @param toast toast
     */
    public ToastHelper(Toast toast) {
        new Handler();
        this.toast = toast;
    }

    /**
     * show
     */
    public void show() {
        // Does nothing when built with a null toast.
        if (toast != null) {
            toast.show();
        }
    }

    /**
     * 获取 Toast，并设置显示时长
     *
     * @param context  context
     * @param text     content
     * @param duration long
     * @return ToastHelper
     */
    public static ToastHelper makeText(Context context, CharSequence text, int duration) {
        // Custom-view toast at the bottom, raised 30 dp. The layout is inflated without a parent,
        // so layout params on its root are ignored.
        Toast toast = new Toast(context);
        // 使用LayoutInflater加载自定义布局。
        View view = LayoutInflater.from(context).inflate(R.layout.audio_toast_custom, null);
        contentView = view.findViewById(R.id.content);
        contentView.setText(text);
        // 使用Toast的setGravity方法来设置Toast显示的位置。
        toast.setGravity(Gravity.BOTTOM, 0, DensityUtil.dpToPx(context, 30));
        // 使用Toast的setDuration方法来设置Toast的显示时长。
        toast.setDuration(duration);

        toast.setView(view);

        return new ToastHelper(toast);
    }


    /**
     * 获取 Toast
     *
     * @param context  context
     * @param text     content
     * @return ToastHelper
     */
    public static ToastHelper makeText(Context context, CharSequence text) {
        // Same as the three-argument variant but without setDuration, so Toast keeps its default
        // duration.
        Toast toast = new Toast(context);
        // 使用LayoutInflater加载自定义布局。
        View view = LayoutInflater.from(context).inflate(R.layout.audio_toast_custom, null);
        contentView = view.findViewById(R.id.content);
        contentView.setText(text);
        // 使用Toast的setGravity方法来设置Toast显示的位置
        toast.setGravity(Gravity.BOTTOM, 0, DensityUtil.dpToPx(context, 30));
        toast.setView(view);

        return new ToastHelper(toast);
    }

    /**
     * Resolves the string resource first; text must be a valid string id.
     */
    public static ToastHelper makeText(Context context, int text, int duration) {
        return makeText(context, context.getResources().getString(text), duration);
    }

}

/*
 * A frame layout that wraps a Lottie animation and serves as a loading indicator. Every
 * constructor inflates the same layout and picks the data-loading animation as the default. show
 * loads the current animation file, plays it at double speed and makes the view visible; hide
 * rewinds and stops the animation and collapses the view. The path constants name the animation
 * files callers can pass in.
 */
package com.huawei.hms.audioeditor.ui.common.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.KeepOriginal;

@KeepOriginal
public class LoadingIndicatorView extends FrameLayout {
    /**
     * 下拉刷新动画文件json
     */
    public static final String REFRESH_LOTTIE_JSON = "loading/pull_refresh_loading.json";

    /**
     * 数据加载等待动画文件json
     */
    public static final String REFRESH_LOTTIE_LOADING_JSON = "loading/loading.json";

    /**
     * logo动画文件json
     */
    public static final String LOGO_LOTTIE_JSON = "loading/music_loading.json";

    private LottieAnimationView mLoadingAnimationView;

    private String mLottieJsonPath;

    public LoadingIndicatorView(@NonNull Context context) {
        super(context);
        initView();
    }

    public LoadingIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadingIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.audio_lottie_network_loading, this, true);
        mLoadingAnimationView = findViewById(R.id.loading_animation);
        // This default is what show() plays until a path is given to show(String).
        mLottieJsonPath = REFRESH_LOTTIE_LOADING_JSON;
    }

    public void hide() {
        // Moves the animation back to its first frame before stopping playback.
        mLoadingAnimationView.setProgress(0f);
        mLoadingAnimationView.cancelAnimation();
        setVisibility(GONE);
    }

    public void show(String lottieJsonPaht) {
        // The path is kept, so later calls to show() without an argument reuse it.
        mLottieJsonPath = lottieJsonPaht;
        show();
    }

    public void show() {
        mLoadingAnimationView.setAnimation(mLottieJsonPath);
        // Every show reloads the file through setAnimation before playing at twice normal speed.
        mLoadingAnimationView.setSpeed(2.0f);
        mLoadingAnimationView.playAnimation();
        setVisibility(VISIBLE);
    }
}

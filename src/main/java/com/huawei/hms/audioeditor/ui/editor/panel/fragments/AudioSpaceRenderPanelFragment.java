/*
 * Lets the user set a spatial sound direction for the selected clip with two linked orientation
 * views, front and top, and applies it only once a space-render model has loaded. When the panel
 * is shown it gets activity-scoped view models, seeds both views from the stored orientation point
 * through posted runnables, and asks the model view model to load unless a load has already
 * completed. Observers of model readiness, loading and error codes drive the loading indicator,
 * the isLoadModel flag and error toasts. Confirm sends the front view's point through the edit
 * view model and returns to the edit menu; cancel only navigates back. The static methods at the
 * end let helper classes, built with this fragment and an index, reach its private state.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import com.huawei.hms.audioeditor.common.network.NetworkUtil;
import com.huawei.hms.audioeditor.sdk.engine.audio.OrientationPoint;
import com.huawei.hms.audioeditor.sdk.engine.model.LocalModelManager;
import com.huawei.hms.audioeditor.sdk.engine.model.SpaceRenderModel;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.utils.ToastHelper;
import com.huawei.hms.audioeditor.ui.common.widget.SpatialOrientationView;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;
import com.huawei.hms.audioeditor.ui.preview.ModelDownloadViewModel;

import java.util.Locale;

public class AudioSpaceRenderPanelFragment extends BaseFragment {
    private SpaceRenderModel spaceRenderModel = new SpaceRenderModel();
    /**
     * Wraps the same SpaceRenderModel instance; onSureClicked asks it whether the model is
     * downloaded before applying anything.
     */
    private LocalModelManager localModelManager = new LocalModelManager(spaceRenderModel);
    private ImageView sureView;

    private TextView titleView;

    private ImageView cancelView;

    private EditPreviewViewModel orientationViewModel;

    private SpatialOrientationView frontView;

    private SpatialOrientationView topView;

    private ModelDownloadViewModel modelViewModel;
    /**
     * Set to true by onModelReady or setAudioReady; it gates the confirm action and stops
     * loadModel from being requested again on later shows.
     */
    private boolean isLoadModel = false;

    public AudioSpaceRenderPanelFragment() {
        new TtsDownloadCallback(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_audio_space_render_panel;
    }

    @Override
    public void initData() {
        // Falls back to the origin (0, 0, 0) when there is no view model yet or it holds no
        // orientation point.
        float x = 0.0f;
        float y = 0.0f;
        float z = 0.0f;
        if (orientationViewModel != null) {
            OrientationPoint point = orientationViewModel.getOrientationPoint();
            if (point != null) {
                x = point.getX();
                y = point.getY();
                z = point.getZ();
            }
        }
        final float finalX = x;
        final float finalY = y;
        final float finalZ = z;

        if (frontView != null) {
            // Posting queues the update on the view's message queue, so it runs on the UI thread
            // after pending work such as layout; the last argument tells the two posts apart.
            frontView.post(new SpaceRenderRunnable(this, finalX, finalY, finalZ, 0));
        }
        if (topView != null) {
            topView.post(new SpaceRenderRunnable(this, finalX, finalY, finalZ, 1));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the panel becomes visible again, it fetches the view models again, reseeds
        // both views and retries the model load if it has not finished.
        if (!hidden) {
            initWidgets();
            initData();
            if (!isLoadModel) {
                modelViewModel.loadModel();
            }
        }
    }

    @Override
    public void initListeners() {
        // All three observers share one class and differ only by index; they are tied to this
        // fragment's lifecycle, so updates stop when it is destroyed.
        modelViewModel.getModelReady().observe(this, new SpaceRenderObserver(this, 0));
        modelViewModel.getErrorCode().observe(this, new SpaceRenderObserver(this, 2));
        modelViewModel.getLoading().observe(this, new SpaceRenderObserver(this, 1));

        if (!isLoadModel) {
            modelViewModel.loadModel();
        }
        sureView.setOnClickListener(new SpaceRenderClickListener(this, 0));
        cancelView.setOnClickListener(new SpaceRenderClickListener(this, 1));
    }

    private void onSureClicked(View v) {
        // Confirming does nothing until readiness has been reported and the manager also confirms
        // the model is downloaded.
        if (!isLoadModel) {
            return;
        }
        if (!localModelManager.isModelDownload()) {
            return;
        }

        boolean result = false;
        if (frontView != null) {
            float x = frontView.getOrientationX();
            float y = frontView.getOrientationY();
            float z = frontView.getOrientationZ();
            SmartLog.d("AudioSpatialOrientation", "" + "orientationX : "
                    + x + " , orientationY : " + y + " , orientationZ : " + z);

            OrientationPoint point = null;
            // Components within 0.01 of zero count as no direction; for example (0.005, 0, -0.008)
            // passes null instead of a point.
            if (Math.abs(x) > 0.01f || Math.abs(y) > 0.01f || Math.abs(z) > 0.01f) {
                point = new OrientationPoint(x, y, z);
            }
            if (orientationViewModel != null) {
                // Only the front view is read; the top view is linked to it in initView.
                result = orientationViewModel.changeSpatialOrientation2(point);
            }
        }
        if (result) {
            SmartLog.e("AudioSpatialOrientation", "success ！");
            playSelectedClip(orientationViewModel);
            // A missing selected asset has its uuid cleared before the track data is refreshed and
            // the panel leaves.
            if (orientationViewModel.isSelectedAssetMissing()) {
                orientationViewModel.setSelectedAssetUuid("");
            }
            orientationViewModel.updateTrackData();
            navController.navigate(R.id.audioEditMenuFragment);
        } else {
            SmartLog.e("AudioSpatialOrientation", "setOrientation Fail!");
        }
    }

    @Override
    public void initWidgets() {
        if (activity != null) {
            // Scoped to the activity, so these instances are shared with the activity's other
            // fragments; if activity is null the fields keep their earlier values.
            orientationViewModel = new ViewModelProvider(activity, viewModelFactory).get(EditPreviewViewModel.class);
            modelViewModel = new ViewModelProvider(activity, viewModelFactory).get(ModelDownloadViewModel.class);

        }
    }

    private void updateFrontView(float x, float y, float z) {
        frontView.setOrientation(x, y, z);
        frontView.invalidate();
    }

    private void updateTopView(float x, float y, float z) {
        topView.setOrientation(x, y, z);
        topView.invalidate();
    }

    @Override
    public void initView(View view) {
        sureView = view.findViewById(R.id.iv_panel_sure);
        titleView = view.findViewById(R.id.tv_panel_nav_title);
        cancelView = view.findViewById(R.id.iv_panel_cancel);

        frontView = view.findViewById(R.id.front);
        topView = view.findViewById(R.id.top);
        // Each view is linked to the other, so the front and top views are joined in both
        // directions.
        frontView.setLinkedView(topView);
        topView.setLinkedView(frontView);

        titleView.setText(R.string.spatial_orientation);
    }

    // Shows or hides the loading indicator on the UI thread
    private void onModelLoadingChanged(Boolean isLoading) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            // Boolean.TRUE.equals treats a null value as false, so null hides the indicator.
            if (Boolean.TRUE.equals(isLoading)) {
                showLoadingDialog();
            } else {
                ((AudioClipsActivity) activity).hideLoading();
            }
        });
    }

    private void onCancelClicked(View v) {
        navController.navigate(R.id.audioEditMenuFragment);
    }

    private void onModelReady(Boolean isReady) {
        if (activity == null) {
            return;
        }
        ((AudioClipsActivity) activity).hideLoading();
        // Readiness is recorded regardless of the observed value, so even a false value marks the
        // model as loaded.
        isLoadModel = true;
    }

    private void showLoadingDialog() {
        ((AudioClipsActivity) activity).showLoading();
    }

    private void showGenerateError(String errorCode) {
        if (activity == null) {
            return;
        }
        ((AudioClipsActivity) activity).hideLoading();
        // Leaves the panel before choosing a message, so any toast appears over the edit menu.
        navController.navigate(R.id.audioEditMenuFragment);
        // The code is compared as the string "4005"; only this code gets its own message and skips
        // the network check.
        if (String.valueOf(4005).equals(errorCode)) {
            String display = String.format(Locale.ROOT, getString(R.string.text_to_audio_error_7));
            ToastHelper.makeText(context, display, Toast.LENGTH_SHORT).show();
            return;
        }
        //自定义提示

        if (!NetworkUtil.isNetworkConnected()) {
            ToastHelper.makeText(getContext(), getContext().getResources().getString(R.string.text_to_audio_error_2)).show();
        } else {
            ToastHelper.makeText(getContext(), getContext().getResources().getString(R.string.text_to_audio_error_8)).show();
        }
    }

    // Entry points for the download callback and the deferred runnable of this panel.
    static FragmentActivity getUiThreadActivity(AudioSpaceRenderPanelFragment fragment) {
        // These four accessors all return the same activity field; they differ only in name.
        return fragment.activity;
    }

    static FragmentActivity getHostActivity(AudioSpaceRenderPanelFragment fragment) {
        return fragment.activity;
    }

    static FragmentActivity getLoadingHostActivity(AudioSpaceRenderPanelFragment fragment) {
        return fragment.activity;
    }

    static FragmentActivity getErrorHostActivity(AudioSpaceRenderPanelFragment fragment) {
        return fragment.activity;
    }

    static NavController getNavController(AudioSpaceRenderPanelFragment fragment) {
        return fragment.navController;
    }

    static Context getToastContext(AudioSpaceRenderPanelFragment fragment) {
        return fragment.context;
    }

    /**
     * Sets the same flag onModelReady sets, so it also gates confirm and further load requests.
     */
    static void setAudioReady(AudioSpaceRenderPanelFragment fragment, boolean ready) {
        fragment.isLoadModel = ready;
    }

    /**
     * Reseeds both orientation views from the view model's stored point.
     */
    static void refreshState(AudioSpaceRenderPanelFragment fragment) {
        fragment.initData();
    }

    static void onConfirmClick(AudioSpaceRenderPanelFragment fragment, View v) {
        fragment.onSureClicked(v);
    }

    static void onCancelClick(AudioSpaceRenderPanelFragment fragment, View v) {
        fragment.onCancelClicked(v);
    }

    static void onEnabledChanged(AudioSpaceRenderPanelFragment fragment, Boolean isReady) {
        fragment.onModelReady(isReady);
    }

    static void onLoadingChanged(AudioSpaceRenderPanelFragment fragment, Boolean isLoading) {
        fragment.onModelLoadingChanged(isLoading);
    }

    static void onMessageChanged(AudioSpaceRenderPanelFragment fragment, String errorCode) {
        fragment.showGenerateError(errorCode);
    }

    /**
     * Despite the names, this one updates only the front view and applyPosition below updates only
     * the top view.
     */
    static void updatePositionViews(AudioSpaceRenderPanelFragment fragment, float x, float y, float z) {
        fragment.updateFrontView(x, y, z);
    }

    static void applyPosition(AudioSpaceRenderPanelFragment fragment, float x, float y, float z) {
        fragment.updateTopView(x, y, z);
    }
}

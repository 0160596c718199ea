/*
 * Reports a download run by the audio SDK to the spatial rendering panel. Start posts a
 * PanelStartRunnable of type 1 to the UI thread, and progress is ignored. Success hides the host
 * activity's loading view and marks the fragment's audio as ready. An error hides the loading
 * view, navigates to the edit menu, and shows a toast chosen by the error code and the network
 * state. Each host activity is cast to AudioClipsActivity, so any other host throws
 * ClassCastException.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.widget.Toast;

import com.huawei.hms.audioeditor.common.network.NetworkUtil;
import com.huawei.hms.audioeditor.sdk.DownloadCallback;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.ToastHelper;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;

import java.util.Locale;

class TtsDownloadCallback implements DownloadCallback {
    final AudioSpaceRenderPanelFragment fragment;

    public TtsDownloadCallback(AudioSpaceRenderPanelFragment audioSpaceRenderPanelFragment) {
        this.fragment = audioSpaceRenderPanelFragment;
    }

    /**
     * Static entry to the private showLoadingView, for callers outside this class.
     */
    public static void runShowLoading(TtsDownloadCallback callback) {
        callback.showLoadingView();
    }

    @Override
    public void onDownloadStart() {
        AudioSpaceRenderPanelFragment.getUiThreadActivity(this.fragment).runOnUiThread(new PanelStartRunnable(this, 1));
    }

    @Override
    public void onDownloadProgress(int i) {
    }

    @Override
    public void onDownloadSuccess() {
        // As the start callback, the loading view is hidden on the UI thread.
        AudioSpaceRenderPanelFragment.getUiThreadActivity(this.fragment).runOnUiThread(() ->
            ((AudioClipsActivity) AudioSpaceRenderPanelFragment.getHostActivity(this.fragment)).hideLoading());
        // The ready flag is set on the callback's thread straight away, possibly before the posted
        // hide has run.
        AudioSpaceRenderPanelFragment.setAudioReady(this.fragment, true);
    }

    private void showLoadingView() {
        ((AudioClipsActivity) AudioSpaceRenderPanelFragment.getLoadingHostActivity(this.fragment)).showLoading();
    }

    @Override
    public void onError(String str, String str2) {
        // The views, navigation and toasts are handled on the UI thread, as the start callback does.
        AudioSpaceRenderPanelFragment.getUiThreadActivity(this.fragment).runOnUiThread(() -> {
            ((AudioClipsActivity) AudioSpaceRenderPanelFragment.getErrorHostActivity(this.fragment)).hideLoading();
            AudioSpaceRenderPanelFragment.getNavController(this.fragment).navigate(R.id.audioEditMenuFragment);
            // Code 4005 gets its own message and skips the network check.
            if (String.valueOf(4005).equals(str)) {
                String tips = String.format(Locale.ROOT, this.fragment.getString(R.string.text_to_audio_error_7));
                ToastHelper.makeText(AudioSpaceRenderPanelFragment.getToastContext(this.fragment), tips, Toast.LENGTH_SHORT).show();
                return;
            }
            // For other codes, a disconnected network shows text_to_audio_error_2 and a connected
            // one shows text_to_audio_error_8.
            if (!NetworkUtil.isNetworkConnected()) {
                ToastHelper.makeText(this.fragment.getContext(), this.fragment
                    .getContext().getResources().getString(R.string.text_to_audio_error_2)).show();
            } else {
                ToastHelper.makeText(this.fragment.getContext(), this.fragment
                    .getContext().getResources().getString(R.string.text_to_audio_error_8)).show();
            }
        });
    }
}

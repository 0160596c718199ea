// Stand-in for the audio-editor UI kit's base of the clip track views (the kit can't be had): the clip's asset, its
// trims and speed, and the volume points the waveform is drawn from.
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWaveTrackView extends BaseTrackView {
    protected EditPreviewViewModel viewModel;
    protected final int trackType;
    protected long trimIn;
    protected long trimOut;
    protected long trimInMs;
    protected long trimOutMs;
    protected float speed = 1.0f;
    protected List<HAEAudioVolumeObject> volumeSource = new ArrayList<>();
    protected List<HAEAudioVolumeObject> volumeDrawList = new ArrayList<>();
    // the points a handle drag keeps; until one, each draw takes the clip's points from its trim in to its end
    protected List<HAEAudioVolumeObject> trimmedVolumes;
    protected List<HAEAudioVolumeObject> drawnVolumes = new ArrayList<>();
    protected List<HAEAudioVolumeObject> pendingVolumes = new ArrayList<>();
    protected List<HAEAudioVolumeObject> volumeCache = new ArrayList<>();

    private HAEAsset asset;
    private final Handler waveHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 1 && msg.obj instanceof List) {
            onVolumesLoaded();
        }
        return true;
    });

    public BaseWaveTrackView(Activity activity, EditPreviewViewModel viewModel, int trackType) {
        super(activity, viewModel);
        this.viewModel = viewModel;
        this.trackType = trackType;
    }

    protected double currentZoom;
    private int selectedIndex = -1;

    @Override
    public void applyDrag(int dragDistance, int handle, MotionEvent event) {
        dragBy(dragDistance, handle, event);
    }

    /** A handle dragged by offset px. */
    public void dragBy(int offset, int handle, MotionEvent event) {
        super.applyDrag(offset, handle, event);
    }

    @Override
    public void applyTrim(long delta, int index) {
        seekAsset(delta, index);
    }

    /** The clip trimmed by delta ms at the side the handle index names. */
    public void seekAsset(long delta, int index) {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        volumeDrawList.addAll(filterVolumes(volumeSource, trimInMs, trimInMs + sourceEnd));
    }

    public double getTrackWidth() {
        return getContentWidth();
    }

    public void setZoom(double zoom) {
        currentZoom = zoom;
        postInvalidate();
    }

    public void setScrollOffset(int zoomLevel) {
        setZoomLevel(zoomLevel);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public HAEAsset getAsset() {
        return asset;
    }

    public void setAsset(HAEAsset asset) {
        this.asset = asset;
    }

    public String getAssetUuid() {
        return asset == null ? "" : asset.getUuid();
    }

    public EditPreviewViewModel getViewModel() {
        return viewModel;
    }

    /** The volume points from startMs to endMs (source time). */
    protected List<HAEAudioVolumeObject> filterVolumes(List<HAEAudioVolumeObject> source, long startMs, long endMs) {
        List<HAEAudioVolumeObject> result = new ArrayList<>();
        for (HAEAudioVolumeObject volume : source) {
            if (volume.getTime() >= startMs && volume.getTime() <= endMs) {
                result.add(volume);
            }
        }
        return result;
    }

    public Handler getWaveHandler() {
        return waveHandler;
    }

    /** Called on the main thread once the clip's volume points are in volumeSource. */
    protected void onVolumesLoaded() {
        invalidate();
    }

    public static List<HAEAudioVolumeObject> getVolumeData(BaseWaveTrackView view) {
        return view.volumeSource;
    }

    /** Collects the clip's volume points off the main thread for the waveform. */
    public static class WaveVolumeLoader {
        final BaseWaveTrackView outer;
        private boolean finished;
        private long progress;

        public WaveVolumeLoader(BaseWaveTrackView outer) {
            this.outer = outer;
        }

        public static void setFinished(WaveVolumeLoader loader, boolean finished) {
            loader.finished = finished;
        }

        public static long getProgress(WaveVolumeLoader loader) {
            return loader.progress;
        }
    }
}

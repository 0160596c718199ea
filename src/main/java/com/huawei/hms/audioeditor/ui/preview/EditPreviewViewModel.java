/*
 * Holds the state of the audio editing preview: the editor and timeline it is given, the selected
 * asset (tracked by UUID), zoom, playback and progress values, and the track data the timeline
 * view draws. Most setters publish through LiveData.postValue, which applies the value later on
 * the main thread, so getValue read right after a setter can still return the old value.
 * setTimeLine must come before lookups and edits, and setTrackData must come before
 * updateTrackData. seekTo also needs an editor and a fragment. Edits such as addAudioAt,
 * removeSelectedAsset and trimAsset change timeline lanes and then call updateTrackData, which
 * rebuilds one segment per lane, posts it and refreshes the duration.
 */
package com.huawei.hms.audioeditor.ui.preview;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;
import com.huawei.hms.audioeditor.sdk.HAETimeLine;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.engine.audio.OrientationPoint;
import com.huawei.hms.audioeditor.sdk.engine.audio.thumbnail.WaveformManager;
import com.huawei.hms.audioeditor.sdk.hianalytics.impl.HianalyticsEventAudioAbility;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.sdk.lane.HAELane;
import com.huawei.hms.audioeditor.sdk.util.FileUtil;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DeviceUtils;
import com.huawei.hms.audioeditor.ui.common.utils.ToastHelper;
import com.huawei.hms.audioeditor.ui.editor.clip.DefaultPlayControlView;
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveTrackView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public class EditPreviewViewModel extends AndroidViewModel {

    private static final String TAG = "EditPreviewViewModel";
    private MutableLiveData<Long> durationLive = new MutableLiveData<>();
    private MutableLiveData<Integer> zoomLevelLive = new MutableLiveData<>();
    private MutableLiveData<Double> scaleLive = new MutableLiveData<>();
    private HuaweiAudioEditor editor;
    private HAETimeLine timeLine;
    private MutableLiveData<String> selectedAssetUuidLive = new MutableLiveData<>();
    /**
     * One list reused by collectAssets and addLaneAssets, which clear and refill it in place. This
     * same instance is what assetListLive receives, so observers hold a list whose contents change
     * on each rebuild.
     */
    private List<HAEAudioAsset> assetsCache;
    private Context appContext;
    private MutableLiveData<String> clipNameLive = new MutableLiveData<>();
    /**
     * A synchronous copy of the playhead time, set together with currentTimeLive, so
     * getCurrentTime is current before the posted value lands.
     */
    private long currentTime;
    private MutableLiveData<Long> currentTimeLive = new MutableLiveData<>();
    private MutableLiveData<String> audioNameLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> playStateLive = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingLive = new MutableLiveData<>();
    private MutableLiveData<TimelineEvent> trackDataLive = new MutableLiveData<>();
    /**
     * The event whose segments updateTrackData rebuilds in place. It stays null until setTrackData
     * is called.
     */
    private TimelineEvent trackData;
    private EditPreviewFragment fragment;
    private MutableLiveData<Integer> selectedLaneIndexLive = new MutableLiveData<>();
    private HAEAudioLane selectedLane;
    private MutableLiveData<Integer> laneIndexLive = new MutableLiveData<>(-1);
    private MutableLiveData<Double> zoomPerScaleLive = new MutableLiveData<>();
    private MutableLiveData<List<HAEAudioAsset>> assetListLive = new MutableLiveData<>();
    private MutableLiveData<Integer> progressLive = new MutableLiveData<>(0);
    /**
     * True while a task that reports progress is running. isProcessing reads this flag.
     */
    private MutableLiveData<Boolean> flagLive = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> repeatStateLive = new MutableLiveData<>(false);
    private MutableLiveData<String> labelLive = new MutableLiveData<>("无");
    private List<WaveTrackView.TouchRect> waveTrackList = new ArrayList<>();
    private final MutableLiveData<Boolean> enabledLive = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> visibleLive = new MutableLiveData<>(true);
    private final MutableLiveData<Long> startTimeLive = new MutableLiveData<>();
    private boolean modified = false;

    /**
     * Keeps the application context, which checkAudioLimit uses for its toast, and starts with
     * loading set to false.
     */
    public EditPreviewViewModel(@NonNull Application application) {
        super(application);
        appContext = application.getApplicationContext();
        assetsCache = new ArrayList<>();
        loadingLive.postValue(false);
    }

    /**
     * Resolves the selected UUID by scanning each audio lane's assets in order and returning the
     * first match. Returns null when the UUID is null or empty, or when no timeline is set.
     */
    public HAEAsset findSelectedAsset() {
        if (selectedAssetUuidLive == null) {
            return null;
        }
        if (TextUtils.isEmpty(selectedAssetUuidLive.getValue())) {
            return null;
        }

        if (timeLine == null) {
            return null;
        }

        List<HAEAudioLane> audioLanes = timeLine.getAllAudioLane();
        for (HAEAudioLane audioLane : audioLanes) {
            List<HAEAsset> assets = audioLane.getAssets();
            for (HAEAsset asset : assets) {
                if (asset.getUuid().equals(selectedAssetUuidLive.getValue())) {
                    return asset;
                }
            }
        }
        return null;
    }

    /**
     * Finds the lane by its position in getAllAudioLane, so it relies on the asset's lane index
     * matching that position. Returns null when nothing is selected. The cast requires the
     * selected asset to be an HAEAudioAsset.
     */
    public HAEAudioLane getAssetLane() {
        HAEAudioAsset asset = (HAEAudioAsset) findSelectedAsset();
        if (asset == null) {
            return null;
        }
        return (HAEAudioLane) getTimeLine().getAllAudioLane().get(asset.getLaneIndex());
    }

    /**
     * A selected asset is required. A non-audio asset gives null; an audio asset gives the spatial
     * orientation its lane stores at the asset's index.
     */
    public OrientationPoint getOrientationPoint() {
        if (findSelectedAsset().getType() != HAEAsset.HAEAssetType.AUDIO) {
            return null;
        }
        return getAssetLane().getSpatialOrientation(findSelectedAsset().getIndex());
    }

    /**
     * Returns true and shows a toast when 10 or more lanes hold assets or the timeline holds 100
     * or more assets. False means more audio may be added. getAssetCount rebuilds assetsCache as a
     * side effect.
     */
    public boolean checkAudioLimit() {
        if (getAudioLaneCount() >= 10 || getAssetCount() >= 100) {
            ToastHelper.makeText(appContext, appContext.getResources().getString(R.string.tip_error_audio_num)).show();
            return true;
        }
        return false;
    }

    /**
     * Does nothing without a timeline. Otherwise it rebuilds assetsCache from every lane and posts
     * it.
     */
    public void refreshAssetList() {
        if (timeLine == null) {
            return;
        }

        collectAssets();
        assetListLive.postValue(assetsCache);
    }

    /**
     * Rebuilds the track data from the timeline, one segment per lane. It is synchronized, and
     * generateWaveCache posts it to the main thread once its wait ends. trackData must already be set through
     * setTrackData, or the first line throws.
     */
    public synchronized void updateTrackData() {
        // Clearing comes before the timeline check, so with no timeline the segments are left
        // empty and nothing is posted.
        trackData.getTrackInfo().segments.clear();
        if (timeLine == null) {
            return;
        }

        List<HAEAudioLane> allAudioLane = timeLine.getAllAudioLane();
        for (HAEAudioLane lane : allAudioLane) {
            ArrayList<HAEAsset> assets = new ArrayList<>();
            assets.addAll(lane.getAssets());
            // Each segment gets its own copy of the lane's asset list, so later edits to the lane
            // do not change segments already built.
            trackData.getTrackInfo().segments.add(new TimelineEvent.TrackSegment(lane.getIndex(), assets, 1));
        }
        trackDataLive.postValue(trackData);
        // Refreshes durationLive from the timeline after every rebuild. This needs a non-null
        // timeline, which the check above ensures.
        updateDuration();
    }

    /**
     * Picks the first zoom level from 1 to 9 at which one screen width spans more time than the
     * shortest asset on the timeline, then posts it.
     */
    public void updateZoomLevel() {
        if (timeLine == null) {
            return;
        }

        List<HAEAudioLane> allAudioLane = timeLine.getAllAudioLane();
        // Stays Long.MAX_VALUE when no lane holds an asset. In that case no level qualifies and
        // the level falls back to 9.
        long minLength = Long.MAX_VALUE;
        long length;
        for (HAEAudioLane haeAudioLane : allAudioLane) {
            if (haeAudioLane == null) {
                continue;
            }
            List<HAEAsset> assets = haeAudioLane.getAssets();
            for (HAEAsset asset : assets) {
                if (asset == null) {
                    continue;
                }
                length = asset.getDuration();
                if (length < minLength) {
                    minLength = length;
                }
            }
        }

        Context context = HAEEditorLibraryApplication.getContext();
        int level = 0;
        if (context != null) {
            int screenWidth = CommonUtils.getScreenWidth(context);
            // This is the number of 70 dp cells across the screen. For example, a screen 1080 px
            // wide at density 3 gives 1080 / 210 ≈ 5.14.
            double screenDp = (double) screenWidth / CommonUtils.dpToPx(70.0F);

            for (int i = 1; i <= 9; i++) {
                // The time one screen spans at level i, truncated by the cast. With 5.14 cells, if
                // getLevelDuration(i) × 5.14 first exceeds the shortest asset at i = 4, the level
                // is 4.
                length = (long) (DeviceUtils.getLevelDuration(i) * screenDp);
                if (length > minLength) {
                    level = i;
                    break;
                }
            }
            if (level == 0) {
                level = 9;
            }
        } else {
            // Without an application context the level is 1.
            level = 1;
        }
        setZoomLevel(level);
    }

    public void setClipName(String name) {
        clipNameLive.postValue(name);
    }

    public void setAudioName(String name) {
        audioNameLive.postValue(name);
    }

    public MutableLiveData<Long> getDurationLive() {
        return durationLive;
    }

    public MutableLiveData<List<HAEAudioAsset>> getAssetListLive() {
        return assetListLive;
    }

    /**
     * Duration of the selected asset, or 0 when nothing is selected.
     */
    public long getAssetDuration() {
        HAEAsset haeAsset = findSelectedAsset();
        if (haeAsset != null) {
            return haeAsset.getDuration();
        }
        return 0;
    }

    /**
     * Counts only lanes that hold at least one asset. Requires a timeline.
     */
    public int getAudioLaneCount() {
        int count = 0;
        List<HAEAudioLane> allAudioLane = getTimeLine().getAllAudioLane();
        for (HAEAudioLane lane : allAudioLane) {
            if (lane.getAssets().size() > 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * True when no asset on the timeline has the selected UUID, including when nothing is
     * selected. Each collectAssets call rebuilds assetsCache, so every pass rescans all lanes.
     */
    public boolean isSelectedAssetMissing() {
        for (int i = 0; i < collectAssets().size(); i++) {
            if (collectAssets().get(i).getUuid().equals(getSelectedAssetUuidLive().getValue())) {
                return false;
            }
        }
        return true;
    }

    public void bindPlayControlView(DefaultPlayControlView view) {
    }

    /**
     * Stores the time in the field at once as well as posting it, so getCurrentTime is correct
     * immediately.
     */
    public void setCurrentTime(Long time) {
        currentTime = time;
        currentTimeLive.postValue(time);
    }

    public void setPlayState(Boolean isPlaying) {
        playStateLive.postValue(isPlaying);
    }

    public void setLoading(Boolean loading) {
        loadingLive.postValue(loading);
    }

    public void setLabel(String label) {
        labelLive.postValue(label);
    }

    /**
     * Keeps the given list object itself rather than copying it.
     */
    public void setWaveTrackList(List<WaveTrackView.TouchRect> list) {
        waveTrackList = list;
    }

    public int getAssetCount() {
        return collectAssets().size();
    }

    public void setSelectedAssetUuid(String uuid) {
        selectedAssetUuidLive.postValue(uuid);
    }

    public void setDuration(Long duration) {
        durationLive.postValue(duration);
    }

    public void setVisibleState(Boolean visible) {
        visibleLive.postValue(visible);
    }

    /**
     * Posts the progress and the flag that isProcessing reads. The two values reach the main
     * thread as separate updates.
     */
    public void updateProgress(int progress, boolean isProgreess) {
        progressLive.postValue(progress);
        flagLive.postValue(isProgreess);
    }

    /**
     * Adopts the given editor only when none is set yet. It then posts the earliest start time of
     * any asset: 0 when there is no editor, timeline or lane, and Long.MAX_VALUE when lanes exist
     * but none holds an asset. For example, assets starting at 3000 and 1200 post 1200.
     */
    public void updateStartTime(HuaweiAudioEditor editor) {
        if (this.editor == null) {
            this.editor = editor;
        }
        long leftStartTime = 0;
        if (this.editor != null && this.editor.getTimeLine() != null) {
            List<HAEAudioLane> allAudioLane = this.editor.getTimeLine().getAllAudioLane();
            if (allAudioLane.size() != 0) {
                leftStartTime = Long.MAX_VALUE;
                for (HAEAudioLane lane : allAudioLane) {
                    List<HAEAsset> assets = lane.getAssets();
                    if (assets == null || assets.size() == 0) {
                        continue;
                    }
                    for (HAEAsset asset : assets) {
                        long startTime = asset.getStartTime();
                        if (startTime < leftStartTime) {
                            leftStartTime = startTime;
                        }
                    }
                }
            }
        }
        startTimeLive.postValue(leftStartTime);
    }

    public void setZoomLevel(Integer level) {
        zoomLevelLive.postValue(level);
    }

    public void setScale(double scale) {
        scaleLive.postValue(scale);
    }

    /**
     * Must run before updateTrackData, which rebuilds this same object's segments.
     */
    public void setTrackData(TimelineEvent timelineEvent) {
        trackData = timelineEvent;
        trackDataLive.postValue(timelineEvent);
    }

    public HAEAudioLane getSelectedLane() {
        return selectedLane;
    }

    public void setSelectedLaneIndex(int laneIndex) {
        selectedLaneIndexLive.postValue(laneIndex);
    }

    public void setEnabledState(Boolean enabled) {
        enabledLive.postValue(enabled);
    }

    public void setEditor(HuaweiAudioEditor editor) {
        this.editor = editor;
    }

    public void setTimeLine(HAETimeLine timeLine) {
        this.timeLine = timeLine;
    }

    /**
     * A null lane is ignored. Otherwise the lane is stored, and the assets of every lane are
     * gathered and posted, not only this lane's assets.
     */
    public void setSelectedLane(HAEAudioLane audioLane) {
        if (audioLane == null) {
            return;
        }
        selectedLane = audioLane;
        refreshAssetList();
        assetListLive.postValue(assetsCache);
    }

    public void setFragment(EditPreviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Seeks the engine, records the new time, then scrolls the fragment's track view. Both editor
     * and fragment must be set.
     */
    public void seekTo(long time) {
        editor.seekTimeLine(time);
        setCurrentTime(time);
        fragment.scrollToTime(time);
    }

    /**
     * Starts the new audio at the last posted playhead time, or at 0 when there is no timeline or
     * no time has been posted yet. After the synchronous insert, a new thread builds the waveform
     * cache, and that work ends with another track refresh.
     */
    public void addAudio(String audioName, String audioPath, boolean isNeedNoise) {
        long startTime = 0L;
        if (timeLine != null && getCurrentTimeLive().getValue() != null) {
            startTime = getCurrentTimeLive().getValue();
        }
        addAudioAt(audioName, audioPath, startTime, isNeedNoise);
        new Thread(() -> generateWaveCache(audioPath)).start();
    }

    /**
     * Runs off the main thread and blocks until the latch passed to WaveformManager reaches zero.
     * It then hands updateTrackData to the main looper. The refresh is posted even when the wait
     * is interrupted.
     */
    private void generateWaveCache(String path) {
        CountDownLatch latch = new CountDownLatch(1);
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        WaveformManager.getInstance().generateWaveThumbnailCache(list, latch);
        try {
            latch.await();
            SmartLog.i(TAG, "get wave cache complete");
        } catch (InterruptedException e) {
            SmartLog.e(TAG, "got exception " + e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(this::updateTrackData);
    }

    /**
     * Requires a timeline. Clears the shared cache and appends each lane's assets in lane order.
     * Passing append = true keeps addLaneAssets from clearing or posting between lanes. Returns
     * the shared list, not a copy.
     */
    public List<HAEAudioAsset> collectAssets() {
        assetsCache.clear();
        List<HAEAudioLane> allAudioLane = timeLine.getAllAudioLane();
        if (allAudioLane.size() > 0) {
            for (HAEAudioLane lane : allAudioLane) {
                addLaneAssets(lane, true);
            }
        }
        return assetsCache;
    }

    /**
     * A negative start time means the timeline's current time, or 0 without a timeline.
     * LaneProvider must already hold the timeline, because it supplies the lane: the first lane
     * with no assets, or a newly appended one.
     */
    public void addAudioAt(String audioName, String audioPath, long startTime, boolean isNeedNoise) {
        if (startTime < 0) {
            startTime = (timeLine != null ? timeLine.getCurrentTime() : 0);
        }
        LaneProvider instance = LaneProvider.getInstance();
        HAEAudioLane lane = instance.getOrCreateEmptyLane();
        HAEAudioAsset audioAsset = lane.appendAudioAsset(audioPath, startTime);
        // If the lane returns no asset, the method stops: nothing is selected and the tracks are
        // not refreshed.
        if (audioAsset == null) {
            return;
        }
        audioAsset.setStartTime(startTime);

        String suffix = "";
        // Adds the file extension to the name unless the name already ends with it, ignoring case.
        // For example, "intro" with a path ending in ".mp3" becomes "intro.mp3", while "Intro.MP3"
        // stays as it is. With an empty path the suffix is empty and the name never changes.
        if (!TextUtils.isEmpty(audioPath)) {
            suffix = "." + FileUtil.getFileExtensionName(audioPath);
        }
        if (audioName != null) {
            if (!audioName.toUpperCase(Locale.ROOT).endsWith(suffix.toUpperCase(Locale.ROOT))) {
                audioName = audioName + suffix;
            }
        }
        audioAsset.setAudioName(audioName);

        // End time is the start plus the asset's original length, so an asset of length 5000 added
        // at 2000 ends at 7000.
        audioAsset.setEndTime(audioAsset.getOriginLength() + startTime);
        if (isNeedNoise) {
            audioAsset.reduceNoise(true);
        }
        // The UUID is posted, so findSelectedAsset only sees the new selection once the main
        // thread applies it.
        setSelectedAssetUuid(audioAsset.getUuid());
        setSelectedLaneIndex(1);
        updateTrackData();
    }

    /**
     * Returns false when nothing is selected. Otherwise it returns the lane's result for the
     * selected asset's index.
     */
    public boolean setAssetFade(int fadeInDuration, int fadeOutDuration) {
        HAEAsset selectedAsset = findSelectedAsset();
        if (selectedAsset == null) {
            return false;
        }
        return getAssetLane().setAudioAssetFade(selectedAsset.getIndex(), fadeInDuration, fadeOutDuration);
    }

    public void removeSelectedAsset() {
        HAEAsset asset = findSelectedAsset();
        if (timeLine == null || asset == null) {
            return;
        }
        // Only audio assets are removed; any other type leaves the timeline untouched.
        if (asset.getType() != HAEAsset.HAEAssetType.AUDIO) {
            return;
        }

        HAEAudioLane lane = timeLine.getAudioLane(asset.getLaneIndex());
        lane.removeAsset(asset.getIndex());

        // remove asset clear solo
        if (lane.getAssets().size() == 0 && lane.getMute() == 3) {
            timeLine.clearSolo(lane.getIndex());
        }
        // An empty UUID counts as no selection in findSelectedAsset.
        setSelectedAssetUuid("");
        updateTrackData();
    }

    /**
     * A positive index trims with TRIM_IN at MOTime; zero or a negative index trims with TRIM_OUT.
     * Nothing happens for a null asset or when the asset's lane index has no lane. Requires a
     * timeline.
     */
    public void trimAsset(HAEAsset haeAsset, Long MOTime, int index) {
        if (haeAsset == null) {
            return;
        }
        HAELane lane = timeLine.getAudioLane(haeAsset.getLaneIndex());
        if (lane == null) {
            return;
        }
        SmartLog.i(TAG, "index = " + haeAsset.getIndex()
                + ", time = " + MOTime + ", direction = " + index);
        if (index > 0) {
            lane.cutAsset(haeAsset.getIndex(), MOTime, HAELane.HAETrimType.TRIM_IN);
        } else {
            lane.cutAsset(haeAsset.getIndex(), MOTime, HAELane.HAETrimType.TRIM_OUT);
        }
        updateTrackData();
    }

    /**
     * With append false, the cache is cleared first and posted afterwards. With append true,
     * assets are only added, which is how collectAssets gathers every lane. Each asset is cast to
     * HAEAudioAsset, so a lane holding another asset type throws ClassCastException.
     */
    public void addLaneAssets(HAEAudioLane audioLane, boolean append) {
        if (audioLane == null) {
            return;
        }
        if (!append) {
            assetsCache.clear();
        }
        List<HAEAsset> assets = audioLane.getAssets();
        if (assets != null && assets.size() > 0) {
            for (HAEAsset asset : assets) {
                assetsCache.add((HAEAudioAsset) asset);
            }
        }

        if (!append) {
            assetListLive.postValue(assetsCache);
        }
    }

    /**
     * Returns false when nothing is selected or the selection is not audio. Otherwise the lane
     * applies the speed change between the given times.
     */
    public boolean changeSpeed(float startTime, float endTime) {
        HAEAsset selectedAsset = findSelectedAsset();
        if (selectedAsset == null) {
            return false;
        }
        if (selectedAsset.getType() != HAEAsset.HAEAssetType.AUDIO) {
            return false;
        }
        return getAssetLane().changeAssetSpeed(findSelectedAsset().getIndex(), startTime, endTime);
    }

    /**
     * Unlike changeSpeed, this needs an asset to be selected before it is called.
     */
    public boolean changePitch(VoiceTypeCommon voiceTypeCommon) {
        if (findSelectedAsset().getType() != HAEAsset.HAEAssetType.AUDIO) {
            return false;
        }
        return getAssetLane().changeAssetPitch(findSelectedAsset().getIndex(), voiceTypeCommon);
    }

    /**
     * Needs an asset to be selected. For an audio asset, its lane applies the effect at the given
     * position and type.
     */
    public boolean addEffect(int position, int type) {
        if (findSelectedAsset().getType() != HAEAsset.HAEAssetType.AUDIO) {
            return false;
        }
        return getAssetLane().addAssetEffect(findSelectedAsset().getIndex(), position, type);
    }

    public boolean moveAsset(HAELane.HAELaneType laneType, int fromLaneIndex, int assetIndex, int toLaneIndex,
                             long toTime) {
        return timeLine.moveAssetPosition(laneType, fromLaneIndex, assetIndex, toLaneIndex, toTime);
    }

    /**
     * Only audio lanes are handled; any other lane type returns false. The new lane is appended
     * first so that the asset can be moved to its index.
     */
    public boolean moveAssetToNewLane(HAELane.HAELaneType laneType, int fromLaneIndex, int assetIndex,
                                      long toTime) {
        if (laneType == HAELane.HAELaneType.AUDIO) {
            HAEAudioLane audioLane = timeLine.appendAudioLane();
            return timeLine.moveAssetPosition(laneType, fromLaneIndex, assetIndex, audioLane.getIndex(), toTime);
        }
        return false;
    }

    /**
     * Returns false when the asset's lane index has no lane. Otherwise it checks the lane's asset
     * list with contains.
     */
    public boolean isAssetInLane(HAEAsset asset) {
        HAEAudioLane lane = timeLine.getAudioLane(asset.getLaneIndex());
        if (lane == null) {
            return false;
        }
        return lane.getAssets().contains(asset);
    }

    /**
     * Performs the same lane-by-lane search as findSelectedAsset, but for any UUID. An empty UUID
     * or a missing timeline gives null.
     */
    public HAEAsset findAssetByUuid(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return null;
        }

        if (timeLine == null) {
            return null;
        }

        List<HAEAudioLane> audioLanes = timeLine.getAllAudioLane();
        for (HAEAudioLane audioLane : audioLanes) {
            List<HAEAsset> assets = audioLane.getAssets();
            for (HAEAsset asset : assets) {
                if (asset.getUuid().equals(uuid)) {
                    return asset;
                }
            }
        }
        return null;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /**
     * Needs an asset to be selected. It posts the space-render analytics event before the lane
     * applies the new orientation.
     */
    public boolean changeSpatialOrientation2(OrientationPoint spatialOrientation) {
        if (findSelectedAsset().getType() != HAEAsset.HAEAssetType.AUDIO) {
            return false;
        }

        HianalyticsEventAudioAbility.postSpaceRenderUIEvent();
        return getAssetLane()
                .changeSpatialOrientation(findSelectedAsset().getIndex(), spatialOrientation);
    }


    public MutableLiveData<String> getSelectedAssetUuidLive() {
        return selectedAssetUuidLive;
    }

    // A long task (one that reports progress) is still running.
    public boolean isProcessing() {
        return Boolean.TRUE.equals(flagLive.getValue());
    }

    public void setRepeatState(boolean repeat) {
        repeatStateLive.postValue(repeat);
    }

    public MutableLiveData<Boolean> getRepeatStateLive() {
        return repeatStateLive;
    }

    public MutableLiveData<Boolean> getFlagLive() {
        return flagLive;
    }

    public MutableLiveData<Integer> getProgressLive() {
        return progressLive;
    }

    public MutableLiveData<String> getLabelLive() {
        return labelLive;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public HAETimeLine getTimeLine() {
        return timeLine;
    }

    public MutableLiveData<Boolean> getPlayStateLive() {
        return playStateLive;
    }

    /**
     * Requires a timeline.
     */
    public void updateDuration() {
        setDuration(timeLine.getDuration());
    }

    public MutableLiveData<Integer> getLaneIndexLive() {
        return laneIndexLive;
    }

    public MutableLiveData<Long> getCurrentTimeLive() {
        return currentTimeLive;
    }

    public MutableLiveData<String> getAudioNameLive() {
        return audioNameLive;
    }

    public HuaweiAudioEditor getEditor() {
        return editor;
    }

    public MutableLiveData<Boolean> getEnabledLive() {
        return enabledLive;
    }

    public MutableLiveData<Boolean> getVisibleLive() {
        return visibleLive;
    }

    public MutableLiveData<Integer> getZoomLevelLive() {
        return zoomLevelLive;
    }

    public MutableLiveData<Double> getScaleLive() {
        return scaleLive;
    }

    public boolean isModified() {
        return modified;
    }

    public MutableLiveData<TimelineEvent> getTrackDataLive() {
        return trackDataLive;
    }

    public MutableLiveData<Long> getStartTimeLive() {
        return startTimeLive;
    }

    public MutableLiveData<Boolean> getLoadingLive() {
        return loadingLive;
    }

    public MutableLiveData<Integer> getSelectedLaneIndexLive() {
        return selectedLaneIndexLive;
    }

    public MutableLiveData<String> getClipNameLive() {
        return clipNameLive;
    }

    public MutableLiveData<Double> getZoomPerScaleLive() {
        return zoomPerScaleLive;
    }

    public List<WaveTrackView.TouchRect> getWaveTrackList() {
        return waveTrackList;
    }
}

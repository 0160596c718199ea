/*
 * Lays out a vertical list of track rows and lets the user drag one highlighted clip between rows,
 * or below the last row onto a newly added empty row, along the timeline. A non-blank name from
 * the view model's audio-name LiveData starts a drag: selectTrack picks the matching clip view and
 * collects snap points. dispatchTouchEvent then moves the clip on each MOVE event, snaps its left
 * or right edge to nearby points, and scrolls the outer horizontal scroll view near the screen
 * edges. On UP it commits the move through the view model and resets the per-drag state, so
 * bindViewModel must run before any drag.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;
import com.huawei.hms.audioeditor.sdk.lane.HAELane;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.common.utils.DeviceUtils;
import com.huawei.hms.audioeditor.ui.common.utils.DensityUtil;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.MainLineRecyclerViewAdapter;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;
import com.huawei.hms.audioeditor.ui.preview.TimelineEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainRecyclerView extends RecyclerView {
    /**
     * Set only by bindViewModel; the MOVE and UP branches use it without a null check, so a drag
     * before binding fails.
     */
    private EditPreviewViewModel editorViewModel;

    private Context context;

    // 当前时间线上的时间
    private long currentTime = 0;

    /**
     * Clip view being dragged, chosen by selectTrack; its drag offset is what visibly moves it,
     * and MOVE may re-parent it into another row.
     */
    private BaseTrackView dragView;

    // 当前的刻度
    private int scale = 4;

    // 每个刻度单位所占用的像素，用于计算素材所对应的刻度在屏幕上的实际位置
    private double pixelsPerSecond = CommonUtils.dpToPx(120);

    // 记录按下时的x
    private float touchStartX;

    // 记录滑动区域开始x
    private float scrollStartX;

    // 是否检测到拖动
    private boolean dragging;

    private MainHorizontalScrollView scrollView;

    // 记录拖拽后吸附位置
    private float adsorbX = -1;
    /**
     * Proposed new start time of the dragged clip, taken from pixels while it moves freely or from
     * the snap point while snapped; a negative value makes UP only refresh the track data.
     */
    private long dragTime;

    /**
     * x of the previous MOVE event; comparing against it tells whether the finger is moving left
     * or right, which picks the snap rules to test.
     */
    private float lastX;

    /**
     * Snap candidates rebuilt by selectTrack for each drag: the playhead and each footprint as
     * zero-width spans, then the spans of the other assets.
     */
    private List<AssetLocation> assetLocations = new ArrayList<>();
    /**
     * Last row the finger was over during a drag; UP uses its selected index as the destination
     * lane and does not clear it.
     */
    private TrackViewFrameLayout targetLayout;

    // 本次拖拽是否已追加空轨道
    private boolean emptyTrackAdded = false;
    /**
     * Snap and release distance in pixels; the rightward checks use the same 3 dp written out
     * inline.
     */
    private final int adsorbThreshold = CommonUtils.dpToPx(3);

    /**
     * Snap state: 0 means the clip follows the finger, -1 means its left edge is snapped, 1 means
     * its right edge is snapped (set only by snapTo).
     */
    int adsorbState = 0;

    /**
     * Static forwarders that let outside code reach the private setters; the other three below
     * work the same way.
     */
    public static void setCurrentTimeOf(MainRecyclerView recyclerView, Long time) {
        recyclerView.setCurrentTime(time);
    }

    public static void setScaleOf(MainRecyclerView recyclerView, Integer scale) {
        recyclerView.setScale(scale);
    }

    public static void setPixelsPerSecondOf(MainRecyclerView recyclerView, Double pixelsPerSecond) {
        recyclerView.setPixelsPerSecond(pixelsPerSecond);
    }

    public static void selectTrackOf(MainRecyclerView recyclerView, String uuid) {
        recyclerView.selectTrack(uuid);
    }

    public MainRecyclerView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public MainRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MainRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 处理素材拖拽、吸附及自动滑动的手势事件
     *
     * @param ev MotionEvent
     * @return boolean
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction() & ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Origin of the drag offset (x minus touchStartX); snapping later shifts this
                // origin so the offset lands on the snap point.
                touchStartX = ev.getX();
                lastX = ev.getX();

                // Raw screen x at touch-down; auto-scroll compares against it so that only
                // movement away from the start toward an edge scrolls.
                scrollStartX = ev.getRawX();
                ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // dragging is set only by selectTrack, so a plain finger move with no highlighted
                // clip just reaches the RecyclerView.
                if (dragging) {
                    editorViewModel.setSelectedAssetUuid("");
                    editorViewModel.setSelectedLaneIndex(1);
                    if (dragView != null && dragView.getParent() instanceof TrackViewFrameLayout) {
                        // Horizontal offset of the finger from the (possibly snap-shifted) origin;
                        // used below to reject positions before time zero.
                        int dragX = (int) (ev.getX() - touchStartX);
                        View target = findChildViewUnder(ev.getX(), ev.getY());
                        TrackViewFrameLayout dragParent = (TrackViewFrameLayout) dragView.getParent();
                        // The finger is over a row, so the clip may change rows.
                        if (target instanceof TrackViewFrameLayout) {
                            // 用户希望将素材拖拽到目标片段上
                            targetLayout = (TrackViewFrameLayout) target;
                            // Re-parents the clip only when the row differs and more than one
                            // asset exists, so a lone asset stays where it is.
                            if (targetLayout.getSelectedIndex() != dragParent.getSelectedIndex()) {
                                if (editorViewModel.collectAssets().size() > 1) {
                                    vibrate();
                                    dragParent.removeView(dragView);
                                    targetLayout.addView(dragView);
                                }
                            }
                        } else {
                            // 首先，判断是否需要创建新的轨道
                            float trackBottom = dragParent.getY() + dragParent.getHeight();
                            if (ev.getY() > trackBottom) {
                                // A parent index of -1 is the empty row itself, and
                                // emptyTrackAdded limits the drag to one appended row.
                                if (dragParent.getSelectedIndex() != -1 && !emptyTrackAdded) {
                                    MainLineRecyclerViewAdapter adapter = (MainLineRecyclerViewAdapter) getAdapter();
                                    TimelineEvent trackData = adapter.trackData;
                                    // The empty segment is added only in timeline mode 1; it
                                    // carries index -1, which UP treats as a request for a new
                                    // lane.
                                    if (trackData.getMode() == 1) {
                                        trackData.getTrackInfo().segments.add(
                                            new TimelineEvent.TrackSegment(-1, new ArrayList<>(), 1));
                                        emptyTrackAdded = true;
                                        // The new segment sits at the end of the list, so the
                                        // adapter is told about an insert at the last position.
                                        adapter.notifyItemInserted(trackData.getTrackItems().size() - 1);
                                    }
                                }
                            }
                        }
                        // 拖动后的位置不小于0时，才进行处理
                        if (xToPosition(dragX) >= 0) {
                            SmartLog.i("handleAdsorb", "x: " + ev.getX() + " oldX: " + lastX);
                            SmartLog.i("handleAdsorb", "assetLocations: " + assetLocations.toString());
                            SmartLog.i("handleAdsorb", "dragView.getStartX(): " + dragView.getStartX());

                            // While free, the clip follows the finger and dragTime is its
                            // left-edge pixel converted back to time, the inverse of timeToPixel.
                            if (adsorbState == 0) {
                                dragView.setDragOffset(ev.getX() - touchStartX);
                                dragTime = (long) (dragView.getStartX() / pixelsPerSecond
                                    * DeviceUtils.scaleToUnit(scale));
                            }

                            /* 被拖拽的素材左侧向左靠近吸附点 */
                            if (ev.getX() < lastX) {
                                /*
                                 * 如果处于吸附状态，但是位置发生了变化，则解除吸附关系
                                 * 被拖拽的素材向左侧移动超过阈值，则判定为解除吸附
                                 */
                                if (adsorbState == -1 && (adsorbX < 0
                                    || adsorbX - xToPosition(ev.getX() - touchStartX) > adsorbThreshold)) {
                                    adsorbState = 0;
                                    adsorbX = -1;
                                    dragView.setDragOffset(ev.getX() - touchStartX);
                                    dragTime = (long) (dragView.getStartX() / pixelsPerSecond
                                        * DeviceUtils.scaleToUnit(scale));
                                }

                                /*
                                 * 如果以素材右侧方式处于吸附状态
                                 * 且向左侧移动大于阈值，则解除吸附状态
                                 */
                                if (adsorbState == 1 && adsorbX - rightEdgeToPosition(
                                    ev.getX() - touchStartX) > adsorbThreshold) {
                                    adsorbState = 0;
                                    adsorbX = -1;
                                    dragView.setDragOffset(ev.getX() - touchStartX);
                                    dragTime = (long) (dragView.getStartX() / pixelsPerSecond
                                        * DeviceUtils.scaleToUnit(scale));
                                }

                                // Tests each candidate in list order and stops at the first hit,
                                // so the playhead wins ties over footprints and asset edges; an
                                // already aligned edge gives distance 0 and is not re-snapped.
                                for (AssetLocation assetLocation : assetLocations) {
                                    /*
                                     * 如果被拖拽的素材左侧与周围素材左侧距离小于阈值，则进入吸附状态
                                     * 计算拖动素材左侧向左靠近于周围素材左侧的距离
                                     */
                                    int distance = dragView.getStartX() - assetLocation.startPixel;
                                    // Example with a 9 px threshold: left edge at 105 and
                                    // candidate start at 100 gives distance 5, so touchStartX
                                    // grows by 5, the offset shrinks by 5 and the edge lands on
                                    // 100.
                                    if (distance > 0 && distance < adsorbThreshold) {
                                        touchStartX = touchStartX + distance;
                                        dragView.setDragOffset(ev.getX() - touchStartX);
                                        adsorbX = assetLocation.startPixel;

                                        dragTime = assetLocation.startTime;
                                        adsorbState = -1;

                                        vibrate();
                                        break;
                                    }

                                    /*
                                     * 如果被拖拽的素材左侧与周围素材右侧距离小于阈值，则进入吸附状态
                                     * 计算拖动素材左侧向左靠近周围素材右侧的距离
                                     */
                                    distance = dragView.getStartX() - assetLocation.endPixel;
                                    if (distance > 0 && distance < adsorbThreshold) {
                                        touchStartX = touchStartX + distance;
                                        dragView.setDragOffset(ev.getX() - touchStartX);
                                        adsorbX = assetLocation.endPixel;

                                        dragTime = assetLocation.endTime;
                                        adsorbState = -1;

                                        vibrate();
                                        break;
                                    }

                                    /*
                                     * 被拖拽的素材右侧向左侧靠近吸附点
                                     * 如果被拖拽的素材右侧与周围的素材左侧距离小于阈值，则进入吸附状态
                                     * 计算左侧拖动素材右侧向左靠近周围素材左侧的距离
                                     */
                                    distance = (int) (dragView.getStartX() + dragView.getContentWidth()
                                        - assetLocation.startPixel);
                                    if (distance > 0 && distance < adsorbThreshold) {
                                        touchStartX = touchStartX + distance;
                                        snapTo(ev, assetLocation.startPixel, assetLocation.startTime);
                                        break;
                                    }

                                    /*
                                     * 如果被拖拽的素材右侧与周围素材右侧距离小于阈值，则进入吸附状态
                                     * 计算拖动素材右侧向左靠近周围素材右侧的距离
                                     */
                                    distance = (int) (dragView.getStartX() + dragView.getContentWidth()
                                        - assetLocation.endPixel);
                                    if (distance > 0 && distance < adsorbThreshold) {
                                        touchStartX = touchStartX + distance;
                                        snapTo(ev, assetLocation.endPixel, assetLocation.endTime);
                                        break;
                                    }
                                }
                            }

                            /* 被拖拽的素材向右靠近吸附点 */
                            if (ev.getX() > lastX) {
                                /*
                                 * 如果处于吸附状态，但是位置发生了变化，则解除吸附关系
                                 * 被拖拽的素材向右侧移动超过阈值，则判定为解除吸附
                                 */
                                if (adsorbState == -1 && (adsorbX < 0
                                    || xToPosition(ev.getX() - touchStartX) - adsorbX > adsorbThreshold)) {
                                    adsorbX = -1;
                                    adsorbState = 0;
                                    dragView.setDragOffset(ev.getX() - touchStartX);
                                    dragTime = (long) (dragView.getStartX() / pixelsPerSecond
                                        * DeviceUtils.scaleToUnit(scale));
                                }

                                /*
                                 * 如果以素材右侧方式处于吸附状态
                                 * 且向右侧移动大于阈值，则解除吸附状态
                                 */
                                if (adsorbState == 1 && rightEdgeToPosition(
                                    ev.getX() - touchStartX) - adsorbX > adsorbThreshold) {
                                    adsorbX = -1;
                                    adsorbState = 0;
                                    dragView.setDragOffset(ev.getX() - touchStartX);
                                    dragTime = (long) (dragView.getStartX() / pixelsPerSecond
                                        * DeviceUtils.scaleToUnit(scale));
                                }

                                // As on the left, the first candidate within the threshold wins
                                // and the loop stops.
                                for (AssetLocation assetLocation : assetLocations) {
                                    /*
                                     * 被拖拽的素材左侧向右移动靠近周围素材左侧
                                     * 如果被拖拽的素材左侧与周围素材左侧距离小于阈值，则进入吸附状态
                                     * 计算拖动素材左侧向右移动靠近周围素材左侧的距离
                                     */
                                    int distance = assetLocation.startPixel - dragView.getStartX();
                                    // Example with a 9 px threshold: candidate start at 100 and
                                    // left edge at 95 gives distance 5, so touchStartX drops by 5
                                    // and the edge moves right to 100.
                                    if (distance > 0 && distance < CommonUtils.dpToPx(3)) {
                                        touchStartX = touchStartX - distance;
                                        dragView.setDragOffset(ev.getX() - touchStartX);
                                        adsorbX = assetLocation.startPixel;

                                        dragTime = assetLocation.startTime;
                                        adsorbState = -1;

                                        vibrate();
                                        break;
                                    }

                                    /*
                                     * 被拖拽的素材左侧向右移动靠近周围素材右侧
                                     * 如果被拖拽的素材左侧与周围素材右侧距离小于阈值，则进入吸附状态
                                     * 计算拖动素材左侧向右移动靠近周围素材右侧的距离
                                     */
                                    distance = assetLocation.endPixel - dragView.getStartX();
                                    if (distance > 0 && distance < CommonUtils.dpToPx(3)) {
                                        touchStartX = touchStartX - distance;
                                        dragView.setDragOffset(ev.getX() - touchStartX);
                                        adsorbX = assetLocation.endPixel;

                                        dragTime = assetLocation.endTime;
                                        adsorbState = -1;

                                        vibrate();
                                        break;
                                    }

                                    /*
                                     * 被拖拽的素材右侧向右移动靠近周围素材左侧
                                     * 如果被拖拽的素材右侧与周围素材左侧距离小于阈值，则进入吸附状态
                                     * 计算拖动素材右侧向右移动靠近周围素材左侧的距离
                                     */
                                    distance = (int) (assetLocation.startPixel - dragView.getStartX()
                                        - dragView.getContentWidth());
                                    // Right edge just short of a candidate start: snapTo aligns
                                    // the clip's end to that start.
                                    if (distance > 0 && distance < CommonUtils.dpToPx(3)) {
                                        touchStartX = touchStartX - distance;
                                        snapTo(ev, assetLocation.startPixel, assetLocation.startTime);
                                        break;
                                    }

                                    /*
                                     * 如果被拖拽的素材右侧与周围素材右侧距离小于阈值，则进入吸附状态
                                     * 计算拖动素材右侧向右移动靠近周围素材右侧的距离
                                     */
                                    distance = (int) (assetLocation.endPixel - dragView.getStartX()
                                        - dragView.getContentWidth());
                                    if (distance > 0 && distance < CommonUtils.dpToPx(3)) {
                                        touchStartX = touchStartX - distance;
                                        snapTo(ev, assetLocation.endPixel, assetLocation.endTime);
                                        break;
                                    }
                                }
                            }

                            // Stored after all direction checks, so the next MOVE compares against
                            // this event.
                            lastX = ev.getX();

                            // 自动滑动
                            if (getParent().getParent() instanceof MainHorizontalScrollView) {
                                scrollView = (MainHorizontalScrollView) getParent().getParent();
                                int screenWidth = DensityUtil.getScreenWidth(context);
                                double maxDist = CommonUtils.divideFloat(screenWidth, 8F);
                                double limitScroll = screenWidth - maxDist;
                                // Example: screen 1080 px gives maxDist 135 and limitScroll 945;
                                // moving right to raw x 1000 scrolls right by 55 px.
                                if (CommonUtils.isGreaterThan(ev.getRawX(), scrollStartX)
                                    && CommonUtils.isGreaterThan(ev.getRawX(), limitScroll)) {
                                    scrollView.scrollBy((int) CommonUtils.roundDouble(
                                        CommonUtils.subtractDouble(ev.getRawX(), limitScroll), 0), 0);
                                } else if (CommonUtils.isGreaterThan(scrollStartX, ev.getRawX())
                                    && CommonUtils.isGreaterThan(maxDist, ev.getRawX())) {
                                    scrollView.scrollBy((int) CommonUtils.roundDouble(
                                        CommonUtils.subtractDouble(ev.getRawX(), maxDist), 0), 0);
                                } else {
                                    SmartLog.i("xxxxxx", "else: startScrollX:" + scrollStartX
                                        + "event.getRawX():" + ev.getRawX());
                                }
                            }
                        }
                    }
                }

                SmartLog.i("TAG", "ACTION_MOVE2：" + ev.getX(0));
                // With two or more pointers the event is consumed here without reaching the
                // RecyclerView, which stops multi-touch scrolling during a move.
                if (ev.getPointerCount() >= 2) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Finger lifted during a drag: commit or discard the move, then clear the per-drag
                // state.
                if (dragging) {
                    editorViewModel.setAudioName("");
                    if (dragView.getAsset() != null) {
                        // A negative time means no valid position, so the move is dropped and the
                        // track data is reloaded to redraw the clip where it was.
                        if (dragTime < 0) {
                            editorViewModel.updateTrackData();
                        } else {
                            // Only audio assets are moved; other types with a valid time change
                            // nothing here.
                            if (dragView.getAsset().getType() == HAEAsset.HAEAssetType.AUDIO) {
                                HAELane.HAELaneType type = HAELane.HAELaneType.AUDIO;
                                if (targetLayout != null) {
                                    // Index -1 is the empty row appended during this drag, so the
                                    // asset goes to a new lane, and only when more than one asset
                                    // exists.
                                    if (targetLayout.getSelectedIndex() == -1) {
                                        if (editorViewModel.collectAssets().size() > 1) {
                                            editorViewModel.moveAssetToNewLane(type, dragView.getAsset().getLaneIndex(),
                                                dragView.getAsset().getIndex(), dragTime);
                                        }
                                    } else {
                                        // Moves the asset to the hovered row's lane at dragTime;
                                        // with no hovered row the asset is not moved but the data
                                        // is still refreshed.
                                        editorViewModel.moveAsset(type, dragView.getAsset().getLaneIndex(),
                                            dragView.getAsset().getIndex(), targetLayout.getSelectedIndex(), dragTime);
                                    }
                                }
                                editorViewModel.updateTrackData();
                                editorViewModel.refreshAssetList();
                            }
                        }
                    } else {
                        editorViewModel.updateTrackData();
                        editorViewModel.refreshAssetList();
                    }
                    // Resets the per-drag state so the next drag starts free and may append a new
                    // empty row again.
                    dragging = false;
                    adsorbState = 0;
                    adsorbX = -1;
                    emptyTrackAdded = false;
                    editorViewModel.setPlayState(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @SuppressLint("MissingPermission")
    private void vibrate() {
        if (CommonUtils.hasPermissions(context, new String[]{"android.permission.VIBRATE"})) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(80);
            }
        }
    }

    /**
     * Pixel position of the dragged clip's left edge after shifting it by the given offset: source
     * start converted to pixels plus the offset.
     */
    private double xToPosition(float xInTrack) {
        return xInTrack + dragView.getSourceStart() / DeviceUtils.scaleToUnit(scale) * pixelsPerSecond;
    }

    /**
     * Pixel position of the dragged clip's right edge after the offset: end time converted to
     * pixels plus the offset.
     */
    private double rightEdgeToPosition(float offset) {
        return dragView.getEndTime() / DeviceUtils.scaleToUnit(scale) * pixelsPerSecond + offset;
    }

    /**
     * Enters the right-edge snap state; callers first shift touchStartX so the offset aligns the
     * right edge with the snap point.
     */
    private void snapTo(MotionEvent ev, int position, long time) {
        dragView.setDragOffset(ev.getX() - touchStartX);
        adsorbX = position;
        // dragTime is the snap time minus the dragged clip's getSourceEnd() value, not the snap
        // time itself as in left-edge snaps.
        dragTime = time - dragView.getSourceEnd();
        adsorbState = 1;
        vibrate();
    }

    /**
     * The context is cast to LifecycleOwner, so this view must be created from one; the observers
     * feed time, zoom level, pixel scale and the drag-start name.
     */
    public void bindViewModel(EditPreviewViewModel editViewModel) {
        this.editorViewModel = editViewModel;
        editViewModel.getCurrentTimeLive().observe((LifecycleOwner) context, this::setCurrentTime);
        editViewModel.getZoomLevelLive().observe((LifecycleOwner) context, this::setScale);
        editViewModel.getScaleLive().observe((LifecycleOwner) context, this::setPixelsPerSecond);
        editViewModel.getAudioNameLive().observe((LifecycleOwner) context, this::selectTrack);
    }

    private void setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
    }

    private void setScale(Integer scale) {
        this.scale = scale;
    }

    private void setPixelsPerSecond(Double pixelsPerSecond) {
        this.pixelsPerSecond = pixelsPerSecond;
    }

    /**
     * A non-blank uuid starts a drag: finds the clip view whose highlight uuid matches, then
     * builds the snap list for it; a blank uuid only clears dragging.
     */
    private void selectTrack(String uuid) {
        dragging = !CommonUtils.isBlank(uuid);
        if (dragging) {
            for (int i = 0; i < getChildCount(); i++) {
                View lineView = getChildAt(i);
                if (lineView instanceof TrackViewFrameLayout) {
                    TrackViewFrameLayout lineLayout = (TrackViewFrameLayout) lineView;
                    for (int j = 0; j < lineLayout.getChildCount(); j++) {
                        // Every child of a row is cast to BaseTrackView, so rows must hold only
                        // such views.
                        BaseTrackView trackView = (BaseTrackView) lineLayout.getChildAt(j);
                        if (trackView != null && uuid.equals(trackView.getHighlightUuid())) {
                            dragView = trackView;

                            // Initial dragTime is the clip's source start, so an UP with no
                            // movement keeps the asset's time.
                            dragTime = trackView.getSourceStart();

                            if (dragView != null) {
                                // Playhead comes first, as a zero-width span, so it is checked
                                // before other snap points.
                                assetLocations.clear();
                                assetLocations.add(new AssetLocation(timeToPixel(currentTime), timeToPixel(currentTime),
                                    currentTime, currentTime, null));
                                List<HAEAudioLane> audioLanes = editorViewModel.getTimeLine().getAllAudioLane();
                                for (HAEAudioLane audioLane : audioLanes) {
                                    List<HAEAsset> assetList = audioLane.getAssets();
                                    for (HAEAsset asset : assetList) {
                                        if (asset instanceof HAEAudioAsset) {
                                            // Footprint values are offsets inside an asset; adding
                                            // the asset start gives timeline times, stored as
                                            // zero-width spans.
                                            List<Float> footPrintList = ((HAEAudioAsset) asset).getFootPrintList();
                                            for (Float footPrint : footPrintList) {
                                                long footPrintTime = footPrint.longValue()
                                                    + asset.getStartTime();
                                                assetLocations.add(new AssetLocation(timeToPixel(footPrintTime),
                                                    timeToPixel(footPrintTime), footPrintTime, footPrintTime, null));
                                            }
                                        }
                                    }
                                }
                                // Asset edges are added only when dragging an audio asset, and the
                                // dragged asset itself is skipped by uuid so it never snaps to its
                                // own edges.
                                if (dragView.getAsset() != null
                                    && dragView.getAsset().getType() == HAEAsset.HAEAssetType.AUDIO) {
                                    audioLanes = editorViewModel.getTimeLine().getAllAudioLane();
                                    for (HAEAudioLane audioLane : audioLanes) {
                                        List<HAEAsset> assetList = audioLane.getAssets();
                                        for (HAEAsset asset : assetList) {
                                            if (!asset.getUuid().equals(dragView.getHighlightUuid())) {
                                                assetLocations.add(new AssetLocation(timeToPixel(asset.getStartTime()),
                                                    timeToPixel(asset.getEndTime()), asset.getStartTime(),
                                                    asset.getEndTime(), null));
                                            }
                                        }
                                    }
                                }
                            }
                            // Stops at the first matching view so later rows cannot replace the
                            // chosen clip.
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts a timeline time to a pixel x at the current zoom: time divided by the scale unit,
     * times pixels per second, truncated to int.
     */
    private int timeToPixel(long mTime) {
        return (int) (mTime / DeviceUtils.scaleToUnit(scale) * pixelsPerSecond);
    }

    /**
     * Snap candidate holding the same span in pixels and in time; the pixels are used for distance
     * checks and the times become dragTime.
     */
    public static class AssetLocation {
        public int startPixel;
        public int endPixel;

        public long startTime;
        public long endTime;

        public AssetLocation(int startPixel, int endPixel, long startTime, long endTime, WaveTrackTag waveTrackTag) {
            this.startPixel = startPixel;
            this.endPixel = endPixel;
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }
}

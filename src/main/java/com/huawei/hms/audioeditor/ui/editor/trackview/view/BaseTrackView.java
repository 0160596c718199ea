/*
 * Draws one timeline clip as a horizontal band and lets the user trim it by dragging a handle at
 * its left or right edge. Screen positions come from source times divided by the time per unit at
 * the current zoom level and multiplied by pixelsPerUnit, then shifted by leftTrim, rightTrim and
 * dragOffset. A touch-down on a handle of a selected clip records which handle it is, and each
 * move goes to applyDrag. applyDrag changes the trim, snaps to the playhead through adjustTrim,
 * auto-scrolls the outer scroll view, resizes the layout and rebuilds sibling sub-tracks. On
 * release the accumulated dragDelta goes to the subclass's applyTrim and the trim state is reset.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.effect.HAEEffect;
import com.huawei.hms.audioeditor.sdk.lane.HAELane;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.common.utils.DensityUtil;
import com.huawei.hms.audioeditor.ui.common.utils.DeviceUtils;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseTrackView extends View {
    /**
     * Display width in pixels, read once in the constructor; getVisibleDuration converts it to a
     * time span.
     */
    protected final int screenWidth;

    /**
     * Width of each edge handle in pixels; layout and rect calculations add two of these around
     * the content.
     */
    public int handleWidth = CommonUtils.dpToPx(18.0f);
    /**
     * Extra pixels added to handle hit rectangles so a handle is easier to grab than it looks.
     */
    protected int touchSlop = CommonUtils.dpToPx(9.0f);
    /**
     * Set while highlightUuid matches the selected asset uuid; a touch-down starts a handle drag
     * only when this is set.
     */
    protected boolean selected = false;

    protected Rect leftHandleRect;

    protected Rect rightHandleRect;

    protected boolean draggingLeft;

    private boolean startHandle;
    private boolean endHandle;
    private float barWidth = CommonUtils.dpToPx(3.0f);

    private int barHeight = CommonUtils.dpToPx(140.0f);
    private Rect bodyRect;
    private Paint accentPaint;
    private Paint handlePaint;
    protected int accentColor = Color.WHITE;
    protected int handleColor = Color.BLACK;

    /**
     * Reset to -1 when the last pointer lifts; isDragging and handleLongPress both read it.
     */
    private int dragHandle = -1;
    // 0-left, 1-right, -1-none
    private float lastTouchX = 0;

    /**
     * Distance in pixels within which a dragged edge snaps to the playhead and then stays held
     * there.
     */
    protected int snapThreshold = CommonUtils.dpToPx(3.0f);


    /**
     * Pixels trimmed from the left edge during the current drag; a positive value moves the start
     * right and narrows the content.
     */
    protected double leftTrim;


    /**
     * Pixels trimmed from the right edge during the current drag; a positive value narrows the
     * content from the right.
     */
    protected double rightTrim;

    private HAEEffect effect;
    private HAEAsset asset;
    private List<BaseWaveTrackView> subTracks=new ArrayList<>();
    private int laneIndex=0;
    private int zOrder = 0;
    private int order = 0;
    protected int gap= CommonUtils.dpToPx(2.0f);

    protected EditPreviewViewModel model;
    private String selectedUuid;
    protected long startTime = 0;
    protected int zoomLevel = 1;
    /**
     * Pixels per time unit, where one unit spans DeviceUtils.getTimePerUnit(zoomLevel) of time.
     */
    protected double pixelsPerUnit = CommonUtils.dpToPx(120.0f);
    /**
     * Shortest duration, in the same time units as sourceEnd, that a trim may leave;
     * getMaxPixelWidth converts it to pixels.
     */
    private double baseDuration = 1000;
    /**
     * Pixel shift added in getStartX; setDragOffset rounds it and resetAndResize sets it back to
     * zero.
     */
    protected double dragOffset;
    protected long sourceStart = 0L;
    protected long sourceEnd = 0L;
    protected long maxDuration = 0L;
    /**
     * Time equivalent of the current trim, recomputed in applyDrag and replaced by an exact value
     * on a snap; applyTrim receives it on release.
     */
    protected long dragDelta=0L;
    private String highlightUuid= "";

    /**
     * Pixel x where the dragged edge last snapped, or -1; while the edge stays within
     * snapThreshold of it, applyDrag returns before recomputing dragDelta.
     */
    protected int snapPosition=-1;


    private Activity hostActivity;
    /**
     * Raw screen x of the touch-down on a handle; autoScroll compares the current raw x against it
     * to tell the drag direction.
     */
    private float downRawX;

    /**
     * Held weakly; bindModel copies it once into the strong model field during construction.
     */
    protected WeakReference<EditPreviewViewModel> modelRef;


    /**
     * The activity is kept for the permission check, the vibrator service and building child track
     * views.
     */
    public BaseTrackView(Activity context, EditPreviewViewModel model) {
        super(context);
        modelRef = new WeakReference<EditPreviewViewModel>(model);
        hostActivity = context;
        Rect rect = new Rect();
        context.getWindowManager().getDefaultDisplay().getRectSize(rect);
        screenWidth = rect.right - rect.left;
        bindModel();

    }
    /**
     * Width covers start offset, content and both handles, e.g. start 100, content 300 and 18 px
     * handles give 436; unlike resetAndResize, this needs non-null layout params.
     */
    private void refreshLayoutWidth() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = (int) (getStartX()+getContentWidth()+(handleWidth*2));
        setLayoutParams(lp);
        requestLayout();
    }
    public static void requestRelayout(BaseTrackView view) {
        view.refreshLayoutWidth();
    }

    /**
     * The paints copy accentColor and handleColor as they are at construction, so later changes to
     * those fields do not reach the paints.
     */
    private void bindModel(){
        accentPaint = new Paint();
        accentPaint.setColor(accentColor);
        accentPaint.setAntiAlias(true);

        handlePaint = new Paint();
        handlePaint.setColor(handleColor);
        handlePaint.setAntiAlias(true);
        // Each LiveData value is read only when present, so unset ones keep the field defaults.
        // These are snapshots rather than observers, so later changes must come through setters
        // such as setZoomLevel and setPixelsPerUnit.
        model = modelRef.get();
        if(model != null){
            if( model.getZoomLevelLive() !=null && model.getZoomLevelLive().getValue() != null){
                zoomLevel = model.getZoomLevelLive().getValue();
            }
            if( model.getScaleLive() != null && model.getScaleLive().getValue() != null){
                pixelsPerUnit = model.getScaleLive().getValue();
            }
            if (model.getCurrentTimeLive() != null && model.getCurrentTimeLive().getValue() != null) {
                startTime = model.getCurrentTimeLive().getValue();
            }
            setStartTime(startTime);
            if (model.getSelectedAssetUuidLive() != null) {
                setSelectedUuid(model.getSelectedAssetUuidLive().getValue());
            }
            this.setOnLongClickListener(v -> handleLongPress((View) v));
            // maxDuration starts as the selected lane's end time; through getDurationWidth it
            // limits how far a drag can lengthen the clip.
            HAELane lane = model.getSelectedLane();
            if(lane!=null){
                maxDuration = lane.getEndTime();
            }
        }
    }


    /**
     * Short 80 ms haptic pulse used on a snap, sent only when the VIBRATE permission is granted.
     */
    @SuppressLint("MissingPermission")
    private void vibrate() {
        if (CommonUtils.hasPermissions(hostActivity, new String[] {"android.permission.VIBRATE"})) {
            Vibrator vibrator = (Vibrator) hostActivity.getSystemService(Context.VIBRATOR_SERVICE);
            if(vibrator!=null){
                vibrator.vibrate(80L);
            }
        }
    }
    /**
     * Walks the parent TrackViewFrameLayout's children except the last and renumbers each lane
     * index by position. Each child's sub-track list is replaced with two new views, one carrying
     * its left handle rect and one its right. The parent must be a TrackViewFrameLayout and those
     * children BaseTrackViews, or the casts throw.
     */
    public void rebuildChildTracks() {
        Context context = this.getContext();
        if (context == null) return;
        if (DeviceUtils.isContextValid(context)) {
            int i = ((TrackViewFrameLayout) this.getParent()).getChildCount() - 1;
            // Needs at least two children; with zero or one, nothing is rebuilt.
            if (i > 0) {
                for (int index = 0; index < i; index++) {
                    BaseTrackView baseTrackViews = (BaseTrackView) ((TrackViewFrameLayout) this.getParent()).getChildAt(index);
                    if (this.getContext() == null) continue;
                    baseTrackViews.setLaneIndex(index);

                    List<BaseWaveTrackView> newTracks = new ArrayList<BaseWaveTrackView>();

                    if (baseTrackViews instanceof WaveTrackView) {
                        WaveTrackView track = new WaveTrackView(hostActivity, model);
                        track.setLeftHandleRect(baseTrackViews.getLeftHandleRect());
                        // The start sub-track gets the sort key, e.g. lane 2 gives 21000, and the
                        // end sub-track the lane key 21001.
                        track.setLaneIndex(baseTrackViews.getSortKey());
                        track.setZOrder(index);
                        track.setStartHandle(true);
                        track.setEndHandle(false);
                        newTracks.add(track);

                        WaveTrackView track2 = new WaveTrackView(hostActivity, model);
                        track2.setRightHandleRect(baseTrackViews.getRightHandleRect());
                        track2.setLaneIndex(baseTrackViews.getLaneKey());
                        track2.setZOrder(index);
                        track2.setStartHandle(false);
                        track2.setEndHandle(true);
                        newTracks.add(track2);
                    }
                    // Same start/end pairing for master tracks, built with fixed purple colors.
                    if (baseTrackViews instanceof WaveMasterTrackView) {
                        WaveMasterTrackView track1 = new WaveMasterTrackView(hostActivity, model,Color.parseColor("#ff8981F7"),Color.parseColor("#8981F7"));
                        track1.setLeftHandleRect(baseTrackViews.getLeftHandleRect());
                        track1.setLaneIndex(baseTrackViews.getSortKey());
                        track1.setZOrder(index);
                        track1.setStartHandle(true);
                        track1.setEndHandle(false);
                        newTracks.add(track1);
                        WaveMasterTrackView track2 = new WaveMasterTrackView(hostActivity, model,Color.parseColor("#ff8981F7"),Color.parseColor("#8981F7"));
                        track2.setRightHandleRect(baseTrackViews.getRightHandleRect());
                        track2.setLaneIndex(baseTrackViews.getLaneKey());
                        track2.setZOrder(index);
                        track2.setStartHandle(false);
                        track2.setEndHandle(true);
                        newTracks.add(track2);
                    }
                    baseTrackViews.setSubTracks(newTracks);
                }
            }
        }
    }

    /**
     * dragOffset is cleared first so the new width reflects only the trims; a view without layout
     * params is left as it is.
     */
    public void resetAndResize() {
        dragOffset = 0;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if(lp==null){
            return;
        }
        double x=getStartX();
        lp.width = (int) (x+getContentWidth()+(handleWidth*2));
        setLayoutParams(lp);
    }
    /**
     * Marks the clip selected and raises it when the stored selection matches; unlike
     * setSelectedUuid, it never clears the selection.
     */
    public void elevateIfSelected() {

        if (selectedUuid != null) {
            if (selectedUuid.equals(highlightUuid)) {
                selected = true;
                this.setTranslationZ(100f);
                post(new InvalidateRunnable(this,4));
            }
        }
    }
    public EditPreviewViewModel getModel() {
        return model;
    }

    public void setOrder(int order) {
        this.order = order;
    }
    public void setZOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    /**
     * Until setBodyRect stores a rect, a fresh one is computed from the current positions, inset 2
     * dp from the top.
     */
    public Rect getBodyRect() {

        if(bodyRect==null){
            return new Rect(handleWidth+getStartX(),
                    CommonUtils.dpToPx(2.0f),
                    (int) (getStartX()+handleWidth + getContentWidth()), getMeasuredHeight());
        }
        return bodyRect;
    }

    /**
     * The computed fallback spans the handle plus touchSlop and is 48 dp tall; onDraw replaces it
     * with the drawn rect while selected.
     */
    public Rect getLeftHandleRect() {
        if(leftHandleRect==null){
            return new Rect(getStartX(), 0,getStartX()+handleWidth+touchSlop, DensityUtil.dip2px(getContext(), 48.0f));
        }
        return leftHandleRect;
    }

    public Rect getTrackRect() {
        return new Rect(handleWidth+getStartX(), 0,(int) (getStartX()+getContentWidth()), getMeasuredHeight());
    }

    /**
     * The right edge sits at start plus content plus two handles, and the rect reaches leftwards
     * by one handle plus touchSlop.
     */
    public Rect getRightHandleRect() {
        if(rightHandleRect==null){
            float rightHandleX = (float) (getStartX()+getContentWidth() + handleWidth * 2); // 计算右侧拖动手柄的X坐标
            return new Rect((int) (rightHandleX - handleWidth-touchSlop), 0, (int) rightHandleX, DensityUtil.dip2px(getContext(), 48.0f));
        }
        return rightHandleRect;
    }
    /**
     * baseDuration converted to pixels, e.g. 1000 / 1000 per unit * 120 px gives 120 px; applyDrag
     * refuses any shrink that would bring the content to this width or below.
     */
    public double getMaxPixelWidth() {
        double p = CommonUtils.multiplyDouble(CommonUtils.divideDouble(baseDuration , DeviceUtils.getTimePerUnit(zoomLevel)) , pixelsPerUnit);
        return p;
    }

    /**
     * Draws only when highlightUuid equals the selected uuid, and model must be non-null. Draws
     * two rounded handle pads, an outlined frame between them and a grip bar in each pad, and
     * stores the handle hit rects.
     */
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(getHighlightUuid().equals(model.getSelectedAssetUuidLive().getValue())){
        // x is the right outer edge, 2 dp past the layout's right handle boundary.
        float x = (float) (getStartX()+getContentWidth() + handleWidth * 2+ CommonUtils.dpToPx(2.0f)); // 计算右侧拖动手柄的X坐标
        int i1 = getStartX() - CommonUtils.dpToPx(1.0f);
        float measuredHeight = getMeasuredHeight();
        float dpToPx = CommonUtils.dpToPx(1.0f);
        int i = getStartX();
        float i2 = CommonUtils.dpToPx(10.0f) + i;
        float dpToPx1 = CommonUtils.dpToPx(10.0f);
        float radius = 20f;
        RectF rect = new RectF(i1, 0, i1 + handleWidth, measuredHeight);
        canvas.drawRoundRect(rect, radius, radius, accentPaint);
        RectF rightRect = new RectF(x - handleWidth, 0, x, measuredHeight);
        canvas.drawRoundRect(rightRect, radius, radius, accentPaint);
        // Hit rects are refreshed on every draw, so touches are tested against where the handles
        // were last drawn.
        setLeftHandleRect(new Rect(i1, 0, i1 + handleWidth + touchSlop, (int) measuredHeight));
        setRightHandleRect(new Rect((int) (x - handleWidth - touchSlop), 0, (int) (x), (int) measuredHeight));
        // Plain rects over the inner part of each pad keep only the outer corners rounded.
        canvas.drawRect(new Rect(i1+touchSlop, 0, i1 + handleWidth, (int) measuredHeight), accentPaint);
        canvas.drawRect(new Rect((int) (x - handleWidth), 0, (int) (x-touchSlop), (int) measuredHeight), accentPaint);
        Paint dashLine = new Paint();
        dashLine.setStyle(Paint.Style.STROKE);
        dashLine.setStrokeWidth(CommonUtils.dpToPx(2.0f));
        dashLine.setColor(accentColor);
        // The frame is inset about 1 dp so the 2 dp stroke stays inside the view height.
        canvas.drawRect(new Rect(i1 + handleWidth, CommonUtils.dpToPx(1.0f)-1, (int) (x-handleWidth), (int) measuredHeight - CommonUtils.dpToPx(1.0f)+1), dashLine);
        // Grip bars are centred vertically; a barHeight taller than the view is clipped.
        RectF leftBar = new RectF(i2, (measuredHeight - barHeight) / 2, i2 + barWidth, (measuredHeight + barHeight) / 2);
        canvas.drawRoundRect(leftBar, barWidth / 2, barWidth / 2, handlePaint);
        RectF rightBar = new RectF(x - dpToPx1 - barWidth - dpToPx, (measuredHeight - barHeight) / 2,
                x - dpToPx1 - dpToPx, (measuredHeight + barHeight) / 2);
        canvas.drawRoundRect(rightBar, barWidth / 2, barWidth / 2, handlePaint);
    }
}
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                if (selected && event.getPointerCount() == 1) {
                    float ex = event.getX(0);
                    boolean horizontalMatch = false;
                    // 左侧手柄
                    if (ex < (getStartX()+handleWidth) && ex > getStartX()) {
                        dragHandle =  0;
                        horizontalMatch = true;
                        SmartLog.i("BaseTrackView", "checkActionLocation isTrue ");
                    } else if (ex > (getStartX()+getContentWidth() + handleWidth) && ex < (getStartX()+getContentWidth() + (handleWidth * 2))) {
                        dragHandle = 1;
                        horizontalMatch = true;
                    }
                    if(horizontalMatch){
                        downRawX = event.getRawX();
                        getParent().requestDisallowInterceptTouchEvent(true);
                        lastTouchX = getEventX(event);
                    }else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        lastTouchX = 0;
                    }
                }

                break;

            case MotionEvent.ACTION_MOVE:
                // Moves inside the view's first handleWidth are consumed without dragging.
                if (event.getX() <= handleWidth) {
                    return true;
                }
                // The left handle passes a positive distance when moving right, trimming from the
                // left. The right handle reverses the sign, so moving from 500 to 480 passes 20
                // and trims from the right.
                if (dragHandle == 0) {
                    float x = getEventX(event);
                    applyDrag((int) (x - lastTouchX),dragHandle,event);
                    lastTouchX = x;
                    return true;
                } else if (dragHandle == 1) {
                    float x = getEventX(event);
                    applyDrag((int) (lastTouchX - x),dragHandle,event);
                    lastTouchX = x;
                    return true;
                }

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Commits with sign 1 for the left handle and -1 for the right, then clears the
                // trims so geometry comes from the updated source times.
                if (event.getPointerCount() == 1) {
                    if (dragHandle != -1) {
                        applyTrim(dragDelta,dragHandle == 0 ? 1 : -1);
                        rightTrim = 0;
                        leftTrim = 0;
                        dragDelta=0;
                        snapPosition=-1;
                    }
                    dragHandle = -1;
                    lastTouchX = 0;
                }
                // Playback is stopped on every up event, whether or not a drag took place.
                model.setPlayState(false);
                break;

            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Subclasses apply a time delta to the clip; index is 1 for the left handle and -1 for the
     * right.
     */
    public abstract void applyTrim(long delta,int index);

    /**
     * sourceEnd in pixels minus both trims and gap, e.g. 5000 / 1000 * 120 gives 600 px before
     * trims and the 2 dp gap.
     */
    public double getContentWidth() {
        return (getSourceEnd()/ DeviceUtils.getTimePerUnit(zoomLevel))*pixelsPerUnit-leftTrim-rightTrim-gap;
    }

    public Rect getTouchRect() {
        return new Rect(handleWidth * 2+getStartX(), 0, (int) (getStartX()+getContentWidth() + handleWidth), getMeasuredHeight());
    }

    /**
     * Screen width in units, screenWidth / pixelsPerUnit, times the time per unit.
     */
    public long getVisibleDuration() {
        double i = screenWidth / pixelsPerUnit;
        return (long) (DeviceUtils.getTimePerUnit(zoomLevel) * i);
    }

    /**
     * Returns the stored uuid only if some asset from collectAssets has it; each asset is cast to
     * HAEAudioAsset, and collectAssets is called on every pass.
     */
    public String getSelectedUuid() {
        if (selectedUuid == null) return null;
        boolean found = false;
        for (int i = 0; i < model.collectAssets().size(); i++) {
            if (selectedUuid.equals(((HAEAudioAsset) model.collectAssets().get(i)).getUuid())) found = true;
        }
        return found ? selectedUuid : null;
    }

    /**
     * sourceStart in pixels plus leftTrim and dragOffset, truncated toward zero by the int cast.
     */
    public int getStartX() {
        int pixelsStart = (int)  (CommonUtils.multiplyDouble(CommonUtils.divideDouble(sourceStart,DeviceUtils.getTimePerUnit(zoomLevel)) ,pixelsPerUnit)+leftTrim+dragOffset);
        return pixelsStart;
    }

    public void setBodyRect(Rect bodyRect) {
        this.bodyRect = bodyRect;
    }

    /**
     * Width becomes the timeline duration in pixels plus one screen width, and the argument sets
     * the height; without a model or timeline, nothing is measured.
     */
    public void updateMeasuredWidth(int width) {
        if(model!=null && model.getTimeLine()!=null){
                double duration = CommonUtils.divideDouble (model.getTimeLine().getDuration() , DeviceUtils.getTimePerUnit(zoomLevel));
                duration = CommonUtils.multiplyDouble (duration , pixelsPerUnit)+CommonUtils.getScreenWidth(hostActivity);
            setMeasuredDimension((int)(duration), width);
        }

    }

    public void setRightHandleRect(Rect rightHandleRect) {
        this.rightHandleRect = rightHandleRect;
    }

    public List<BaseWaveTrackView> getSubTracks() {
        return subTracks;
    }

    public void setStartHandle(boolean startHandle) {
        this.startHandle = startHandle;
    }

    /**
     * Prefers the asset's end time, then the effect's, and returns 0 when neither is set.
     */
    public long getEndTime() {
        if(asset!=null){
            return asset.getEndTime();
        }else if(effect!=null){
            return effect.getEndTime();
        }
        return 0L;
    }

    /**
     * Only a WaveTrackView starts playback on a long press, and only while no handle is being
     * dragged; returning false leaves the long press unconsumed.
     */
    private boolean handleLongPress(View view) {
        if (!(view instanceof WaveTrackView)) return false;
        if (dragHandle == -1) {
            model.setPlayState(true);
        }
        return false;
    }

    public void setLaneIndex(int laneIndex) {
        this.laneIndex = laneIndex;
    }

    /**
     * A null uuid leaves the selection flags as they are. A match selects and raises the clip; a
     * mismatch lowers it only if it was selected, so unselected clips are not redrawn.
     */
    public void setSelectedUuid(String selectedUuid) {
        this.selectedUuid = selectedUuid;
        if(selectedUuid!=null){
            if (selectedUuid.equals(highlightUuid)) {
                selected = true;
                this.setTranslationZ(100f);
                post(new InvalidateRunnable(this,0));
            } else if (selected) {
                selected = false;
                this.setTranslationZ(0f);
                post(new InvalidateRunnable(this,1));
            }
        }

    }

    public void setLeftHandleRect(Rect leftHandleRect) {
        this.leftHandleRect = leftHandleRect;
    }

    public void setEndHandle(boolean endHandle) {
        this.endHandle = endHandle;
    }

    /**
     * Playhead time (startTime) in pixels; adjustTrim snaps dragged edges to this x.
     */
    public int getStartPixel() {
        return (int)(CommonUtils.multiplyDouble(CommonUtils.divideDouble(startTime,DeviceUtils.getTimePerUnit(zoomLevel)) ,pixelsPerUnit));
    }

    private float getEventX(MotionEvent event){
        float x1 = event.getX();
        SmartLog.i("BaseTrackView", "calculation x1: "+x1);
        return x1;
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    /**
     * The redraw is posted through InvalidateRunnable rather than run directly.
     */
    public void setPixelsPerUnit(double pixelsPerUnit) {
        this.pixelsPerUnit = pixelsPerUnit;
        post(new InvalidateRunnable(this,3));
    }

    /**
     * Rounded to whole pixels before postInvalidate requests a redraw.
     */
    public void setDragOffset(double dragOffset) {
        this.dragOffset = CommonUtils.roundDouble(dragOffset,0);
        postInvalidate();
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Several guards can reject a drag. Views other than WaveTrackView cannot extend the right
     * edge past maxDuration's width plus a handle. Any drag is rejected when the distance is zero,
     * when shrinking would reach getMaxPixelWidth, or when growing would reach getDurationWidth.
     */
    public void applyDrag(int dragDistance, int handle, MotionEvent event) {
        double oldLeft = getStartX()+handleWidth;
        double oldRight = oldLeft+getContentWidth();
        if(!(this instanceof WaveTrackView)) {
            if(handle == 1 && dragDistance < 0 && (oldRight-dragDistance)>= (getDurationWidth()+handleWidth)){
                // 延长时长时
                return;
            }
        }
        if(dragDistance == 0 || (dragDistance>0 && (getContentWidth()-dragDistance)<= getMaxPixelWidth()) || (dragDistance<0 && (getContentWidth()-dragDistance)>= getDurationWidth()) ){
            return;
        }
        // The left handle may not be dragged past x 0 of the parent.
        if(handle == 0 && getStartX()<-dragDistance ){
            // 左侧手柄离父布局的x坐标小于0，不能继续往左拖动
            return;
        }

        if(handle == 0){
            // draggingLeft means the edge moves toward smaller x: a negative distance for the left
            // handle, a positive one for the right because its sign is reversed.
            draggingLeft = dragDistance < 0 ;
            leftTrim += dragDistance;
            // The trim has already been added, so while held it keeps accumulating, but dragDelta
            // stays at the snapped value and no resize or redraw is requested.
            if (snapPosition>0 && Math.abs(getStartX()-snapPosition)<snapThreshold) {
                return;
            }
            snapPosition=-1;
            autoScroll(event);
            // Trim pixels back to time, e.g. 60 px at 120 px per 1000 gives a dragDelta of 500.
            dragDelta=(long) CommonUtils.multiplyDouble(DeviceUtils.getTimePerUnit(zoomLevel),CommonUtils.divideDouble(leftTrim,pixelsPerUnit));
        }else{
            draggingLeft = dragDistance > 0;
            rightTrim += dragDistance ;
            if (snapPosition>0 && Math.abs(getStartX()+getContentWidth()-snapPosition)<snapThreshold) {
                return;
            }
            snapPosition=-1;
            autoScroll(event);
            dragDelta=(long) CommonUtils.multiplyDouble(DeviceUtils.getTimePerUnit(zoomLevel),CommonUtils.divideDouble(rightTrim,pixelsPerUnit));
        }
        // Snapping runs first, so the layout width, redraw and sibling sub-tracks all use the
        // snapped geometry.
        adjustTrim(draggingLeft,handle);
        resetAndResize();
        post(new InvalidateRunnable(this,2));
        rebuildChildTracks();
    }

    public void setMaxDuration(long maxDuration) {

        this.maxDuration = maxDuration;
        SmartLog.i("cutDuration", "maxDuration "+maxDuration);
    }

    /**
     * maxDuration in pixels; the division is done in double arithmetic.
     */
    public double getDurationWidth() {
        return getMaxDuration() / DeviceUtils.getTimePerUnit(zoomLevel) * pixelsPerUnit;
    }



    public void setHighlightUuid(String highlightUuid) {
        this.highlightUuid = highlightUuid;
    }

    /**
     * Spans both handles and the content, from the start x to the right outer edge.
     */
    public Rect getCenterRect() {

        return new Rect(getStartX(), 0, (int) (getStartX()+handleWidth*2+getContentWidth()), getMeasuredHeight());
    }
    public int getZOrder() {
        return zOrder;
    }

    public void setSubTracks(List<BaseWaveTrackView> subTracks) {
        this.subTracks = subTracks;
    }

    /**
     * Snaps the dragged edge to the playhead pixel when it is within snapThreshold. A snap makes
     * dragDelta the exact time to the playhead, records snapPosition and vibrates. Each branch
     * first returns when the edge's time is already past startTime on the far side for that
     * direction.
     */
    public void adjustTrim(boolean draggingLeft,int direction){

        if(draggingLeft){
            if(direction==0){
                if(getSourceStart()+dragDelta<startTime){
                    return;
                }
                // e.g. startX 202 with the playhead at 200 gives a distance of 2; if that is under
                // the threshold, leftTrim drops by 2 so the start lands on 200.
                double distance=getStartX()-getStartPixel();
                if(distance>0 && distance<snapThreshold){
                    leftTrim-=distance;
                    dragDelta=startTime-getSourceStart();
                    snapPosition=getStartX();
                    vibrate();
                }
            }
            if(direction==1){
                // The right edge's time is taken as getEndTime minus dragDelta.
                if(getEndTime()-dragDelta<startTime){
                    return;
                }
                double distance=(getStartX()+getContentWidth())-getStartPixel();
                if(distance>0 && distance<snapThreshold){
                    double x=getStartX();
                    rightTrim+=distance;
                    dragDelta=getEndTime()-startTime;
                    snapPosition=(int)(x+getContentWidth());
                    vibrate();
                }
            }
        }else{
            if(direction==0){
                if(getSourceStart()+dragDelta>startTime){
                    return;
                }
                // Moving right toward the playhead: the gap is measured from the start x up to the
                // playhead pixel.
                double distance=getStartPixel()-getStartX();
                if(distance>0 && distance<snapThreshold){
                    leftTrim+=distance;
                    dragDelta=startTime-getSourceStart();
                    snapPosition=getStartX();
                    vibrate();
                }
            }
            if(direction==1){
                if(getEndTime()-dragDelta>startTime){
                    return;
                }
                // Gap from the right edge up to the playhead pixel; subtracting it from rightTrim
                // moves the edge onto the playhead.
                double distance=getStartPixel()-(getStartX()+getContentWidth());
                if(distance<snapThreshold){
                    double x=getStartX();
                    rightTrim-=distance;
                    dragDelta=getEndTime()-startTime;
                    snapPosition=(int)(x+getContentWidth());
                    vibrate();
                }
            }
        }

    }

    /**
     * Works only when the view sits four levels below a MainHorizontalScrollView. It scrolls when
     * the finger is in the outer eighth of the screen and moving toward that edge, by the distance
     * past the band boundary. E.g. on a 1080 px screen the band is 135; a finger at 100 moving
     * left scrolls by -35, and one at 1000 moving right scrolls by 55.
     */
    public void autoScroll(MotionEvent event){
        if ((getParent().getParent().getParent().getParent()) instanceof MainHorizontalScrollView) {
            MainHorizontalScrollView mainHorizontalScrollView =
                    (MainHorizontalScrollView) getParent().getParent().getParent().getParent();
            if (mainHorizontalScrollView != null) {
                int screenWidth = DensityUtil.getScreenWidth(getContext());
                // 屏幕宽度八分之一
                double moveScreenWidth = CommonUtils.divideFloat(screenWidth , 8.0f);
                double max = screenWidth - moveScreenWidth;
                if (CommonUtils.isGreaterThan(downRawX,event.getRawX()) && CommonUtils.isGreaterThan(moveScreenWidth,event.getRawX())) {
                    // 向 -x 方向滚动
                    mainHorizontalScrollView.scrollByOffset((int) CommonUtils.roundDouble(
                            CommonUtils.subtractDouble(event.getRawX() , moveScreenWidth),0));
                }else if (CommonUtils.isGreaterThan(event.getRawX(),downRawX) && CommonUtils.isGreaterThan(event.getRawX(),max)) {
                    // 向 +x 方向滚动
                    mainHorizontalScrollView.scrollByOffset((int) CommonUtils.roundDouble(
                            CommonUtils.subtractDouble(event.getRawX() , max), 0));
                }else {
                    SmartLog.i("xxxxxx", "else: startScrollX:event.getRawX():" + event.getRawX());
                }
        }
        }
    }

    public HAEAsset getAsset() {
        return asset;
    }

    /**
     * Resizes at once so the layout width matches the current geometry after the asset changes.
     */
    public void setAsset(HAEAsset asset) {
        this.asset = asset;
        resetAndResize();
    }

    /**
     * @param str  字符串
     * @param textPaint 画笔
     * @return int
     */
    public int measureTextWidth(String str, Paint textPaint) {
        // Empty or null text and a null paint both give 0; otherwise the width of the text's
        // bounding box is returned as a positive value.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        if (textPaint == null) {
            return 0;
        }
        Rect bounds = new Rect();
        textPaint.getTextBounds(str, 0, str.length(), bounds);
        return Math.abs(bounds.width());
    }

    public long getSourceStart() {
        return sourceStart;
    }

    public int getLaneIndex() {
        return laneIndex;
    }
    /**
     * Joins the lane index digits with "1000", e.g. lane 3 gives 31000 and getLaneKey gives 31001;
     * a result beyond int range makes parseInt throw NumberFormatException.
     */
    public int getSortKey() {
        return Integer.parseInt(this.laneIndex+""+1000);
    }
    public int getLaneKey() {
        return Integer.parseInt(this.laneIndex+""+1001);
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public double getPixelsPerUnit() {
        return pixelsPerUnit;
    }

    public int getOrder() {
        return order;
    }
    public long getMaxDuration() {
        return maxDuration;
    }

    public long getSourceEnd() {
        return sourceEnd;
    }

    public String getHighlightUuid() {
        return highlightUuid;
    }

    public boolean isStartHandle() {
        return startHandle;
    }

    public boolean isEndHandle() {
        return endHandle;
    }
    /**
     * True from a handle touch-down until the last pointer lifts.
     */
    public boolean isDragging(){
        return dragHandle != -1;
    }
}

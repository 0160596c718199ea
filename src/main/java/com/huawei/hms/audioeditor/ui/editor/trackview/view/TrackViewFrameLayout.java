/*
 * Row container for track views that watches raw touches on their way to its children, recognising
 * two gestures without consuming any event. A press held still for more than 500 ms on a wave
 * track marks it long-pressed, vibrates, publishes its uuid as the audio name and highlights it. A
 * quick tap selects or deselects the track under the finger through EditPreviewViewModel and
 * updates the body rects of neighbouring lanes. Both tests depend on the point and time that
 * ACTION_DOWN records, and the long-press flag stays set until a blank uuid is forwarded to the
 * row.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.Manifest;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;

import com.huawei.hms.audioeditor.ui.common.DispatchObserver;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;
import com.huawei.hms.audioeditor.ui.preview.TrackAccessibility;

import java.util.List;

public class TrackViewFrameLayout extends FrameLayout {

    /**
     * Must also be a LifecycleOwner, because observeViewModel casts it for LiveData observation.
     */
    private Context context;

    /**
     * Horizontal offset added to each child's startX when hit-testing touches; computed once from
     * 18 dp.
     */
    private static int margin = CommonUtils.dpToPx(18);

    private EditPreviewViewModel viewModel;

    public enum AdapterSource {
        FROM_SOUND_ADAPTER,
        FROM_MAIN_LINE_ADAPTER,
        FROM_WAVE_TRACK_ADAPTER
    }

    private AdapterSource source;

    /**
     * Stored value only; it stays -1 until setSelectedIndex is called.
     */
    private int selectedIndex = -1;

    private int mode;

    /**
     * Set once a long press is recognised, so later moves do not repeat it; only
     * updateLongPressState with a blank uuid clears it.
     */
    private boolean longPressed = false;

    /**
     * Time and position of the last ACTION_DOWN, which both the long-press test and the tap test
     * measure against.
     */
    private long touchDownTime;

    private Point touchDownPoint = new Point();

    private TrackAccessibility accessibilityHelper;

    public TrackViewFrameLayout(Context context, AdapterSource source, int mode, EditPreviewViewModel viewModel,
        int fromType) {
        super(context);
        this.context = context;
        this.viewModel = viewModel;
        this.source = source;
        this.mode = mode;
        // fromType 0 gives a 30 dp row and any other value a 48 dp row, both at full parent width.
        if (fromType == 0) {
            setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(30)));
        } else {
            setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(48)));
        }
        observeViewModel();

        accessibilityHelper = new TrackAccessibility(this);
        ViewCompat.setAccessibilityDelegate(this, accessibilityHelper);
    }

    public TrackViewFrameLayout(Context context, EditPreviewViewModel viewModel, int height, AdapterSource source) {
        super(context);
        this.context = context;
        this.source = source;
        this.viewModel = viewModel;
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, height));

        observeViewModel();

        accessibilityHelper = new TrackAccessibility(this);
        ViewCompat.setAccessibilityDelegate(this, accessibilityHelper);
    }

    private void observeViewModel() {
        // Uses observer type 2 on the audio name LiveData, bound to the context's lifecycle, so
        // observation stops when that lifecycle is destroyed.
        viewModel.getAudioNameLive().observe((LifecycleOwner) context, new DispatchObserver(this, 2));
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        // Hover goes to the accessibility helper first; the normal dispatch runs only when the
        // helper does not handle the event.
        if (accessibilityHelper != null && accessibilityHelper.dispatchHoverEvent(event)) {
            return true;
        }
        return super.dispatchHoverEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Long press is detected only on move events: not yet recognised, finger within 20
                // px of the down point on both axes, and more than 500 ms since ACTION_DOWN.
                if (!longPressed && Math.abs(touchDownPoint.x - event.getX()) < 20
                    && Math.abs(touchDownPoint.y - event.getY()) < 20 && System.currentTimeMillis() - touchDownTime > 500) {
                    BaseTrackView baseTrackView = null;
                    // Ends on the track under the touch, otherwise on the last track visited
                    for (int i = 0; i < getChildCount() && !(getChildAt(i) instanceof ImageView); i++) {
                        if (getChildAt(i) instanceof BaseTrackView) {
                            baseTrackView = (BaseTrackView) getChildAt(i);
                            // Hit test on x only: with startX 100, a margin of 54 px and a content
                            // width of 200, touches strictly between 154 and 354 hit.
                            if (baseTrackView.getStartX() + margin < event.getX()
                                && 1.0 * baseTrackView.getStartX() + margin
                                    + baseTrackView.getContentWidth() > event.getX()) {
                                break;
                            }
                        }
                    }

                    // Only a wave track that is not being dragged can be long-pressed; any other
                    // result, including null when no BaseTrackView was visited, leaves longPressed
                    // false, so a later move tries again.
                    if (baseTrackView instanceof WaveTrackView) {
                        if (!baseTrackView.isDragging()) {
                            longPressed = true;
                            // Vibration is skipped without the VIBRATE permission or when no
                            // vibrator service is returned.
                            if (CommonUtils.hasPermissions(context, new String[] {Manifest.permission.VIBRATE})) {
                                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                                if (vibrator != null) {
                                    vibrator.vibrate(80);
                                }
                            }
                            viewModel.setAudioName(baseTrackView.getHighlightUuid());
                            // Stops ancestors from intercepting the rest of this gesture once the
                            // long press has begun.
                            getParent().requestDisallowInterceptTouchEvent(true);
                            if (baseTrackView instanceof WaveTrackView) {
                                ((WaveTrackView) baseTrackView).setTrackHighlight(true);
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Tap: released within 20 px of the down point and under 500 ms after it; a
                // release at exactly 500 ms goes to the else branch.
                if (Math.abs(touchDownPoint.x - event.getX()) < 20 && Math.abs(touchDownPoint.y - event.getY()) < 20
                    && System.currentTimeMillis() - touchDownTime < 500) {

                    // Scans children up to the first LinearLayout, clearing the highlight on each
                    // wave track it passes, and stops early at the master track or at the first
                    // track hit by x.
                    for (int i = 0; i < getChildCount() && !(getChildAt(i) instanceof LinearLayout); i++) {
                        if (getChildAt(i) instanceof BaseTrackView) {
                            BaseTrackView baseTrackView = (BaseTrackView) getChildAt(i);
                            if (baseTrackView instanceof WaveTrackView) {
                                ((WaveTrackView) baseTrackView).setTrackHighlight(false);
                            }
                            if (baseTrackView instanceof WaveMasterTrackView) {
                                break;
                            }
                            if (baseTrackView.getStartX() + margin < event.getX()
                                && 1.0 * baseTrackView.getStartX() + margin + baseTrackView.getContentWidth()
                                    > event.getX()) {
                                String uuid = baseTrackView.getHighlightUuid();
                                // Tapping the already selected track deselects it, unless the tap
                                // lands inside one of the view model's wave track rects, in which
                                // case the selection stays.
                                if (uuid != null && uuid.equals(viewModel.getSelectedAssetUuidLive().getValue())){
                                    float x = event.getX();
                                    float y = event.getY();
                                    List<WaveTrackView.TouchRect> waveTrackList = viewModel.getWaveTrackList();
                                    boolean isContains = true;
                                    if (waveTrackList != null && waveTrackList.size() > 0){
                                        for (int j = 0; j < waveTrackList.size(); j++) {
                                            if (x < waveTrackList.get(j).right && x > waveTrackList.get(j).left
                                                    && y > waveTrackList.get(j).top && y < waveTrackList.get(j).bottom){
                                                isContains = false;
                                            }
                                        }
                                    }
                                    if (isContains){
                                        // Deselects by storing an empty uuid and clearing the body
                                        // rect of every BaseTrackView child.
                                        viewModel.setSelectedAssetUuid("");
                                        for (int j = 0; j < getChildCount(); j++) {
                                            View childAt = getChildAt(j);
                                            if (childAt instanceof BaseTrackView){
                                                ((BaseTrackView) childAt).setBodyRect((Rect) null);
                                            }
                                        }
                                    }
                                }else {
                                    // Selecting a new track also gives the child before its lane
                                    // index that child's track rect, and the child after it that
                                    // child's touch rect; lane 0 has no child before it, and the
                                    // last lane has none after. Both neighbours are cast, so they
                                    // must be BaseTrackView instances.
                                    viewModel.setSelectedAssetUuid(uuid);
                                    int i1 = baseTrackView.getLaneIndex();
                                    if (i1 > 0) {
                                        ((BaseTrackView) getChildAt(i1 - 1)).setBodyRect(
                                            ((BaseTrackView) getChildAt(i1 - 1)).getTrackRect());
                                    }
                                    if (i1 + 1 < getChildCount()) {
                                        ((BaseTrackView) getChildAt(i1 + 1)).setBodyRect(
                                            ((BaseTrackView) getChildAt(i1 + 1)).getTouchRect());
                                    }
                                }
                                break;
                            }
                        }
                    }
                } else {
                    // A touch that is not a tap clears the highlight on wave tracks up to the
                    // first ImageView.
                    for (int i = 0; i < getChildCount() && !(getChildAt(i) instanceof ImageView); i++) {
                        if (getChildAt(i) instanceof BaseTrackView) {
                            BaseTrackView baseTrackView = (BaseTrackView) getChildAt(i);
                            if (baseTrackView instanceof WaveTrackView) {
                                ((WaveTrackView) baseTrackView).setTrackHighlight(false);
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                touchDownPoint.x = (int) event.getX();
                touchDownPoint.y = (int) event.getY();
                touchDownTime = System.currentTimeMillis();
                break;
            default:
                break;
        }

        // Every event still reaches the children through the normal dispatch; this method only
        // observes.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Clears the long-press flag when the uuid is blank, so the next held press can register; a
     * non-blank uuid changes nothing.
     */
    private void updateLongPressState(String uuid) {
        if (CommonUtils.isBlank(uuid)) {
            longPressed = false;
        }
    }

    public AdapterSource getSource() {
        return source;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Static entry point that passes a uuid to the given row's updateLongPressState.
     */
    public static void forwardLongPressState(TrackViewFrameLayout viewFrameLayout, String uuid) {
        viewFrameLayout.updateLongPressState(uuid);
    }
}

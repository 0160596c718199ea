/*
 * Builds the spoken description for a sound-effect row when an accessibility service asks about
 * it. The description joins the 1-based position, content name, minutes and seconds phrases, a
 * download or preview hint and a double-finger hint, and is written onto the row's layout. Click
 * and long-click actions are then removed from the node. Each row gets its own delegate, holding
 * the adapter that supplies the Context, the content, the layout and the position it describes.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DateTimeUtil;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;

class MaterialAccessibilityDelegate extends View.AccessibilityDelegate{
    final SoundEffectItemAdapter parentAdapter;

    final MaterialsCutContent content;

    final ConstraintLayout layout;

    /**
     * The adapter index captured when the delegate was created; it is not updated if the row moves
     * later.
     */
    final int position;

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        if (host != null) {
            if (info != null) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // With an empty name, only the default node info is filled in and the layout's
                // description is not changed.
                if (TextUtils.isEmpty(content.getContentName())) {
                    return;
                }
                Resources res = SoundEffectItemAdapter.contextOf(parentAdapter).getResources();
                String buttonStatus = res.getString(R.string.accessibility_clickable_download);
                // Status 2 switches the hint to preview; every other status keeps the download
                // hint.
                if (content.getStatus() == 2) {
                    buttonStatus = SoundEffectItemAdapter.contextOf(parentAdapter).getResources().
                            getString(R.string.accessibility_clickable_preview);
                }
                // The cast applies to the parsed float before the multiplication, so fractions of
                // a second are dropped: "12.7" becomes 12, then 12000 ms. A text that is not a
                // number makes parseFloat throw.
                long duration = (long) Float.parseFloat(content.getMaterialDuration()) * 1000;
                String minutes = DateTimeUtil.getLocalTimeMinutes(duration);
                // The plural form is chosen by the whole-minute count, while the text inserted
                // comes from the formatted minutes string.
                String tempMin = SoundEffectItemAdapter.contextOf(parentAdapter).getResources().getQuantityString
                        (R.plurals.minutes_talkback, (int) DateTimeUtil.getLocalLongTimeMinutes(duration), minutes);
                String seconds = DateTimeUtil.getLocalTimeSeconds(duration, false);
                String temp = SoundEffectItemAdapter.contextOf(parentAdapter).getResources().getQuantityString
                        (R.plurals.seconds_talkback, (int) DateTimeUtil.milli2Secs(duration), seconds);
                // Adds one so the spoken position counts from 1.
                String position1 = DigitalLocal.format(position + 1);
                layout.setContentDescription(String.format
                        (SoundEffectItemAdapter.contextOf(parentAdapter).getResources().getString(R.string.recycler_element),
                                position1, content.getContentName(), tempMin, temp,
                                buttonStatus, SoundEffectItemAdapter.contextOf(parentAdapter).getResources().
                                        getString(R.string.control_double_finger_down)));
                // The description goes on the layout rather than on the host, and the node loses
                // its click actions, so the row is not announced as tappable.
                info.setClickable(false);
                info.setLongClickable(false);
                info.removeAction(AccessibilityNodeInfo.ACTION_CLICK);
                info.removeAction(AccessibilityNodeInfo.ACTION_LONG_CLICK);
            }
        }
    }

    /**
     * 构造
     *
     * @param soundEffectItemAdapter soundEffectItemAdapter
     * @param content                content
     * @param layout                 layout
     * @param position               position
     */
    public MaterialAccessibilityDelegate(SoundEffectItemAdapter soundEffectItemAdapter, MaterialsCutContent content, ConstraintLayout layout, int position) {
        this.parentAdapter = soundEffectItemAdapter;
        this.content = content;
        this.layout = layout;
        this.position = position;
    }
}

/*
 * Renders one tab item as a label with an underline indicator, and restyles itself when the
 * selection changes. The owning layout creates one per item, registers it as a selection listener,
 * then calls bind, which applies padding, text and the unselected style. Each later selection
 * change reaches onTabChanged, which restyles only the tab that loses or gains selection, while
 * the stored item and tab count feed the accessibility delegate.
 */
package com.huawei.hms.audioeditor.ui.common.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;

/**
 * A single tab shown in the top tab bar.
 */
public class TabTop extends RelativeLayout implements TabChangeListener<TabItem<?>> {
    private TabItem<?> tab;

    private TextView nameView;

    private View indicator;

    /**
     * Total tabs in the bar, passed in at construction so the accessibility delegate can announce
     * the count.
     */
    private int tabCount;

    private RelativeLayout rootLayout;

    public TabTop(Context context, int size) {
        super(context, null, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.audio_tab_top_layout, this);
        rootLayout = findViewById(R.id.rl_root);
        nameView = findViewById(R.id.tv_name);
        // Mirror the text for right-to-left layouts.
        if (CommonUtils.isRtlLayout()) {
            nameView.setScaleX(-1);
        } else {
            nameView.setScaleX(1);
        }
        indicator = findViewById(R.id.tab_top_indicator);
        ImageView proTag = findViewById(R.id.iv_tab_icon);
        tabCount = size;
    }

    /**
     * update tab
     *
     * @param item item
     * @param position position
     */
    public void bind(@NonNull TabItem<?> item, int position) {
        tab = item;
        // Applies the one-time setup (padding, default size, text) with unselected colors; bind
        // always starts a tab unselected, even when the item's flag was true.
        updateStyle(false, true);
        tab.selected = false;
        setAccessibilityDelegate(new TabTopAccessibilityDelegate(this, position));
    }

    public TabItem<?> getTab() {
        return tab;
    }

    private void updateStyle(boolean selected, boolean initColor) {
        Typeface typeface = Typeface.create(tab.fontFamily, Typeface.NORMAL);
        nameView.setTypeface(typeface);

        // Setup runs only from bind; selection changes skip it and touch only size, color, weight
        // and indicator.
        if (initColor) {
            rootLayout.setPaddingRelative(tab.paddingStart, 0, tab.paddingEnd, 0);
            nameView.setVisibility(VISIBLE);
            // Base size is 16dp, or 14dp for highlighted tabs, and a nonzero normalTextSize then
            // replaces it; e.g. a highlighted tab with normalTextSize 18 ends at 18dp.
            int textDp = 16;
            if (tab.highlighted) {
                textDp = 14;
            }
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textDp);
            int textSize = tab.normalTextSize;
            if (textSize != 0) {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            }
            if (!TextUtils.isEmpty(tab.text)) {
                nameView.setText(tab.text);
            }
        }

        if (selected) {
            int selectedTextSize = tab.selectedTextSize;
            if (selectedTextSize != 0) {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedTextSize);
            }
            // Measures with unspecified specs so the label width is known before layout; the
            // indicator gets exactly that width, is 2dp tall and sits 4dp above the bottom edge.
            measure(0, 0);
            int indicatorWidth = nameView.getMeasuredWidth();
            LayoutParams params = new LayoutParams(indicatorWidth, CommonUtils.dpToPx(2.0f));
            params.setMarginStart(nameView.getLeft());
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(ALIGN_PARENT_RIGHT);
            params.bottomMargin = (CommonUtils.dpToPx(4.0f));
            indicator.setLayoutParams(params);

            // When selected, only highlighted tabs show the indicator.
            indicator.setVisibility(tab.highlighted ? VISIBLE : GONE);

            nameView.setTextColor(resolveColor(tab.selectedColor));
            nameView.setAlpha(1.0f);
            nameView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        } else {
            int normalTextSize = tab.normalTextSize;
            if (normalTextSize != 0) {
                nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSize);
            }
            indicator.setVisibility(GONE);
            nameView.setTextColor(resolveColor(tab.normalColor));
            nameView.setAlpha(1.0f);
            nameView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
    }

    @Override
    public void onTabChanged(int index, @Nullable TabItem<?> prevSelected, @NonNull TabItem<?> selected) {
        // Reacts only when this tab is the one losing or gaining selection and the two differ, so
        // reselecting the current tab does nothing. Moving from A to B restyles A as normal and B
        // as selected; before any selection prevSelected is null, so only the new tab changes.
        if ((prevSelected == tab || selected == tab) && prevSelected != selected) {
            if (prevSelected == tab) {
                tab.selected = false;
                updateStyle(false, false);
            } else {
                tab.selected = true;
                updateStyle(true, false);
            }
        }
    }

    @ColorInt
    private int resolveColor(Object object) {
        // A String goes through Color.parseColor, which throws on an unrecognized format; any
        // other value is cast to Integer and used as a color int.
        if (object instanceof String) {
            return Color.parseColor((String) object);
        } else {
            return (Integer) object;
        }
    }

    /**
     * getTab
     *
     * @param tab tab
     * @return TabItem<?>
     */
    public static TabItem<?> getTab(TabTop tab) {
        return tab.tab;
    }

    /**
     * getTabCount
     *
     * @param tabTop tabTop
     * @return int
     */
    public static int getTabCount(TabTop tabTop) {
        return tabTop.tabCount;
    }
}

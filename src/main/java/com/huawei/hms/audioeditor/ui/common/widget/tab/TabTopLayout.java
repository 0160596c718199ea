/*
 * Hosts a row of TabTop views inside a horizontal scroller and drives selection across them.
 * setTabs rebuilds the row and registers one TabTop per item as a selection listener. A click or a
 * select call goes to changeSelection, which notifies every listener with the old and new item,
 * records the new one, then scrolls so that neighbouring tabs come into view. setTabs must run
 * with a non-empty list before any selection, because selection reads the tab list.
 */
package com.huawei.hms.audioeditor.ui.common.widget.tab;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener;
import com.huawei.hms.audioeditor.ui.common.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Horizontally scrollable bar of top tabs.
 */
public class TabTopLayout extends HorizontalScrollView implements TabContainer<TabTop, TabItem<?>> {
    private List<TabItem<?>> tabs;

    private TabItem<?> selectedTab;

    private List<OnTabChangeListener<TabItem<?>>> listeners = new ArrayList<>();

    /**
     * Width of the first tab measured with a nonzero width, reused for every tab in the scroll
     * math and not reset by setTabs.
     */
    int tabWidth;

    public TabTopLayout(Context context) {
        this(context, null);
    }

    public TabTopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init
     *
     * @param context context
     * @param attrs attrs
     * @param defStyleAttr defStyleAttr
     */
    public TabTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
    }

    /**
     * Set the tab list
     *
     * @param tabs tabs
     */
    public void setTabs(@NonNull List<TabItem<?>> tabs) {
        // An empty list is ignored, which leaves the previous tabs, views and selection in place.
        if (tabs.isEmpty()) {
            return;
        }

        this.tabs = tabs;
        ViewGroup container = getContainer(true);
        selectedTab = null;
        // Drops the TabTop listeners of the old row but keeps listeners added through addListener;
        // without this, removed views would still be restyled on selection.
        for (Iterator<OnTabChangeListener<TabItem<?>>> iterator = listeners.iterator(); iterator.hasNext();) {
            OnTabChangeListener<TabItem<?>> listener = iterator.next();
            if (listener instanceof TabTop) {
                iterator.remove();
            }
        }

        for (int i = 0; i < tabs.size(); i++) {
            TabItem<?> tab = tabs.get(i);
            TabTop tabTop = new TabTop(getContext(), tabs.size());
            listeners.add(tabTop);
            tabTop.bind(tab, i);
            container.addView(tabTop);
            tabTop.setOnClickListener(new OnClickRepeatedListener(new TabClickListener(this, tab)));
        }
    }

    /**
     * Get the layout container
     *
     * @param clear clear
     * @return LinearLayout
     */
    private LinearLayout getContainer(boolean clear) {
        LinearLayout container = (LinearLayout) getChildAt(0);
        if (container == null) {
            container = new LinearLayout(getContext());
            container.setOrientation(LinearLayout.HORIZONTAL);
            addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (clear) {
            container.removeAllViews();
        }
        // The container is forced left-to-right, so tab order and the on-screen positions used for
        // scrolling do not flip in right-to-left locales.
        container.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        return container;
    }

    public void addListener(OnTabChangeListener<TabItem<?>> listener) {
        listeners.add(listener);
    }

    /**
     * select tab
     *
     * @param tab tab
     */
    public void select(@NonNull TabItem<?> tab) {
        changeSelection(tab);
    }

    /**
     * select tab
     *
     * @param tab tab
     */
    public static void selectTab(TabTopLayout layout, TabItem<?> tab) {
        layout.changeSelection(tab);
    }

    private void changeSelection(@NonNull TabItem<?> tab) {
        for (OnTabChangeListener<TabItem<?>> listener : listeners) {
            // Every listener, external ones included, gets the same call; the previous selection
            // is null before the first select.
            listener.onTabChanged(tabs.indexOf(tab), selectedTab, tab);
        }
        selectedTab = tab;
        // Display tab positioning
        View tabView = findTabView(tab);
        if (tabView != null) {
            int index = tabs.indexOf(tab);
            int[] location = new int[2];
            tabView.getLocationInWindow(location);
            // Cache the tab width
            if (tabWidth == 0) {
                tabWidth = tabView.getWidth();
            }
            int itemCenterScreen = location[0] + tabWidth / 2;
            int screenWidth = DensityUtil.getScreenWidth(getContext());
            int scrollOffset;
            // A tab centered right of mid-screen sums itself and the two tabs after it, otherwise
            // itself and the two before it, so neighbours in the direction of travel become
            // visible.
            if (itemCenterScreen > screenWidth / 2) {
                scrollOffset = calculateScrollOffset(index, 2);
            } else {
                scrollOffset = calculateScrollOffset(index, -2);
            }
            scrollTo(getScrollX() + scrollOffset, 0);
        }
    }

    /**
     * Obtains the hidden width of the tab at the given index.
     *
     * @param currentIndex currentIndex
     * @param direction direction
     * @return int
     */
    private int getHiddenWidth(int currentIndex, boolean direction) {
        View tabView = findTabView(tabs.get(currentIndex));
        if (tabView == null) {
            return 0;
        }
        Rect rect = new Rect();
        tabView.getLocalVisibleRect(rect);
        // right scroller
        if (direction) {
            // Right direction: a visible right edge inside the tab means tabWidth - rect.right
            // pixels are cut off, e.g. width 200 and right 120 give 80; a right edge past tabWidth
            // returns the full width.
            if (rect.right > tabWidth) {
                // Very right
                return tabWidth;
            } else {
                // Middle
                return tabWidth - rect.right;
            }
        } else {
            // Left direction: a positive left edge means that many pixels are cut off on the left,
            // a left edge at or beyond -tabWidth returns the full width, and anything else gives
            // 0.
            if (rect.left <= -tabWidth) {
                // Screen far left
                return tabWidth;
            } else if (rect.left > 0) {
                // Middle
                return rect.left;
            }
        }
        return 0;
    }

    /**
     * Scroller width
     *
     * @param targetIndex targetIndex
     * @param direction direction
     * @return int
     */
    private int calculateScrollOffset(int targetIndex, int direction) {
        int offset = 0;
        // Visits |direction| + 1 tabs from farthest to nearest; for index 5 and direction 2 that
        // is 7, 6, 5, and for direction -2 it is 3, 4, 5. Indices outside the list are skipped, so
        // tabs near either end add fewer widths.
        for (int c = 0; c <= Math.abs(direction); c++) {
            int currentIndex;
            if (direction < 0) {
                currentIndex = direction + c;
            } else {
                currentIndex = direction - c;
            }
            currentIndex += targetIndex;
            if (currentIndex < 0 || currentIndex >= tabs.size()) {
                continue;
            }
            if (direction < 0) {
                // 左边移动
                offset -= getHiddenWidth(currentIndex, false);
            } else {
                // Right move
                offset += getHiddenWidth(currentIndex, true);
            }
        }
        return offset;
    }

    /**
     * Obtains the view corresponding to tab.
     *
     * @param tab tab
     * @return TabTop
     */
    @Nullable
    public TabTop findTabView(@NonNull TabItem tab) {
        ViewGroup container = getContainer(false);
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            // Matches by identity, so an equal but distinct TabItem is not found.
            if (view instanceof TabTop && ((TabTop) view).getTab() == tab) {
                return (TabTop) view;
            }
        }
        return null;
    }
}

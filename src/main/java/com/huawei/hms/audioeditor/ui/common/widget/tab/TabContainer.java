package com.huawei.hms.audioeditor.ui.common.widget.tab;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Container holding tabs.
 */
public interface TabContainer<Tab extends ViewGroup, D> {
    /**
     * onTabChanged
     *
     * @param <D> D
     */
    interface OnTabChangeListener<D> {
        /**
         *  onTabChanged
         * @param index index
         * @param selectedOld selectedOld
         * @param selectedNew selectedNew
         */
        void onTabChanged(int index, @Nullable D selectedOld, @NonNull D selectedNew);
    }
}

package com.huawei.hms.audioeditor.ui.common.widget.tab;

/**
 * Listener for tab selection changes.
 */
public interface TabChangeListener<D> extends com.huawei.hms.audioeditor.ui.common.widget.tab.TabContainer.OnTabChangeListener<D> {
}

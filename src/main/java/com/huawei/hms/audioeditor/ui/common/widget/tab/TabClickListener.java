/*
 * Forwards a click on one tab view to the layout's static selectTab, passing the tab item this
 * listener was built for.
 */
package com.huawei.hms.audioeditor.ui.common.widget.tab;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final TabTopLayout tabLayout;
    final TabItem tab;

    public TabClickListener(TabTopLayout tabLayout, TabItem tab) {
        this.tabLayout = tabLayout;
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        TabTopLayout.selectTab(tabLayout, tab);
    }
}

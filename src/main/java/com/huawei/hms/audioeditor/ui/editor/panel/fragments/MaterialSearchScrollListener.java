/*
 * Drives paging and the first-exposure flag for the sound-material search results list. Both
 * scroll callbacks ask the search view model for the next page when the last row is fully visible
 * and the search box holds text. They differ in which fragment flag gates them and in the
 * loaded-by-scroll value they record. onScrolled also marks the list as exposed the first time
 * rows are laid out while the material list is non-empty. Paging state lives in the fragment, and
 * nextPage must run before getCurrentPage so that the request uses the advanced page.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.materials.bean.MaterialsCutContent;

import java.util.List;

class MaterialSearchScrollListener extends RecyclerView.OnScrollListener {
    final AudioMaterialSearchPanelFragment fragment;
    public MaterialSearchScrollListener(AudioMaterialSearchPanelFragment audioMaterialSearchPanelFragment) {
        this.fragment = audioMaterialSearchPanelFragment;
    }
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Paging from the idle state needs at least one full page in the adapter. For example,
        // with a page size of 20 and 15 items, no load is sent.
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
            (AudioMaterialSearchPanelFragment.getSoundAdapter(this.fragment).getItemCount() >=
                AudioMaterialSearchPanelFragment.getSoundAdapter(this.fragment).getPageSize())) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            String keyword = AudioMaterialSearchPanelFragment.getSearchEdit(this.fragment).getText().toString();
            // An empty search box means there are no search results to page through.
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            // Skipped while the fragment reports a load in progress or the list has no linear
            // layout manager.
            if (!AudioMaterialSearchPanelFragment.isLoadingMore(this.fragment) && layoutManager != null) {
                // The last fully visible index equals itemCount - 1 only at the bottom; for
                // example, with 20 items, index 19 must be visible.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    AudioMaterialSearchPanelFragment.nextPage(this.fragment);
                    int page = AudioMaterialSearchPanelFragment.getCurrentPage(this.fragment);
                    AudioMaterialSearchPanelFragment.getSearchViewModel(this.fragment).loadMaterials(
                            AudioMaterialSearchPanelFragment.getSoundColumn(this.fragment), page);
                    // Records false for a request from the idle path; onScrolled records true.
                    AudioMaterialSearchPanelFragment.setLoadedByScroll(this.fragment, false);
                }
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        String keyword = AudioMaterialSearchPanelFragment.getSearchEdit(this.fragment).getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Gated by a different fragment flag than the idle path, and only for downward motion (dy
        // > 0), so scrolling up at the bottom loads nothing.
        if (AudioMaterialSearchPanelFragment.isScrollLoadEnabled(this.fragment) && layoutManager != null) {
            if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                // 向下滚动
                if (dy > 0) {
                    AudioMaterialSearchPanelFragment.nextPage(this.fragment);
                    int page = AudioMaterialSearchPanelFragment.getCurrentPage(this.fragment);
                    AudioMaterialSearchPanelFragment.getSearchViewModel(this.fragment).loadMaterials(
                            AudioMaterialSearchPanelFragment.getSoundColumn(this.fragment), page);
                    AudioMaterialSearchPanelFragment.setLoadedByScroll(this.fragment, true);
                }
            }
        }
        // Exposure check. It returns early when no rows are laid out, that is, on NO_POSITION or
        // zero children.
        if (layoutManager != null) {
            int visibleChildCount = layoutManager.getChildCount();
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            if (firstPosition == RecyclerView.NO_POSITION || visibleChildCount <= 0) {
                return;
            }
            // The flag is set only when materials exist, so an empty result leaves it false and a
            // later scroll checks again.
            if (!AudioMaterialSearchPanelFragment.isListExposed(this.fragment)) {
                List<MaterialsCutContent> sounds = AudioMaterialSearchPanelFragment.getMaterialList(this.fragment);
                if (sounds.size() > 0) {
                    AudioMaterialSearchPanelFragment.setListExposed(this.fragment, true);
                }
            }
        }
    }
}

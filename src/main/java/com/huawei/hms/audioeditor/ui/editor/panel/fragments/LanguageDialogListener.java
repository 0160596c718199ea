/*
 * Adapts the text-to-speech panel's language chooser. One instance serves both as the popup's
 * view-ready hook and as the language list's item-click handler. Each event goes, with the same
 * fragment and language list, to a static method on AudioTextToSpeechPanelFragment.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LayoutPopupWindow;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.LanguageAdapter;

import java.util.List;

public final class LanguageDialogListener implements LayoutPopupWindow.ViewReadyListener, LanguageAdapter.ItemClickListener {
    public final AudioTextToSpeechPanelFragment fragment;
    public final List languages;
    public LanguageDialogListener(AudioTextToSpeechPanelFragment audioTextToSpeechPanelFragment, List list) {
        this.fragment = audioTextToSpeechPanelFragment;
        this.languages = list;
    }
    @Override
    public final void onViewReady(View view) {
        // Called when the popup reports its layout ready, so the fragment can fill it from the
        // held list.
        AudioTextToSpeechPanelFragment.initLanguagePopup(this.fragment, this.languages, view);
    }
    @Override
    public final void onItemClick(View view, int i) {
        // The clicked index is passed on unchecked; the fragment resolves it against the same
        // list.
        AudioTextToSpeechPanelFragment.onLanguageItemClick(this.fragment, this.languages, view, i);
    }
}

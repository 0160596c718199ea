/*
 * Starts a material search when the keyboard's search action is pressed, hiding the soft keyboard
 * first.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final AudioMaterialSearchPanelFragment fragment;
    public SearchEditorActionListener(AudioMaterialSearchPanelFragment audioMaterialSearchPanelFragment) {
        this.fragment = audioMaterialSearchPanelFragment;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // All four conditions must hold: a search action, an attached activity, a focused view and
        // a window token. Otherwise false is returned and the action is left unconsumed.
        if ((actionId == EditorInfo.IME_ACTION_SEARCH) && (this.fragment.getActivity() != null) &&
                (this.fragment.getActivity().getCurrentFocus() != null) &&
                this.fragment.getActivity().getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) AudioMaterialSearchPanelFragment.getSearchEdit(
                    this.fragment).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.fragment.getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            // The query is the search-box text as it stands, empty or not. Returning true consumes
            // the action.
            String content = AudioMaterialSearchPanelFragment.getSearchEdit(this.fragment).getText().toString();
            this.fragment.search(content);
            return true;
        }
        return false;
    }
}

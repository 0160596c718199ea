/*
 * Handles a tap on the first copy choice. It draws the first icon as chosen and the second as not
 * chosen, stores copy type 1 on the fragment, and sets matching selected states. The two icons
 * therefore always end up in opposite states.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

import com.huawei.hms.audioeditor.ui.R;

class AudioCopyPanelSelectListener implements View.OnClickListener {
    final AudioCopyPanelFragment fragment;

    public AudioCopyPanelSelectListener(AudioCopyPanelFragment audioCopyPanelFragment) {
        this.fragment = audioCopyPanelFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AudioCopyPanelFragment.getFirstChoiceIcon(this.fragment).setImageDrawable(this.fragment.getContext().getResources().getDrawable(R.drawable.icon_chosen));
        AudioCopyPanelFragment.getSecondChoiceIcon(this.fragment).setImageDrawable(this.fragment.getContext().getResources().getDrawable(R.drawable.icon_chose));
        // Value 1 pairs with the first icon, and the sibling listener writes 2 for the second, so
        // the stored type always matches the icon drawn as chosen.
        AudioCopyPanelFragment.setCopyType(this.fragment, 1);
        AudioCopyPanelFragment.getFirstChoiceIcon(this.fragment).setSelected(true);
        AudioCopyPanelFragment.getSecondChoiceIcon(this.fragment).setSelected(false);
    }
}

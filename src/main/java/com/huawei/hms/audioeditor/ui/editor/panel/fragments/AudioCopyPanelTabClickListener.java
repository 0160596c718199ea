/*
 * Mirrors the first-choice handler: a tap marks the second copy icon chosen and the first
 * unchosen, both by drawable and by selected state, and records copy type 2 on the fragment.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.view.View;

import com.huawei.hms.audioeditor.ui.R;

class AudioCopyPanelTabClickListener implements View.OnClickListener {
    final AudioCopyPanelFragment fragment;

    public AudioCopyPanelTabClickListener(AudioCopyPanelFragment audioCopyPanelFragment) {
        this.fragment = audioCopyPanelFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AudioCopyPanelFragment.getSecondChoiceIcon(this.fragment).setImageDrawable(this.fragment.getContext().getResources().getDrawable(R.drawable.icon_chosen));
        AudioCopyPanelFragment.getFirstChoiceIcon(this.fragment).setImageDrawable(this.fragment.getContext().getResources().getDrawable(R.drawable.icon_chose));
        // Type 2 belongs to the second icon; the only other value these two listeners ever write
        // is 1.
        AudioCopyPanelFragment.setCopyType(this.fragment, 2);
        AudioCopyPanelFragment.getSecondChoiceIcon(this.fragment).setSelected(true);
        AudioCopyPanelFragment.getFirstChoiceIcon(this.fragment).setSelected(false);
    }
}

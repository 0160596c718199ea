/*
 * Observer that BaseFragment registers on the editor LiveData; each HuaweiAudioEditor it emits,
 * null included, replaces the fragment's editor field.
 */
package com.huawei.hms.audioeditor.ui.common;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;

class EditorChangedObserver implements Observer<HuaweiAudioEditor> {
    final BaseFragment fragment;

    public EditorChangedObserver(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(HuaweiAudioEditor editor) {
        fragment.editor = editor;
    }
}

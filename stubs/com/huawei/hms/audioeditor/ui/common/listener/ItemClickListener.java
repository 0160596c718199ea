// Stand-in for the audio-editor UI kit's list item callback com.huawei.hms.audioeditor.ui.common.listener.ItemClickListener (the kit can't be had).
package com.huawei.hms.audioeditor.ui.common.listener;

public interface ItemClickListener<T> {
    void onItemClick(int position, T data);
}

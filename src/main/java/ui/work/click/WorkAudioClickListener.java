/*
 * Click handler for one audio row that flips the selected state of the row's delete checkbox and
 * copies the new state onto the matching MediaInfo in the fragment's audioList. The match is by
 * index: the position of mediaInfo in the adapter's items is used as the index into audioList, so
 * both lists must stay in the same order.
 */
package ui.work.click;

import android.view.View;

import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.databinding.ItemAudioWorkBinding;
import com.talritor.noisereduction.ui.adapter.WorkAudioAdapter;

import app.ui.listeners.MediaListHolder;
import kotlin.jvm.internal.Intrinsics;

public final class WorkAudioClickListener implements View.OnClickListener {
    public final ItemAudioWorkBinding binding;
    public final WorkAudioAdapter adapter;
    public final MediaInfo mediaInfo;

    public WorkAudioClickListener(ItemAudioWorkBinding binding, WorkAudioAdapter adapter, MediaInfo mediaInfo) {
        this.binding = binding;
        this.adapter = adapter;
        this.mediaInfo = mediaInfo;
    }

    @Override
    public void onClick(View view) {
        if(binding.deletleCb.isSelected()) {
            binding.deletleCb.setSelected(false);
            MediaListHolder mediaListHolder = adapter.listener;
            Intrinsics.checkNotNull(mediaListHolder);
            // If mediaInfo is not in the items, indexOf gives -1 and the get below throws; an item
            // at position 2 updates audioList entry 2.
            int position = adapter.getItems().indexOf(mediaInfo);
            MediaInfo info = (MediaInfo) mediaListHolder.fragment.audioList.get(position);
            info.setSelect(false);
        } else {
            binding.deletleCb.setSelected(true);
            MediaListHolder mediaListHolder = adapter.listener;
            Intrinsics.checkNotNull(mediaListHolder);
            int position = adapter.getItems().indexOf(mediaInfo);
            MediaInfo info = (MediaInfo) mediaListHolder.fragment.audioList.get(position);
            info.setSelect(true);
        }
    }
}

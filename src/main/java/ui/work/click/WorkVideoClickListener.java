/*
 * Click handler for one video row that flips the selected state of the row's delete checkbox and
 * writes the same state to the entry in the fragment's videoItems. The entry is found by index:
 * the position of mediaInfo in the adapter's items, so the two lists must stay in the same order.
 */
package ui.work.click;

import android.view.View;

import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.databinding.ItemVideoWorkBinding;
import com.talritor.noisereduction.ui.adapter.WorkVideoAdapter;

import app.ui.listeners.VideoFragmentHolder;
import kotlin.jvm.internal.Intrinsics;

public final class WorkVideoClickListener implements View.OnClickListener {
    public final ItemVideoWorkBinding binding;
    public final WorkVideoAdapter adapter;
    public final MediaInfo mediaInfo;
    public WorkVideoClickListener(ItemVideoWorkBinding binding, WorkVideoAdapter adapter, MediaInfo mediaInfo) {
        this.binding = binding;
        this.adapter = adapter;
        this.mediaInfo = mediaInfo;
    }

    @Override
    public void onClick(View view) {
        if(binding.deletleCb.isSelected()) {
            this.binding.deletleCb.setSelected(false);
            VideoFragmentHolder selectListener = adapter.selectListener;
            // Throws if the adapter's selectListener was never set.
            Intrinsics.checkNotNull(selectListener);
            // An item missing from the items yields -1 and makes the get throw; position 1 updates
            // videoItems entry 1.
            int position = adapter.getItems().indexOf(mediaInfo);
            MediaInfo info = (MediaInfo) selectListener.fragment.videoItems.get(position);
            info.setSelect(false);
        } else {
            this.binding.deletleCb.setSelected(true);
            VideoFragmentHolder selectListener = adapter.selectListener;
            Intrinsics.checkNotNull(selectListener);
            int position = adapter.getItems().indexOf(mediaInfo);
            MediaInfo info = (MediaInfo) selectListener.fragment.videoItems.get(position);
            info.setSelect(true);
        }
    }
}

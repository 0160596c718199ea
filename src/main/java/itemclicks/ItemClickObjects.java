/*
 * Holds one shared listener as a static constant, so every adapter it is set on uses the same
 * instance and an item click does nothing.
 */
package itemclicks;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talritor.noisereduction.bean.MediaInfo;

/**
 * Shared item click listeners. itemClick ignores the click: a row of the selected-items popup
 * only reacts through its delete icon.
 */
public final class ItemClickObjects {
    public static final BaseQuickAdapter.OnItemClickListener<MediaInfo> itemClick = (adapter, view, position) -> {
    };
}

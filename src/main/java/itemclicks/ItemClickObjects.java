package itemclicks;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Shared item click listeners. itemClick ignores the click: a row of the selected-items popup
 * only reacts through its delete icon.
 */
public final class ItemClickObjects {
    public static final OnItemClickListener itemClick = (adapter, view, position) -> {
    };
}

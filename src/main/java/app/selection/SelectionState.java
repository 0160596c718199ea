/*
 * Holds a context and a collection type, and packs selection state into a Bundle. The selection
 * list it saves is always empty.
 */
package app.selection;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

import q6.e_2;

public final class SelectionState {

    public final Context context;

    public int collectionType = 0;

    public SelectionState(Context context) {
        this.context = context;
    }

    /**
     * Whoever restores state_selection from this bundle gets no items; only the collection type
     * carries a real value.
     */
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("state_selection", new ArrayList<>());
        bundle.putInt("state_collection_type", this.collectionType);
        return bundle;
    }

    public final e_2 getSelectionHelper() {
        throw null;
    }
}

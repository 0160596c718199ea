/*
 * Construction succeeds for a null or empty list. For a list with at least one element, the first
 * element goes to z_2.a and then throw null runs, which raises a NullPointerException. The
 * HashMaps created in the static block and the constructor are never stored.
 */
package app.util;

import com.airbnb.lottie.z_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ListGuard {
    static {
        new HashMap();
        new HashMap();
    }

    public ListGuard(List list) {
        new HashMap();
        new HashMap();
        if (list != null) {
            Iterator it = list.iterator();
            if (it.hasNext()) {
                z_2.a(it.next());
                throw null;
            }
        }
    }
}

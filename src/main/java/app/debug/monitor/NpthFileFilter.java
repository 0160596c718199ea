/*
 * Filters file names in two modes: mode 0 accepts names ending in .npth, and any other mode
 * accepts names starting with q_2.a or with the string held in extra.
 */
package app.debug.monitor;

import java.io.File;
import java.io.FilenameFilter;

import pl.droidsonroids.gif.q_2;

public final class NpthFileFilter implements FilenameFilter {

    public final Object extra;
    public final int mode;

    @Override
    public final boolean accept(File file, String str) {
        switch (this.mode) {
            case 0:
                if (str == null || !str.endsWith(".npth")) {
                    return false;
                }
                return true;
            default:
                // Here a null name throws NullPointerException, and extra must be a String for the
                // cast.
                if (!str.startsWith(q_2.a) && !str.startsWith((String) extra)) {
                    return false;
                }
                return true;
        }
    }

    public NpthFileFilter(Object p, int i) {
        this.mode = i;
        this.extra = p;
    }
}

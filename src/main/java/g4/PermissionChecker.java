/*
 * Puts the permission check behind an interface, so a caller can be given a different check.
 */
package g4;

import android.content.Context;

/** Tells whether a permission is granted to a context. */
public interface PermissionChecker {
    boolean hasPermission(Context context, String permission);
}

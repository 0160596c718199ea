/*
 * Binder interface with no methods of its own, extending IInterface.
 */
package remote.wrapper;

import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
}

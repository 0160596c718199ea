/*
 * Callback that receives a success flag and two untyped lists of results.
 */
package app.callback;

import java.util.ArrayList;

public interface ResultListener {
    void onResult(boolean success, ArrayList items, ArrayList otherItems);
}

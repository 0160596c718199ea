/*
 * Contract for anything exposing an Android Context and a string identifier.
 */
package app.common;

import android.content.Context;

public interface ComponentInfo {
    Context getContext();
    String getIdentifier();
}

/*
 * Abstract base that requires a string identifier and an Android Context.
 */
package app.common;

import android.content.Context;

public abstract class BaseComponent {

    public abstract String getIdentifier();
    public abstract Context getContext();
}

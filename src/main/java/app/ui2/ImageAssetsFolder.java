/*
 * Stores an image asset folder path, an asset map and the host view's application context. The
 * path always ends in '/' unless it is empty or null, so "images" becomes "images/" and "images/"
 * stays the same.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class ImageAssetsFolder {
    public static final Object EMPTY_LOCK = new Object();
    public final String folderPath;
    public final Map imageAssets;
    public final Context appContext;

    public ImageAssetsFolder(Drawable.Callback callback, String str, Map map) {
        String str2 = str;
        if (!TextUtils.isEmpty(str2)) {
            if (str2.charAt(str2.length() - 1) != '/') {
                str2 = str2 + '/';
            }
        }
        this.folderPath = str2;
        this.imageAssets = map;
        // Non-View callbacks have no context to borrow, so appContext is null.
        if (!(callback instanceof View)) {
            this.appContext = null;
            return;
        }
        // Keeps the application context rather than the view's own context.
        this.appContext = ((View) callback).getContext().getApplicationContext();
    }

}

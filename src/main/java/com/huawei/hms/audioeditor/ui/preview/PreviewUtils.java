/*
 * Small view helpers: summing a pixel size, creating a StringBuilder, and setting up a navigation
 * fragment destination.
 */
package com.huawei.hms.audioeditor.ui.preview;

import androidx.navigation.fragment.FragmentNavigator;

public class PreviewUtils {
    /**
     * Converts initialDimension from dp to px, then adds the two pixel values. At density 3, 16 dp
     * plus 10 and 5 gives 48 + 15 = 63.
     */
    public static int sumDimensions(float initialDimension, int widthFraction, int extraMargin) {
        int size = CommonUtils.dpToPx(initialDimension);
        return size + widthFraction + extraMargin;
    }

    public static StringBuilder newStringBuilder(String string) {
        return new StringBuilder(string);
    }

    public static void configureDestination(FragmentNavigator.Destination destination,
                                            int id, Class<?> fragmentClass,
                                            CharSequence previewPage) {
        destination.setId(id);
        // getCanonicalName returns null for local and anonymous classes, so fragmentClass must be
        // a named class.
        destination.setClassName(fragmentClass.getCanonicalName());
        destination.setLabel(previewPage);
    }
}

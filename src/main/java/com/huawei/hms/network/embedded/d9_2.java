/*
 * Compares by UTF-16 code units and is case-sensitive, so "B" sorts before "a". A null first
 * argument throws.
 */
package com.huawei.hms.network.embedded;

/** The app's outlined string comparison used by a sort mode over plain strings. */
public final class d9_2 {
    private d9_2() {
    }

    public static int a(String first, String second) {
        return first.compareTo(second);
    }
}

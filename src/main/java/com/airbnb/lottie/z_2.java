/*
 * a has an empty body, so a call changes neither the value nor any state.
 */
package com.airbnb.lottie;

/**
 * The app's outlined check on a value whose type the app never builds; callers go on (or throw)
 * by themselves afterwards, so the check itself leaves the value alone.
 */
public final class z_2 {
    private z_2() {
    }

    public static void a(Object value) {
    }
}

/*
 * Immutable holder of two flags, cancelable and outsideTouchable, fixed at construction.
 */
package app.handler;

public final class BooleanPair {
    public final boolean cancelable;
    public final boolean outsideTouchable;

    public BooleanPair(boolean cancelable, boolean outsideTouchable) {
        this.cancelable = cancelable;
        this.outsideTouchable = outsideTouchable;
    }
}

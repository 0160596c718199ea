/*
 * Callback that consumes one untyped object and returns nothing.
 */
package app.callbacks;

public interface ObjectCallback {
    void call(Object object);
}

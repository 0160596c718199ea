/*
 * Callback that maps one untyped object to an untyped result.
 */
package app.callbacks;

public interface ObjectFunction {
    Object call(Object object);
}

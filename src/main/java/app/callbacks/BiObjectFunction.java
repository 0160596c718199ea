/*
 * Callback type that maps two untyped objects to one untyped result.
 */
package app.callbacks;

public interface BiObjectFunction {
    Object call(Object object1, Object object2);
}

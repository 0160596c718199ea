/*
 * A single-method interface, so Java lambdas and Kotlin SAM conversions can implement it.
 */
package app.callbacks;

/** Told once a piece of work has finished. */
public interface OnFinishListener {
    void onFinish();
}

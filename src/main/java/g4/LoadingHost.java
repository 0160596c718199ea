/*
 * Lets a caller close a loading view without knowing which screen shows it.
 */
package g4;

/** Something that shows a loading view and can close it. */
public interface LoadingHost {
    void dismissLoading2();
}

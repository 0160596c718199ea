/*
 * A one-method interface, so a Java lambda or a Kotlin function can implement it.
 */
package ad;

/**
 * Result of a reward video offered to unlock a feature: success once the reward is earned, otherwise
 * false with the reason.
 */
public interface ProcessCallback {
    void onResult(boolean success, String message);
}

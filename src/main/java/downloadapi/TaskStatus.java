/*
 * Reports one download's state through flags and two integer codes. markStateReady,
 * markPendingDone and hide are the calls that act on that state.
 */
package downloadapi;

/**
 * The flags and codes that describe where one download stands.
 */
public interface TaskStatus {
    boolean isPaused();

    boolean isVisible();

    boolean isReady();

    boolean isFinished();

    boolean isActive();

    boolean isEnabled();

    boolean isCancelled();

    int getStateCode();

    void markStateReady();

    int getPendingCode();

    void markPendingDone();

    void hide();
}

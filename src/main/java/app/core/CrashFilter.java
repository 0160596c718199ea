package app.core;

/**
 * Decides whether and how an uncaught exception is handled.
 */
public interface CrashFilter {

    /**
     * Reports whether this filter takes part in crash handling.
     */
    boolean isEnabled();

    boolean handleException(Throwable ex, Thread thread);
}

package downloadsupport;

/**
 * How a download config retries a failed task.
 */
public interface RetryPolicy {
}

/*
 * Minimal queue contract: offer an item, poll one, test for emptiness, clear.
 */
package app.queue;

public interface SimpleQueue {
    void clear();

    boolean isEmpty();

    boolean offer(Object item);

    Object poll();
}

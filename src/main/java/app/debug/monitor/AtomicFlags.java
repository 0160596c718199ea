package app.debug.monitor;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Process-wide bit set kept in an AtomicReference of Long.
 */
public abstract class AtomicFlags {
    public static final AtomicReference flags = new AtomicReference(0L);

    // ORs the given bits into the flags, giving up after five attempts.
    public static void addFlags(long flag) {
        int attempt = 0;
        while (true) {
            int nextAttempt = attempt + 1;
            if (attempt >= 5L) {
                return;
            }
            AtomicReference atomicReference = flags;
            Long expected = (Long) atomicReference.get();
            long current = expected;
            Long updated = current | flag;
            boolean swapped;
            while (true) {
                // compareAndSet compares references, so expected must be the same boxed Long that
                // get returned; here it is that same box.
                if (atomicReference.compareAndSet(expected, updated)) {
                    swapped = true;
                    break;
                }
                // Keeps retrying while the stored reference still equals expected; a changed value
                // ends this attempt and the outer loop rereads.
                if (atomicReference.get() != expected) {
                    swapped = false;
                    break;
                }
            }
            if (swapped) {
                return;
            }
            attempt = nextAttempt;
        }
    }
}

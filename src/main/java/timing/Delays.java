/*
 * Forwards to kotlinx's delay, which hands back COROUTINE_SUSPENDED while waiting, or Unit at once
 * when millis is 0 or less; the caller's state machine must return the former unchanged.
 */
package timing;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.DelayKt;

/** kotlinx's delay as a state machine written by hand calls it: with its continuation, answering COROUTINE_SUSPENDED. */
public final class Delays {
    private Delays() {
    }

    public static Object delay(long millis, Continuation<? super Unit> continuation) {
        return DelayKt.delay(millis, continuation);
    }
}

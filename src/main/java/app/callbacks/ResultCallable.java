/*
 * A Callable of Object whose call declares no checked exceptions.
 */
package app.callbacks;

import java.util.concurrent.Callable;

public interface ResultCallable extends Callable<Object> {
    @Override
    Object call();
}

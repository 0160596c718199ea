/*
 * Checked exception with either a fixed default message or a caller-supplied message and cause.
 */
package remote.wrapper;

public final class RemoteContextException extends Exception {

    public RemoteContextException() {
        super("Could not get remote context.");
    }

    public RemoteContextException(String str, Exception exc) {
        super(str, exc);
    }
}

// Stand-in for the task of a Play services task copy (renamed to k3.UnsupportedAttestationException): its lock,
// result and exception.
package k3;

public class UnsupportedAttestationException extends j3.Task {
    public final Object lock = new Object();
    public Object result;
    public Exception exception;
}

// Stand-in for an ad download SDK part (app.task2.UnsupportedCredentialTypeException, not served) that the
// download manager registers as the container's credential handler.
package app.task2;

public final class UnsupportedCredentialTypeException {
}

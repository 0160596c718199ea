// Stand-in for the ad download SDK's session store (renamed to z4.SessionStoreHolder, not served): nothing is
// stored, as no ad download runs here.
package z4;

public final class SessionStoreHolder extends SessionStore {
    public static final SessionStoreHolder store = new SessionStoreHolder();

    private SessionStoreHolder() {
    }

    public void init() {
    }
}

// Stand-in for the ad download SDK's delete callback (renamed to b5.DeleteCallback, not served).
package b5;

public interface DeleteCallback {
    void delete();
}

/*
 * Has a single callback, called once the scan is done.
 */
package g3;

/** Told when the single-file media scan has finished. */
public interface ScanCallback {
    void onScanFinished();
}

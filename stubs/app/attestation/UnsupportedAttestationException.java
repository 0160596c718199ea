// Stand-in for an ad download SDK holder (not served) whose download-status listener app.dispatch.DeleteConfirmListener forwards to.
package app.attestation;

import com.ss.android.socialbase.downloader.eg.g_2;

public class UnsupportedAttestationException {
    public g_2 listener;
}

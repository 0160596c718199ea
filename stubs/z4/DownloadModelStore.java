// Stand-in for the ad download SDK's store of ad download models (renamed to z4.DownloadModelStore, not
// served). No ad loads here, so it holds no model.
package z4;

import com.ss.android.socialbase.downloader.yb.h_2;

import l5.DownloadModel;

public final class DownloadModelStore {
    public static final DownloadModelStore instance = new DownloadModelStore();

    private DownloadModelStore() {
    }

    /** The ad's model of this download; none here. */
    public DownloadModel findModel(h_2 downloadInfo) {
        return null;
    }
}

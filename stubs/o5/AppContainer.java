// Stand-in for the ad download SDK's component container (renamed to o5.AppContainer, not served): it only
// keeps the parts handed to it. No ad download runs here, so it finds no download.
package o5;

import android.content.Context;

import com.ss.android.socialbase.downloader.yb.h_2;

public final class AppContainer {
    private static final AppContainer INSTANCE = new AppContainer();
    public static boolean initialized;

    public Object serviceFactory;
    public o0.AppDatabase database;
    public Object credentialHandler;
    public Object downloadListener;
    public Object imageLoader;

    private AppContainer() {
    }

    public static AppContainer getInstance() {
        return INSTANCE;
    }

    /** Sets up the downloader; there is none here. */
    public void initDownloader() {
    }

    /** The download record of this URL; none here. */
    public static h_2 queryDownloadInfo(Context context, String url) {
        return null;
    }
}

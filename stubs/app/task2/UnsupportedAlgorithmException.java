// Stand-in for the ad download SDK's downloader (app.task2.UnsupportedAlgorithmException, not served): the one
// shared instance the download manager hands out.
package app.task2;

import k5.Downloader;

public final class UnsupportedAlgorithmException implements Downloader {
    public static volatile UnsupportedAlgorithmException downloadlib_instance;
}

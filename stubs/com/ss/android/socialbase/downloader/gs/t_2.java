// Stand-in for the ad download SDK's download info (com.ss.android.socialbase.downloader.gs.t_2, not served); no ad
// download runs here, so none is ever made.
package com.ss.android.socialbase.downloader.gs;

public class t_2 {
}

// Stand-in for the ad download SDK's HTTP response (com.ss.android.socialbase.downloader.e.e_2, not served): the
// stand-in's fetch never answers, so none is made.
package com.ss.android.socialbase.downloader.e;

import java.io.InputStream;

public interface e_2 {
    InputStream t() throws java.io.IOException;
}

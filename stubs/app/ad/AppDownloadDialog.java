// Stand-in for the ad download SDK's "download this app?" dialog (not served): holds the id of the ad it
// asks about. No ad loads here, so it is never shown.
package app.ad;

import android.app.Dialog;
import android.content.Context;

public class AppDownloadDialog extends Dialog {
    public long extraInfo;

    public AppDownloadDialog(Context context) {
        super(context);
    }
}

// Stand-in for the QQ open SDK's avatar screen callback (renamed to g6.ImageActivityCallback, not served): the
// screen it reports to.
package g6;

import com.tencent.connect.avatar.ImageActivity;

public class ImageActivityCallback {
    public ImageActivity activity;
}

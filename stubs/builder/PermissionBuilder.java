// Stand-in for XPopup's popup builder (com.lxj.xpopup, not served), under the name the code gives
// it: it holds the settings (PopupConfig) a popup is then shown with.
package builder;

import android.content.Context;

import popup.PopupConfig;

public class PermissionBuilder {
    public final PopupConfig config = new PopupConfig();

    public PermissionBuilder(Context context, int flags) {
    }
}

// Stand-in for XPopup's popup settings (com.lxj.xpopup, not served), under the name the code
// gives it: the view a popup attaches to and whether a click on its content dismisses it.
package popup;

import android.graphics.PointF;
import android.view.View;

public class PopupConfig {
    public View anchorView;
    public View bottomView;
    public Boolean dismissOnClick;
    public PointF anchorPoint;
}

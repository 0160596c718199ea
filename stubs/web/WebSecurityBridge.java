// Stand-in for the QQ open SDK's web security bridge (renamed to web.WebSecurityBridge, not served): the activity it
// serves and its two parameters. QQ is not on this device, so none is made.
package web;

import java.lang.ref.Reference;

public class WebSecurityBridge {
    public static String primaryParam;
    public static String secondaryParam;
    public Reference activityRef;
}

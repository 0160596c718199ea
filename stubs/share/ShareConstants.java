// Stand-in for the QQ open SDK's share constants (renamed to share.ShareConstants, not served): the folder shared
// images are copied to.
package share;

public final class ShareConstants {
    public static String imageDirName = "share";

    private ShareConstants() {
    }
}

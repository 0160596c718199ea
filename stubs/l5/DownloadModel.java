// Stand-in for the ad download SDK's download model (renamed to l5.DownloadModel, not served): what an ad
// asks to download. No ad loads here, so none is ever filled in by the stand-in.
package l5;

public class DownloadModel {
    public volatile boolean processing;
    public String downloadUrl;
    public String packageName;
    public String openUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getPackageName() {
        return packageName;
    }
}

// Stand-in for the ad download SDK's record of one ad download (renamed to model.DownloadRecord, not served). No
// ad loads here, so none is ever made.
package model;

public class DownloadRecord {
    public long id;
    public boolean appLinkResult;
}

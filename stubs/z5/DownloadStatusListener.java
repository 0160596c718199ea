// Stand-in for the ad download SDK's download status listener (renamed to z5.DownloadStatusListener, not served).
package z5;

public interface DownloadStatusListener {
    void onDownloadFailed();

    void onDownloadStart(downloadapi.TaskConfig model, Object info);
}

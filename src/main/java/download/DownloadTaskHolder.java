/*
 * Owns one DownloadTaskConfig, created with the holder, whose fields callers then fill in.
 */
package download;

/**
 * 下载config
 */
public final class DownloadTaskHolder {
    public final DownloadTaskConfig config = new DownloadTaskConfig();
}

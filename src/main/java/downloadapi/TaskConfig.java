package downloadapi;

/**
 * The settings of one download (see download.DownloadTaskConfig).
 */
public interface TaskConfig {
}

package downloadsupport;

/**
 * Listener a download config carries for its task.
 */
public interface DownloadListener2 {
}

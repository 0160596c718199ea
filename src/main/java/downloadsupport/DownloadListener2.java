/*
 * Holds a single public field, url, which is null until it is set.
 */
package downloadsupport;

/**
 * Listener a download config carries for its task, with the URL of the page it came from.
 */
public class DownloadListener2 {
    public String url;
}

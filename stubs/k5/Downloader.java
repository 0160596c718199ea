// Stand-in for the ad download SDK's downloader interface (renamed to k5.Downloader, not served).
package k5;

public interface Downloader {
}

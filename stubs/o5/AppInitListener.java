// Stand-in for the ad download SDK's downloader init listener (renamed to o5.AppInitListener, not served).
package o5;

public final class AppInitListener {
}

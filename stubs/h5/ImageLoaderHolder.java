// Stand-in for the ad download SDK's image loader (renamed to h5.ImageLoaderHolder, not served).
package h5;

public final class ImageLoaderHolder {
    public static volatile ImageLoaderHolder instance;
}

/*
 * Encodes into an in-memory stream and returns its bytes. PNG is lossless, so the quality value of
 * 100 has no effect. The bitmap is not recycled.
 */
package app.share2;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Compresses a share card's thumbnail into the PNG bytes WeChat's message carries. */
public final class ThumbnailCompressor {
    private ThumbnailCompressor() {
    }

    public static byte[] compress(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}

// Stand-in for file helpers of the ad download SDK and the QQ open SDK's image share (renamed to core.FileUtils, not
// served): a file's MD5, and reading, measuring and writing a picture.
package core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public final class FileUtils {
    /** The longest side a shared picture keeps without being made smaller. */
    private static final int MAX_SIDE = 2048;

    private FileUtils() {
    }

    /** The MD5 of a file in hex, or null when it can't be read. */
    public static String computeMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap decodeBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /** Whether a picture is larger than a shared picture may be. */
    public static boolean isOutOfBound(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth > MAX_SIDE || options.outHeight > MAX_SIDE;
    }

    /** Writes a picture as a JPEG into a folder; its path, or null when it fails. */
    public static String compressToFile(Bitmap bitmap, String dir, String name) {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out) ? file.getAbsolutePath() : null;
        } catch (Exception e) {
            return null;
        }
    }
}

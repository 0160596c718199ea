// Stand-in for a QQ open SDK internal that the QQ login code calls (not served).
package support;

import android.content.Context;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class ContextHolder {
    /** The SDK's application context; set by whoever starts the SDK, null until then. */
    public static Context context;

    private ContextHolder() {
    }

    /** The comment of the zip (APK) file's end record, or null when there is none. */
    public static byte[] readBytes(RandomAccessFile file) throws IOException {
        long length = file.length();
        for (long pos = length - 22; pos >= 0 && pos >= length - 22 - 0xffff; pos--) {
            file.seek(pos);
            if (Integer.reverseBytes(file.readInt()) == 0x06054b50) {
                file.seek(pos + 20);
                int commentLength = Short.reverseBytes(file.readShort()) & 0xffff;
                if (commentLength == 0) {
                    return null;
                }
                byte[] comment = new byte[commentLength];
                file.readFully(comment);
                return comment;
            }
        }
        return null;
    }
}

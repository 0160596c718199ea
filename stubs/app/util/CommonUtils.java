// Stand-in for an ad download SDK internal that app/auth/AuthController's merged branches call (not served);
// no ad download runs here.
package app.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import app.ad.NativeDownloadModel;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** A 128-bit PBKDF2 key from the first three parts as password and the fourth as salt. */
    public static byte[] deriveKey(String a, String b, String c, String salt, int iterations)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        PBEKeySpec spec = new PBEKeySpec((a + b + c).toCharArray(), salt.getBytes(StandardCharsets.UTF_8), iterations, 128);
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
    }

    /** The same key from four byte strings (read as UTF-8), as an AES key. */
    public static SecretKey deriveKey(byte[] a, byte[] b, byte[] c, byte[] salt, int iterations)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        return new SecretKeySpec(deriveKey(new String(a, StandardCharsets.UTF_8), new String(b, StandardCharsets.UTF_8),
                new String(c, StandardCharsets.UTF_8), new String(salt, StandardCharsets.UTF_8), iterations), "AES");
    }

    public static boolean isInstallFinished(NativeDownloadModel model) {
        return model.installFinished;
    }

    public static void putSafely(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}

/*
 * Decrypts a buffer whose first block is the IV: the IV is split off, the cipher is initialized
 * with it, and the remaining bytes are decrypted in one call.
 */
package common;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/** AES-CBC decryption of data laid out as the app's encryptAesCbc writes it: the 16-byte IV, then the cipher text. */
public final class AesCipher {
    public static byte[] decrypt(SecretKey key, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // 16 bytes is the AES block size. doFinal decrypts from offset 16 to the end and strips
        // the PKCS5 padding, and it throws when the key or the data is wrong.
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Arrays.copyOf(data, 16)));
        return cipher.doFinal(data, 16, data.length - 16);
    }
}

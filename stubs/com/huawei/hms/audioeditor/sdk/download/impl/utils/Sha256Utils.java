// Stand-in for the audio-editor SDK's file digest helper com.huawei.hms.audioeditor.sdk.download.impl.utils.Sha256Utils (the SDK can't be had).
package com.huawei.hms.audioeditor.sdk.download.impl.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256Utils {
    private Sha256Utils() {
    }

    /** Hex SHA-256 of the file's bytes, or "" when it can't be read. */
    public static String getBytesSha256(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                digest.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}

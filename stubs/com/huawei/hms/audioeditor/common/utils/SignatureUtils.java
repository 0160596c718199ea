// Stand-in for the audio-editor SDK's file digest helper com.huawei.hms.audioeditor.common.utils.SignatureUtils (the SDK can't be had).
package com.huawei.hms.audioeditor.common.utils;

public class SignatureUtils {
    public enum TypeEnum {
        SHA256
    }

    /** Hex SHA-256 of the file, or null when it can't be read. */
    public static String getFileSignature(java.io.File file, TypeEnum type) {
        try (java.io.InputStream in = new java.io.FileInputStream(file)) {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.io.IOException | java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }
}

/*
 * Static string helpers for URL-safe Base64 decoding, an HMAC-SHA1 signing token, and UTF-8 URL
 * encoding and decoding. Each public helper returns an empty string when the exception it catches
 * occurs, after printing the stack trace.
 */
package com.talritor.noisereduction.net;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Base64Utils {

    private static final String ENCODING = "UTF-8";
    private static final String MAC_NAME = "HmacSHA1";
    private static String accessKey = "";
    private static String secretKey = "";

    /**
     * URL_SAFE reads '-' and '_' where standard Base64 has '+' and '/'. s must not be null, and
     * malformed Base64 makes Base64.decode throw IllegalArgumentException, which this catch does
     * not handle.
     */
    public static String decodeToString(String s) {
        String result = "";

        try {
            result = new String(Base64.decode(s.getBytes(ENCODING), Base64.URL_SAFE));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Builds "accessKey:signature", where signature is the HMAC-SHA1 of content under secretKey.
     * The 20-byte MAC is written as URL-safe Base64 without wrapping or padding, so it is always
     * 27 characters (160 bits in 6-bit groups), against 28 with a trailing '='. The parameters
     * hide the static fields of the same names.
     */
    public static String encodeToString(String content, String accessKey, String secretKey) {
        String result = "";

        try {
            byte[] sign = hmacSHA1(content, secretKey);
            result = accessKey + ":" + Base64.encodeToString(sign, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    //数字签名
    private static byte[] hmacSHA1(String value, String key) throws Exception {
        // Key and message are both taken as UTF-8 bytes, and a new Mac is made per call, so
        // concurrent calls share no Mac state.
        byte[] keyStr = key.getBytes(ENCODING);
        SecretKeySpec signIngKey = new SecretKeySpec(keyStr, MAC_NAME);
        Mac mac = Mac.getInstance(MAC_NAME);
        mac.init(signIngKey);
        byte[] rawHmac = mac.doFinal(value.getBytes(ENCODING));
        return rawHmac;
    }

    // URL 编码, Encode默认为UTF-8.
    public static String getURLEncoderString(String str) {
        // URLEncoder uses form encoding, so "a b&c" becomes "a+b%26c". A null input gives ""
        // rather than the text "null".
        String result = "";
        if (null == str) {
            return "";
        }
        try {
            result = URLEncoder.encode(str, ENCODING);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    //URL解码
    public static String URLDecoderString(String str) {
        // Reverses the form encoding, so '+' becomes a space. An incomplete escape such as "%2"
        // makes URLDecoder throw IllegalArgumentException, which is not caught here.
        String result = "";
        if (null == str) {
            return "";
        }
        try {
            result = URLDecoder.decode(str, ENCODING);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

}

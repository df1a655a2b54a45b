package com.jalrovan.mumu.bean.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex: passwords travel as hash(pw), signatures as hash(text).
 */
public class HashUtil {

    public static String hash(String text) {
        return digestHex((text == null ? "" : text).getBytes(Charset.forName("UTF-8")));
    }

    public static String digestHex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

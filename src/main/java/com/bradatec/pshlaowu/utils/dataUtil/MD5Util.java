/*
 * Computes MD5 digests of text (taken as UTF-8 bytes) or of raw bytes, and turns a digest into
 * lowercase hex text.
 */
package com.bradatec.pshlaowu.utils.dataUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要；文本形式为小写十六进制
 */
public class MD5Util {

    public static byte[] md5(String str) {
        return md5(str.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on every Java platform, so this is turned
            // into an unchecked exception instead of being declared.
            throw new IllegalStateException(e);
        }
    }

    /** 摘要转为 32 位小写十六进制 */
    public static String Md5ByteToStr(byte[] digest) {
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // b & 0xff turns the signed byte into 0–255 so it prints as two digits, e.g. byte -1
            // becomes "ff"; a 16-byte digest gives 32 characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}

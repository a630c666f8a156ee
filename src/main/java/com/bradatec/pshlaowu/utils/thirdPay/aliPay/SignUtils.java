/*
 * Signs text with RSA over SHA-1 using a Base64-encoded PKCS8 private key and returns the
 * signature as one Base64 line. A bad key gives null instead of an exception.
 */
package com.bradatec.pshlaowu.utils.thirdPay.aliPay;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA(SHA1withRSA) 签名，私钥为 Base64 的 PKCS8
 */
public class SignUtils {

    /** 返回 Base64 签名，私钥无效时返回 null */
    public static String sign(String content, String privateKey) {
        try {
            // A malformed Base64 string throws IllegalArgumentException and an invalid key throws
            // a GeneralSecurityException; both are caught below and turned into null.
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(key);
            // Content is signed as UTF-8 bytes, so the verifying side must hash the same UTF-8
            // encoding.
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the signature on one line, without the line breaks Base64.DEFAULT
            // would insert.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}

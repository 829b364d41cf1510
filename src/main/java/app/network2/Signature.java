/*
 * Builds hex-encoded HMAC-SHA256 signatures. sign derives a per-timestamp key from the shared
 * secret, then signs the device id with that key; hmacSha256 and toHex do the underlying work.
 */
package app.network2;

import java.nio.ByteOrder;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import logging.Logger;

public final class Signature {
    public static final char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * The derived key is the hex string of HMAC(timestamp text, secret), and its characters serve
     * as the raw key bytes for the second HMAC. A GeneralSecurityException yields an empty string
     * instead of throwing.
     */
    public static String sign(Long timestamp, String deviceId, String sharedSecret) {
        String signature = "";
        try {
            String nonce = timestamp.toString();
            String secondaryKey = hmacSha256(nonce, sharedSecret);
            signature = hmacSha256(deviceId, secondaryKey);
        } catch (GeneralSecurityException e) {
            Logger.getInstance().logException(e);
        }

        return signature;
    }


    public static String hmacSha256(String stringToSign, String secret) throws GeneralSecurityException {
        SecretKeySpec signingKey = new SecretKeySpec(secret.getBytes(), "HmacSHA256");
        Mac mac = Mac.getInstance("HmacSHA256");

        mac.init(signingKey);
        return toHex(mac.doFinal(stringToSign.getBytes()));
    }

    public static String toHex(byte[] bytes) {
        ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; ++i) {
            ByteOrder byteOrder2 = ByteOrder.BIG_ENDIAN;
            int index = i << 1;
            // Masking with 15 after the shift keeps negative bytes in range: byte -1 shifts to -1
            // and masks to 15, so it becomes "ff".
            chars[index] = hexDigits[(bytes[i] >> 4 & 15)];
            chars[index + 1] = hexDigits[(bytes[i] & 15)];
        }

        return new String(chars);
    }
}

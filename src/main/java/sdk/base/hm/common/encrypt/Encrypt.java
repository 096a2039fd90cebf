/*
 * Provides AES encryption with Base64 text output, an MD5-derived key generator and lowercase hex
 * encoding. generateKey hashes a seed and source with md5, which renders the digest through
 * encodeHex. It keeps 16 hex characters, so the result is a 16-byte key that encrypt and decrypt
 * can use. Both cipher methods rebuild the same key and IV from the key string on every call and
 * share no state. decrypt therefore only recovers text that was encrypted with an identical key
 * string.
 */
package sdk.base.hm.common.encrypt;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Encrypt {
    /**
     * AES加密为base 64 code
     *
     * @param content    待加密的内容
     * @param encryptKey 加密密钥
     * @return 加密后的base 64 code
     */
    public static String encrypt(String encryptKey, String content) {
        try {
            // The UTF-8 bytes of encryptKey become the AES key, and the same bytes are reused as
            // the CBC IV, which must be exactly 16 bytes. Only a 16-byte key string gets through
            // init; any other length, or a null key, ends in the catch and a null return.
            SecretKeySpec secretKey = new SecretKeySpec(encryptKey.getBytes("UTF-8"), "AES");
            IvParameterSpec iv = new IvParameterSpec(secretKey.getEncoded());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);

            // content is converted with the platform default charset, not the UTF-8 used for the
            // key.
            byte[] result = cipher.doFinal(content.getBytes());
            return new String(Base64.encode(result));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers must be ready for null.
        return null;
    }

    /**
     * AES解密
     *
     * @param base64Content
     * @param encryptKey
     * @return 解密后的String
     */
    public static String decrypt(String encryptKey, String base64Content) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(encryptKey.getBytes("UTF-8"), "AES");
            IvParameterSpec iv = new IvParameterSpec(secretKey.getEncoded());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);

            // A wrong key, corrupt Base64 or bad padding throws from doFinal and leads to a null
            // result.
            byte[] decryptBytes = cipher.doFinal(Base64.decode(base64Content));

            return new String(decryptBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成秘钥，由 md5(seed+key)
     *
     * @param seed
     * @param source
     */
    public static String generateKey(Integer seed, String source) {
        if (seed == null || source == null) {
            throw new IllegalArgumentException();
        }
        // Plain string concatenation: seed 10000 and source "abc" hash the text "10000abc".
        String seedStr = seed + source;
        String encryMD5 = md5(seedStr);
        // The 32-character lowercase hex digest is cut to its first 16 characters, which as ASCII
        // give exactly the 16 bytes encrypt needs.
        return encryMD5.substring(0, 16);
    }

    /**
     * md5 加密
     *
     * @param str
     */
    public static String md5(String str) {
        try {
            // 生成实现指定摘要算法的 MessageDigest 对象。
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 使用指定的字节数组更新摘要。
            md.update(str.getBytes());
            return new String(encodeHex(md.digest()));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Used to build output as Hex
     */
    public static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
            'e', 'f'};

    /**
     * Converts an array of bytes into an array of characters representing the hexadecimal values of each byte in order. The returned array
     * will be double the length of the passed array, as it takes two characters to represent any given byte.
     *
     * @param data a byte[] to convert to Hex characters
     * @return A char[] containing lower-case hexadecimal characters
     */
    public static char[] encodeHex(final byte[] data) {
        return encodeHex(data, DIGITS_LOWER);
    }

    /**
     * Converts an array of bytes into an array of characters representing the hexadecimal values of each byte in order. The returned array
     * will be double the length of the passed array, as it takes two characters to represent any given byte.
     *
     * @param data     a byte[] to convert to Hex characters
     * @param toDigits the output alphabet (must contain at least 16 chars)
     * @return A char[] containing the appropriate characters from the alphabet For best results, this should be either upper- or lower-case
     * hex.
     */
    public static char[] encodeHex(final byte[] data, final char[] toDigits) {
        final int l = data.length;
        // Two output characters per byte, so a 16-byte MD5 digest yields 32 chars.
        final char[] out = new char[l << 1];
        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            // Masking before the unsigned shift keeps the index in 0..15 despite Java's signed
            // bytes. For byte 0xAB (-85), the int 0xFFFFFFAB masks to 0xA0, shifts to 10 and picks
            // 'a'; the next line then picks 'b' from 0x0B.
            out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
            out[j++] = toDigits[0x0F & data[i]];
        }
        return out;
    }

    /**
     * Round-trip demo: derives a key, encrypts a string and prints the Base64 text, then decrypts
     * it back and prints that.
     */
    public static void main(String[] args) {
        String key = Encrypt.generateKey(10000, "Bar12345Bar12345");

        String str = Encrypt.encrypt(key, "Hello World");
        System.out.println(str);
        String decryptStr = Encrypt.decrypt(key, str);
        System.out.println(decryptStr);
    }
}

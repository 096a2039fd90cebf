/*
 * Wraps android.util.Base64 with the NO_WRAP flag for both directions, so encoded bytes contain no
 * line breaks and decoding expects none.
 */
package sdk.base.hm.common.encrypt;

/**
 * @desc : Base64 编解码（不换行，结果可直接放入请求头）
 */
public class Base64 {

    public static byte[] encode(byte[] data) {
        return android.util.Base64.encode(data, android.util.Base64.NO_WRAP);
    }

    public static byte[] decode(String content) {
        return android.util.Base64.decode(content, android.util.Base64.NO_WRAP);
    }
}

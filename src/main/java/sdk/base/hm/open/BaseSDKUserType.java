/*
 * Integer user-type constants, a wrapper class holding one such value, and a source-only IntDef
 * that lets lint check int arguments. OTHER is not among the IntDef values, so lint flags it where
 * UserTypeDefault is required.
 */
package sdk.base.hm.open;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用户类型定义
 *
 */
public class BaseSDKUserType {

    public static final int DEFAULT = 0x0;
    public static final int CHANNEL = 0x1;
    /**
     * 其他
     */
    public static final int OTHER = 0x2;

    public final int mValue;

    public BaseSDKUserType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * IntDef用于限定参数和返回值类型，所以我们在使用的时候对传入的参数或返回值类型做了如下限制
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DEFAULT, CHANNEL})
    public @interface UserTypeDefault {
    }
}

/*
 * Plain holder for a server reply: an integer status code, a message and a data string, each with
 * a getter.
 */
package sdk.base.hm.common.http;

/**
 * @desc : 服务端统一返回格式 {"code":0,"msg":"","data":"<加密数据>"}
 */
public class BaseResponse {

    public int code;
    public String msg;
    public String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}

/*
 * Single-method callback receiving a request's status code, message and typed result.
 */
package sdk.base.hm.common.http;

/**
 * @desc : 网络请求结果回调。code 为 0 表示成功，其余为失败，失败时 data 为 null
 */
public interface ICallback<T> {

    void onCallback(int code, String message, T data);
}

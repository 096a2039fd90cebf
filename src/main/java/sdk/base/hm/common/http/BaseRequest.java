package sdk.base.hm.common.http;

/**
 * @desc : 无业务参数时的请求体，序列化后为空 JSON 对象
 */
public class BaseRequest {
}

/*
 * Adapts OkHttp's callback to ICallback by turning every outcome into one (code, message, body)
 * call delivered on the main thread. Transport failures, HTTP errors, missing bodies and
 * unparseable JSON are reported from inside parsing with negative or HTTP status codes. A parsed
 * BaseResponse passes its own code and message through, with data only when that code is 0.
 */
package sdk.base.hm.common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @desc : 网络请求回调封装类（处理网络请求结果的解析）
 */
public class BaseCallback implements Callback {
    public Context mContext;
    public ICallback iCallback;

    public BaseCallback(Context context, ICallback iCallback) {
        mContext = context;
        this.iCallback = iCallback;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        // Network-level failure: the exception message becomes the message, and body is always
        // null.
        callback(-991001, e.getMessage(), null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        BaseResponse baseResponse = parseNetworkResponse(response);
        // A null here means parseNetworkResponse already reported the error, or the response
        // itself was null, in which case no callback is made at all.
        if (baseResponse == null)
            return;
        // A null or empty server message is normalised to "".
        final String msg = !TextUtils.isEmpty(baseResponse.getMsg()) ? baseResponse.getMsg() : "";
        if (0 != baseResponse.getCode()) {
            callback(baseResponse.getCode(), msg, null);
            return;
        }
        callback(0, msg, baseResponse.getData());
    }

    /**
     * 网络请求成功则获取ResponseBody中的值并解析为BaseResponse
     *
     * @param response HTTP返回信息
     */
    private BaseResponse parseNetworkResponse(Response response) {
        if (response == null) {
            return null;
        }
        // Non-2xx responses are closed here because their body is never read, and the HTTP status
        // code and reason phrase go to the caller.
        if (!response.isSuccessful()) {
            response.close();
            callback(response.code(), response.message(), null);
            return null;
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            callback(-991001, "responseBody is null", null);
            return null;
        }
        try {
            final String s = responseBody.string();
            BaseResponse baseResponse = new Gson().fromJson(s, BaseResponse.class);
            // Gson returns null for empty input, which is reported here. The null then makes
            // onResponse stop without a second callback.
            if (baseResponse == null) {
                callback(-991002, "response is empty", null);
            }
            return baseResponse;
        } catch (JsonSyntaxException e) {
            //在请求完成后的回掉方法中，是在子线程执行的，是不能更新主线程UI，否则崩溃。所以需Handler处理，异步执行。
            callback(-991002, e.getMessage(), null);
            return null;
        } catch (IOException e) {
            callback(-991002, e.getMessage(), null);
            return null;
        }
    }

    private void callback(final int code, final String message, final String body) {
        if (iCallback == null)
            return;
        // OkHttp runs these callbacks on a background thread, so each result is posted to the main
        // looper. A null iCallback silently drops it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                iCallback.onCallback(code, message, body);
            }
        });
    }
}

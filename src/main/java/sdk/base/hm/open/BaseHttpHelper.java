/*
 * Sends GET, JSON POST and multipart file-upload requests through one OkHttp client held by the
 * helper, and returns decrypted response data to the caller. Each public get, post or postFile
 * call builds headers from OpenApi's HeaderInfo with one timestamp. It then hands off to
 * requestGet, requestPost or requestUploadFile, which build the OkHttp request and enqueue it
 * without blocking. When the call finishes, a wrapping callback decrypts the data with a key from
 * getProtocolKey on code 0, or passes null data on any other code. Subclasses supply the base
 * address through defaultConnectionURL, while every request method here takes a full URL as its
 * parameter.
 */
package sdk.base.hm.open;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import sdk.base.hm.common.encrypt.Encrypt;
import sdk.base.hm.common.http.BaseCallback;
import sdk.base.hm.common.http.ICallback;
import sdk.base.hm.common.model.BodyInfo;
import sdk.base.hm.common.model.HeaderInfo;
import sdk.base.hm.internal.OpenApi;
import sdk.base.hm.preferences.BaseMMKV;
import sdk.log.hm.open.LogSDK;

public abstract class BaseHttpHelper {
    public final String MEDIA_TYPE = "application/json; charset=utf-8";
    /**
     * Created once per helper instance and used by every request it enqueues, so all calls share
     * one connection pool and dispatcher.
     */
    public OkHttpClient okHttpClient;

    public BaseHttpHelper() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * 获取默认地址
     */
    @NonNull
    public abstract String defaultConnectionURL();

    public void get(Context context, @NonNull String url, ICallback<String> callback) {
        get(context, url, null, null, callback);
    }

    public void get(Context context, @NonNull String url, Map<String, String> params, ICallback<String> callback) {
        get(context, url, null, params, callback);
    }

    public void get(Context context, @NonNull String url, Map<String, String> headerMap, Map<String, String> params, ICallback<String> callback) {

        // One timestamp per request keeps the generated headers consistent with each other.
        long currentTimeMillis = System.currentTimeMillis();
        HeaderInfo headerInfo = OpenApi.getInstance().getHeaderInfo();
        // A non-empty caller map goes through the merging buildHeader overload; null or empty
        // falls back to the default headers only.
        Map<String, String> header = (headerMap != null && !headerMap.isEmpty())
                ? headerInfo.buildHeader(context, headerMap, currentTimeMillis)
                : headerInfo.buildHeader(context, currentTimeMillis);

        LogSDK.t("HttpHelper").i("Request get\nurl=%s\nheader=%s\nparams=%s", url, headerMap, params);

        // The call is enqueued and get returns at once; the caller's callback runs later, after
        // BaseCallback reports the result.
        requestGet(context, url, header, params, new ICallback<String>() {
            @Override
            public void onCallback(int code, String message, String data) {
                // Only code 0 counts as success. A null or empty payload then yields "" rather
                // than null, so callers can tell success without data from failure, where data is
                // always null.
                if (code == 0) {
                    String decryptData = "";
                    if (!TextUtils.isEmpty(data)) {
                        decryptData = Encrypt.decrypt(getProtocolKey(context), data);
                    }

                    LogSDK.t("HttpHelper").i("Response get\nurl=%s\n加密数据=%s\n解密数据=%s", url, data, decryptData);

                    if (callback != null) {
                        callback.onCallback(code, message, decryptData);
                    }
                } else {
                    if (callback != null) {
                        callback.onCallback(code, message, null);
                    }
                }
            }
        });
    }

    public void post(Context context, @NonNull String url, ICallback<String> callback) {
        post(context, url, null, null, callback);
    }

    public void post(Context context, @NonNull String url, String paramsJson, ICallback<String> callback) {
        post(context, url, null, paramsJson, callback);
    }

    public void post(Context context, @NonNull String url, Map<String, String> headerMap, String paramsJson, ICallback<String> callback) {

        // The same timestamp is passed to both header and body building, so the two are built from
        // one moment.
        long currentTimeMillis = System.currentTimeMillis();
        HeaderInfo headerInfo = OpenApi.getInstance().getHeaderInfo();
        Map<String, String> header = (headerMap != null && !headerMap.isEmpty())
                ? headerInfo.buildHeader(context, headerMap, currentTimeMillis)
                : headerInfo.buildHeader(context, currentTimeMillis);

        BodyInfo bodyInfo = new BodyInfo();
        // Non-empty JSON goes through the context-and-timestamp buildBody; null or empty JSON uses
        // the no-argument buildBody, so a body string is always produced for requestPost.
        String bodyContent = !TextUtils.isEmpty(paramsJson)
                ? bodyInfo.buildBody(context, paramsJson, currentTimeMillis)
                : bodyInfo.buildBody();

        LogSDK.t("HttpHelper").i("Request post\nurl=%s\nheader=%s\nparamsJson=%s\n加密后数据=%s", url, headerMap, paramsJson, bodyContent);

        requestPost(context, url, header, bodyContent, new ICallback<String>() {
            @Override
            public void onCallback(int code, String message, String data) {
                if (code == 0) {
                    String decryptData = "";
                    if (!TextUtils.isEmpty(data)) {
                        decryptData = Encrypt.decrypt(getProtocolKey(context), data);
                    }

                    LogSDK.t("HttpHelper").i("Response post\nurl=%s\n加密数据=%s\n解密数据=%s", url, data, decryptData);

                    if (callback != null) {
                        callback.onCallback(code, message, decryptData);
                    }
                } else {
                    if (callback != null) {
                        callback.onCallback(code, message, null);
                    }
                }
            }
        });
    }


    public void postFile(Context context, @NonNull String url, String filename, File file, ICallback<String> callback) {

        postFile(context, url, null, filename, file, callback);
    }

    /**
     * Follows the same header and decryption path as post, but the outgoing file is not run
     * through BodyInfo and the response is not logged.
     */
    public void postFile(Context context, @NonNull String url, Map<String, String> headerMap, String fileName, File file, ICallback<String> callback) {

        long currentTimeMillis = System.currentTimeMillis();
        HeaderInfo headerInfo = OpenApi.getInstance().getHeaderInfo();
        Map<String, String> header = (headerMap != null && !headerMap.isEmpty())
                ? headerInfo.buildHeader(context, headerMap, currentTimeMillis)
                : headerInfo.buildHeader(context, currentTimeMillis);

        requestUploadFile(context, url, header, fileName, file, new ICallback<String>() {
            @Override
            public void onCallback(int code, String message, String data) {
                if (code == 0) {
                    String decryptData = "";
                    if (!TextUtils.isEmpty(data)) {
                        decryptData = Encrypt.decrypt(getProtocolKey(context), data);
                    }
                    if (callback != null) {
                        callback.onCallback(code, message, decryptData);
                    }
                } else {
                    if (callback != null) {
                        callback.onCallback(code, message, null);
                    }
                }
            }
        });
    }

    /**
     * Builds the query from params in the map's iteration order, with keys appended unchanged and
     * values URL-encoded. For example, {a=1, b=x y} gives "url?a=1&b=x%20y", and with no params the
     * URL still ends in "?".
     */
    public void requestGet(Context context, @NonNull String url, Map<String, String> header, Map<String, String> params, ICallback<String> callback) {
        // header() replaces any earlier value with the same name, so each map key becomes exactly
        // one request header.
        Request.Builder requestBuilder = new Request.Builder();
        if (header != null && !header.isEmpty()) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                requestBuilder.header(entry.getKey(), entry.getValue());
            }
        }

        // count++ != 0 is false only for the first entry, so "&" goes between pairs and never
        // before the first one.
        int count = 0;
        StringBuffer stringBuffer = new StringBuffer();
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (count++ != 0) {
                    stringBuffer.append("&");
                }
                stringBuffer.append(entry.getKey());
                stringBuffer.append("=");
                stringBuffer.append(Uri.encode(entry.getValue()));
            }
        }

        requestBuilder.url(url + "?" + stringBuffer.toString());
        requestBuilder.get();
        Request request = requestBuilder.build();
        // BaseCallback receives both the context and the caller's callback and is the only path by
        // which the result reaches the wrapping callback in get.
        okHttpClient.newCall(request).enqueue(new BaseCallback(context, callback));
    }

    public void requestPost(Context context, @NonNull String url, Map<String, String> header, String bodyContent, ICallback<String> callback) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);

        if (header != null && !header.isEmpty()) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                requestBuilder.header(entry.getKey(), entry.getValue());
            }
        }

        // bodyContent is sent exactly as built, labelled with MEDIA_TYPE.
        RequestBody requestBody = RequestBody.create(MediaType.parse(MEDIA_TYPE), bodyContent);
        requestBuilder.post(requestBody);

        Request request = requestBuilder.build();
        okHttpClient.newCall(request).enqueue(new BaseCallback(context, callback));
    }

    public void requestUploadFile(Context context, @NonNull String url, Map<String, String> header, String fileName, File file, ICallback<String> callback) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);

        if (header != null && !header.isEmpty()) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                requestBuilder.header(entry.getKey(), entry.getValue());
            }
        }

        // Builds a single form part named "file" carrying the given file name; OkHttp reads the
        // file from disk when it writes the request, not here.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();

        requestBuilder.post(multipartBody);

        Request request = requestBuilder.build();
        okHttpClient.newCall(request).enqueue(new BaseCallback(context, callback));
    }

    /**
     * The key is derived anew on every successful response from the APP_ID int and APP_KEY string
     * in the init preferences. If those stored values change, later responses are decrypted with
     * the new key.
     */
    public String getProtocolKey(Context context) {
        BaseMMKV baseMMKV = OpenApi.getInstance().getInitPreferences();
        int appId = baseMMKV.getInt("APP_ID");
        String appKey = baseMMKV.getString("APP_KEY");
        return Encrypt.generateKey(appId, appKey);
    }
}

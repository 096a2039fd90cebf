/*
 * Checks BaseHttpHelper against a local MockWebServer. GET sends an encrypted header and decrypts
 * the reply's data. POST encrypts its body. A file is sent as a multipart upload. HTTP errors,
 * unparsable replies and an unreachable server each reach the callback with a code. Each test
 * first resets and initialises the SDK with app id 10000 so the helper has header data. It then
 * calls the helper and polls until the callback has filled result.
 */
package sdk.base.hm.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.net.InetAddress;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import sdk.base.hm.common.encrypt.Encrypt;
import sdk.base.hm.common.http.ICallback;
import sdk.base.hm.internal.OpenApi;

@RunWith(RobolectricTestRunner.class)
public class BaseHttpHelperTest {

    /**
     * Derived the same way as the key the SDK uses for this app id and key, so the test can
     * encrypt replies and decrypt requests.
     */
    private static final String KEY = Encrypt.generateKey(10000, "Bar12345Bar12345");

    private Application app;
    private MockWebServer server;
    private BaseHttpHelper helper;
    /**
     * Holds code, message and data from the callback; it stays null until the callback runs.
     */
    private Object[] result;

    private final ICallback<String> callback = new ICallback<String>() {
        @Override
        public void onCallback(int code, String message, String data) {
            result = new Object[]{code, message, data};
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clears the singleton so each test starts from a freshly initialised SDK.
        OpenApi.mInstance = null;
        BaseSDK.init(app);
        BaseSDK.initInHopeSDK(app, new BaseSDKParams.Builder().setAppId(10000).setAppKey("Bar12345Bar12345").build());
        server = new MockWebServer();
        // Port 0 lets the system pick a free loopback port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Overrides the base URL so every request goes to the mock server.
        helper = new BaseHttpHelper() {
            @Override
            public String defaultConnectionURL() {
                return server.url("/").toString();
            }
        };
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls for up to 500 × 10 ms = 5 s. It idles the main looper each round so that a callback
     * posted there can run.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static MockResponse reply(String json) {
        return new MockResponse().setBody(json);
    }

    @Test
    public void getSendsTheEncryptedHeaderAndDecryptsTheReply() throws Exception {
        // The reply's data field is encrypted with KEY; the callback must receive it decrypted.
        server.enqueue(reply("{\"code\":0,\"msg\":\"ok\",\"data\":\"" + Encrypt.encrypt(KEY, "{\"a\":1}") + "\"}"));

        helper.get(app, helper.defaultConnectionURL() + "config", Collections.singletonMap("type", "ad"), callback);
        await();

        assertEquals(0, result[0]);
        assertEquals("{\"a\":1}", result[2]);
        RecordedRequest request = server.takeRequest();
        // The parameter map is sent as the query string.
        assertEquals("/config?type=ad", request.getPath());
        assertEquals("10000", request.getHeader("app_id"));
        // The encrypt header decrypts with KEY to JSON. Its rts must equal the plain rts header,
        // and it carries the app key.
        JsonObject header = new Gson().fromJson(Encrypt.decrypt(KEY, request.getHeader("encrypt")), JsonObject.class);
        assertEquals(request.getHeader("rts"), header.get("rts").getAsString());
        assertEquals("Bar12345Bar12345", header.get("app_key").getAsString());
        // 32 characters, the length of an MD5 hex digest.
        assertEquals(32, header.get("sign").getAsString().length());
    }

    @Test
    public void postEncryptsTheBodyAndReportsAFailingCode() throws Exception {
        server.enqueue(reply("{\"code\":5,\"msg\":\"bad\",\"data\":\"x\"}"));

        helper.post(app, helper.defaultConnectionURL(), "{\"q\":2}", callback);
        await();

        assertEquals(5, result[0]);
        assertEquals("bad", result[1]);
        // A non-zero code comes with its message, and the data is withheld as null.
        assertNull(result[2]);
        JsonObject body = new Gson().fromJson(server.takeRequest().getBody().readUtf8(), JsonObject.class);
        // The body's data field decrypts to JSON whose own data field holds the original body
        // string.
        JsonObject data = new Gson().fromJson(Encrypt.decrypt(KEY, body.get("data").getAsString()), JsonObject.class);
        assertEquals("{\"q\":2}", data.get("data").getAsString());
    }

    @Test
    public void postFileUploadsAndReportsAnHttpError() throws Exception {
        File file = new File(app.getFilesDir(), "log.txt");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("file body");
        }
        server.enqueue(new MockResponse().setResponseCode(500));

        helper.postFile(app, helper.defaultConnectionURL(), "log.txt", file, callback);
        await();

        // An HTTP 500 is reported with 500 as the code and no data.
        assertEquals(500, result[0]);
        assertNull(result[2]);
        String upload = server.takeRequest().getBody().readUtf8();
        assertTrue(upload.contains("filename=\"log.txt\""));
        assertTrue(upload.contains("file body"));
    }

    @Test
    public void badJsonAndALostServerReachTheCallback() throws Exception {
        server.enqueue(reply("not json"));
        helper.post(app, helper.defaultConnectionURL(), callback);
        await();
        // An unparsable reply is reported as -991002.
        assertEquals(-991002, result[0]);
        assertNull(result[2]);

        // Cleared so that await waits for the second callback.
        result = null;
        // Taken before shutdown, so the request goes to the now-closed port.
        String url = helper.defaultConnectionURL();
        server.shutdown();
        helper.get(app, url, callback);
        await();
        // A server that cannot be reached is reported as -991001.
        assertEquals(-991001, result[0]);
        assertNull(result[2]);
    }
}

/*
 * Checks BaseSDK setup. initInHopeSDK fills HeaderInfo and stores the app id, channel and a
 * generated unique id in the init preferences. Bad parameters change nothing. Privacy fields stay
 * empty until consent is given, and stored consent is read on a later start. setUserProperty and
 * initInMainActivity put the user property and the OAID into the header. Every test resets the
 * OpenApi singleton and calls BaseSDK.init first, because the other calls rely on that state.
 */
package sdk.base.hm.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.base.hm.common.model.HeaderInfo;
import sdk.base.hm.internal.OpenApi;

@RunWith(RobolectricTestRunner.class)
public class BaseSDKTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clears the singleton so each test starts from a fresh SDK state.
        OpenApi.mInstance = null;
        BaseSDK.init(app);
    }

    private static BaseSDKParams params(long appId, String appKey, String channel) {
        return new BaseSDKParams.Builder().setAppId(appId).setAppKey(appKey).setChannel(channel).build();
    }

    @Test
    public void initInHopeSDKFillsTheHeader() {
        // An empty channel falls back to "default" for both channel fields.
        BaseSDK.initInHopeSDK(app, params(10000, "Bar12345Bar12345", ""));

        HeaderInfo header = OpenApi.getInstance().getHeaderInfo();
        assertEquals(10000, header.getAppId());
        assertEquals("Bar12345Bar12345", header.getAppKey());
        assertEquals("com.yijin.tools.clean", header.getAppPackageName());
        assertEquals("default", header.getChannel());
        assertEquals("default", header.getChannel2());
        assertEquals(Build.MODEL, header.getModel());
        assertEquals(Build.VERSION.SDK_INT, header.getOsVerCode());
        // The generated unique id is 49 characters long and is also stored under USER_UNIQUE_ID.
        assertEquals(49, header.getUserUniqueId().length());
        assertEquals(header.getUserUniqueId(), OpenApi.getInstance().getInitPreferences().getString("USER_UNIQUE_ID"));
        // privacy fields wait for the user's consent
        assertNull(header.getDevId());
    }

    @Test
    public void badParamsSaveNothing() {
        // Reads the stored values before the bad calls, to compare afterwards.
        long appId = OpenApi.getInstance().getInitPreferences().getLong("APP_ID", -1);
        String uniqueId = OpenApi.getInstance().getInitPreferences().getString("USER_UNIQUE_ID");

        // An app id of -1 is rejected.
        BaseSDK.initInHopeSDK(app, params(-1, "Bar12345Bar12345", "huawei"));
        // An empty app key is rejected.
        BaseSDK.initInHopeSDK(app, params(20000, "", "huawei"));

        assertEquals(appId, OpenApi.getInstance().getInitPreferences().getLong("APP_ID", -1));
        // The stored channel stays "default", not the rejected "huawei".
        assertEquals("default", OpenApi.getInstance().getInitPreferences().getString("CHANNEL"));
        assertEquals(uniqueId, OpenApi.getInstance().getInitPreferences().getString("USER_UNIQUE_ID"));
        // The header is never filled, so its channel stays null.
        assertNull(OpenApi.getInstance().getHeaderInfo().getChannel());
    }

    @Test
    public void agreeingToPrivacyFillsThePrivacyFields() {
        BaseSDK.initInHopeSDK(app, params(10000, "Bar12345Bar12345", "vivo"));
        // The carrier name is set before consent, so the fields filled on consent read it.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("China Mobile");
        BaseSDK.setAgreePrivacyPolicy(app, true);

        HeaderInfo header = OpenApi.getInstance().getHeaderInfo();
        assertEquals(Build.ID, header.getDevId());
        assertEquals(Build.HOST, header.getHost());
        // The carrier is URL-encoded, so its space becomes "+".
        assertEquals("China+Mobile", header.getCarrier());
        assertTrue(OpenApi.getInstance().getInitPreferences().getBoolean("IS_AGREE_PRIVACY_POLICY", false));

        // a later start reads the stored consent at once
        OpenApi.mInstance = null;
        BaseSDK.initInHopeSDK(app, params(10000, "Bar12345Bar12345", "vivo"));
        assertEquals(Build.ID, OpenApi.getInstance().getHeaderInfo().getDevId());
    }

    @Test
    public void userPropertyAndOaidReachTheHeader() {
        BaseSDK.setUserProperty(app, BaseSDKUserType.CHANNEL);
        // BaseSDKUserType.CHANNEL is sent in the header as "1".
        assertEquals("1", OpenApi.getInstance().getHeaderInfo().getUserProperty());

        // Before initInMainActivity there is no OAID, and an empty string is returned.
        assertEquals("", BaseSDK.getOaid(app));
        BaseSDK.initInMainActivity(app);
        // 36 characters, the length of a UUID string.
        assertEquals(36, BaseSDK.getOaid(app).length());
        assertEquals(BaseSDK.getOaid(app), OpenApi.getInstance().getHeaderInfo().getOaid());
    }
}

/*
 * Checks the SDK's shared helpers. Encrypt is tested for its MD5, its key derivation, an
 * encrypt/decrypt round trip and its main entry. ResourceUtils is tested for looking up ids by
 * name. BaseReceiver is tested for turning system broadcasts into the app's own package-bound
 * broadcasts after BaseSDK.init.
 */
package sdk.base.hm.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import com.yijin.tools.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import sdk.base.hm.common.encrypt.Encrypt;
import sdk.base.hm.internal.OpenApi;
import sdk.base.hm.open.BaseReceiver;
import sdk.base.hm.open.BaseSDK;
import sdk.resource.hm.open.ResourceUtils;

@RunWith(RobolectricTestRunner.class)
public class SdkToolsTest {

    @Test
    public void encryptRoundTripsWithAGeneratedKey() {
        // MD5 of "abc" as lowercase hex, which shows the output format is 32 hex characters.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Encrypt.md5("abc"));
        String key = Encrypt.generateKey(10000, "Bar12345Bar12345");
        // The key is the first 16 hex characters of the MD5 of the decimal app id followed by the
        // app key.
        assertEquals(Encrypt.md5("10000Bar12345Bar12345").substring(0, 16), key);

        // The Chinese characters check that the round trip keeps non-ASCII text.
        String secret = Encrypt.encrypt(key, "清理 Hello");
        assertEquals("清理 Hello", Encrypt.decrypt(key, secret));
        // A wrong key yields null rather than an exception.
        assertEquals(null, Encrypt.decrypt(Encrypt.generateKey(1, "other"), secret));

        // main's output is captured, and System.out is restored in finally so later output is not
        // lost.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            Encrypt.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().trim().endsWith("Hello World"));
    }

    @Test
    public void resourceUtilsFindsResourcesByName() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(R.string.app_name, ResourceUtils.getStringId(app, "app_name"));
        // An unknown name gives 0, not an exception.
        assertEquals(0, ResourceUtils.getLayoutId(app, "no_such_layout"));
    }

    @Test
    public void baseReceiverSendsTheAppsOwnActions() {
        Application app = RuntimeEnvironment.getApplication();
        // Clears the SDK singleton so that init builds it afresh for this test.
        OpenApi.mInstance = null;
        BaseSDK.init(app);
        BaseReceiver receiver = new BaseReceiver();
        receiver.onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        receiver.onReceive(app, new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42));
        receiver.onReceive(app, new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        // Of four intents, only the three with known actions produce broadcasts; the intent with
        // no action sends nothing.
        receiver.onReceive(app, new Intent());

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(3, sent.size());
        assertEquals(BaseReceiver.ACTION_DEV_SCREEN_ON, sent.get(0).getAction());
        // The sent broadcast is limited to the app's own package.
        assertEquals("com.yijin.tools.clean", sent.get(0).getPackage());
        // The battery level is forwarded as the string "42".
        assertEquals("42", sent.get(1).getStringExtra("level"));
        assertEquals(BaseReceiver.ACTION_DEV_NETWORK_CHANGE, sent.get(2).getAction());
        // The network change also stores a non-empty network state in the init preferences.
        assertTrue(OpenApi.getInstance().getInitPreferences().getString("NETWORK_STATE").length() > 0);
    }
}

/*
 * Checks system-facing parts. The accessibility service flags only window-state events. The
 * package receiver turns install, update and removal broadcasts into one bus event each. The file
 * provider hands out content URIs that read back a file from the app's files folder. The package
 * test links receiver and bus: each broadcast is delivered on the main looper, and a bus
 * subscription collects what the receiver posts.
 */
package app.ad.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.content.FileProvider;

import com.hopenebula.obf.AppEventBus;
import com.hopenebula.obf.PackageChangeEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class SystemPartsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void accessibilityServiceRecordsWindowStateEvents() {
        // setupService creates the service and runs its onCreate before any event is sent.
        MyAccessService service = Robolectric.setupService(MyAccessService.class);
        // A click event must leave the flag unset.
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_CLICKED));
        assertFalse(service.hasWindowEvent);
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED));
        assertTrue(service.hasWindowEvent);
    }

    /**
     * The "package:" data URI matches the filter's package scheme. Idling the main looper delivers
     * the broadcast before the next one is sent.
     */
    private void sendPackageBroadcast(String action, boolean replacing) {
        app.sendBroadcast(new Intent(action, Uri.parse("package:com.example.game"))
                .putExtra(Intent.EXTRA_REPLACING, replacing));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void packageChangesArePostedOnceEach() {
        // registered as the app manager registers it (manifest receivers get no package
        // broadcasts since Android 8)
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Without this scheme the filter would not match, because these intents carry a data URI.
        filter.addDataScheme("package");
        app.registerReceiver(new PackageChangeReceiver(), filter);
        List<String> events = new ArrayList<>();
        // Each event is recorded as its type, a space and its packageName; the expected list shows
        // that packageName keeps the "package:" prefix.
        Disposable subscription = AppEventBus.getDefault().toObservable(PackageChangeEvent.class)
                .subscribe(event -> events.add(event.type + " " + event.packageName));
        try {
            sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, false);
            // an update sends added and removed with the replacing flag: only replaced counts
            sendPackageBroadcast(Intent.ACTION_PACKAGE_REMOVED, true);
            sendPackageBroadcast(Intent.ACTION_PACKAGE_ADDED, true);
            sendPackageBroadcast(Intent.ACTION_PACKAGE_REPLACED, true);
            sendPackageBroadcast(Intent.ACTION_PACKAGE_REMOVED, false);
        } finally {
            // Disposed in finally so the subscriber is dropped even if a broadcast throws.
            subscription.dispose();
        }
        // Of the five broadcasts, three give events: the first added, the replaced and the last
        // removed. The added and removed that carry the replacing flag give none.
        assertEquals(List.of("add package:com.example.game", "replace package:com.example.game",
                "remove package:com.example.game"), events);
    }

    @Test
    public void fileProviderServesTheAppsFiles() throws Exception {
        File file = new File(app.getFilesDir(), "report.txt");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("cleaned 12 MB");
        }
        // The authority names the provider. The URI is the authority, then the provider's name for
        // the files folder, then the file name.
        Uri uri = FileProvider.getUriForFile(app, "com.yijin.tools.clean.fileprovider", file);
        assertEquals("content://com.yijin.tools.clean.fileprovider/files/report.txt", uri.toString());
        // Reading through the content resolver shows the provider serves the file's bytes and not
        // just a URI.
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals("cleaned 12 MB", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}

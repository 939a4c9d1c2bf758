/*
 * Drives the start screen under Robolectric against a ShopServer that each test starts before it
 * runs and stops after it. The tests cover declining the privacy dialog, accepting it and granting
 * permissions until the config is fetched and the expiry alert shows, and the config address
 * falling back when hosts are refused. Tests read the "config" preferences and the values
 * PreferencesManager keeps directly. They wait on the main looper through ShopStandIn.idleUntil
 * instead of fixed sleeps.
 */
package com.example.dpnmt.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.example.dpnmt.R;
import com.example.dpnmt.ShopStandIn;
import com.example.dpnmt.tools.PreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the privacy dialog, the permissions, the remote config and its fallback chain, the expiry check. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStartTest {

    /**
     * Fresh for each test; its log lists the request paths the screen sent, and the tests check
     * those paths.
     */
    private ShopServer server;
    private SharedPreferences config;

    @Before
    public void setUp() throws Exception {
        server = ShopStandIn.start();
        // The preferences file that holds First_ysxy; reading it with true as the default means a
        // missing flag counts the same as a stored true.
        config = RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        ShopStandIn.stop(server);
    }

    private ActivityStart start() {
        // setup() takes the screen through create, start and resume, but the privacy or expiry
        // dialog may only appear once queued work runs, so the wait below is needed.
        ActivityController<ActivityStart> controller = Robolectric.buildActivity(ActivityStart.class).setup();
        ShopStandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        return controller.get();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Allows what the screen asked for, as a user would in the system dialog. */
    private static void allow(ActivityStart activity) {
        // Reads back the exact permissions the screen last asked for, so the grant matches them
        // whatever their number.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(activity.getApplication()).grantPermissions(asked);
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // entry reports the permission as granted.
        int[] granted = new int[asked.length];
        // The callback is called directly, since no system permission dialog is shown here to
        // answer it.
        activity.onRequestPermissionsResult(123, asked, granted);
    }

    /** The next AlertDialog after the given one. */
    private static AlertDialog expiryDialog(Dialog previous) {
        // Comparing by reference against previous ignores an AlertDialog left from an earlier
        // screen in the same test; with null, the first AlertDialog found qualifies.
        ShopStandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != previous);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void decliningThePrivacyDialogClosesTheScreenAndAsksAgainNextTime() {
        ActivityStart activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_quxian).performClick();
        assertTrue(activity.isFinishing());
        // Still true after declining, so the privacy dialog is due again on the next start.
        assertTrue(config.getBoolean("First_ysxy", true));
        // An empty log shows that no config request went out before consent.
        assertTrue(server.log.isEmpty());
    }

    @Test
    public void acceptingStoresTheConfigAndEndsAtTheExpiryDialog() {
        ActivityStart activity = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queren).performClick();
        assertFalse(config.getBoolean("First_ysxy", true));
        // Only the first requested permission is checked here; allow grants whatever the whole
        // array holds.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        allow(activity);

        AlertDialog expired = expiryDialog(null);
        assertEquals("服务已到期", ((TextView) expired.findViewById(android.R.id.message)).getText().toString());
        // The fetched config is kept as BASEURL, DOMAIN and the raw JSON, and that JSON carries
        // service_date true alongside the expiry dialog shown.
        assertEquals("https://api.shop.example/", PreferencesManager.getInstance().getString("BASEURL"));
        assertEquals("https://cdn.shop.example/", PreferencesManager.getInstance().getString("DOMAIN"));
        assertTrue(PreferencesManager.getInstance().getString("JSON").contains("\"service_date\":true"));
        // Advancing the clock six seconds lets any delayed navigation run; the loop then drains
        // every started intent, none may name a screen, and the screen stays open behind the
        // expiry dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNull("no other screen opens", next.getComponent());
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRefusedConfigAddressFallsBackToTheMirrorThenToTheThirdAddress() {
        // commit() writes synchronously, so the screen built next already reads false and skips
        // the privacy dialog.
        config.edit().putBoolean("First_ysxy", false).commit();
        // Granting all six permissions up front means no permission request interrupts the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        // With the first host refused, the log must show the mirror's config_7.json being fetched.
        server.refuse("config-public.example");
        Robolectric.buildActivity(ActivityStart.class).setup();
        Dialog first = expiryDialog(null);
        assertTrue(server.log.contains("config-mirror.example/config/app/config_7.json"));

        // Clearing the log makes the next checks see only the second run's requests.
        server.log.clear();
        server.refuse("config-mirror.example");
        Robolectric.buildActivity(ActivityStart.class).setup();
        // Passing first makes the wait skip the first run's dialog; with the mirror refused too,
        // the run reaches the mall.php path and never requests config_7.json.
        assertEquals("服务已到期", ((TextView) expiryDialog(first).findViewById(android.R.id.message)).getText().toString());
        assertTrue(server.log.contains("test.example/app/api/mall.php"));
        assertFalse(server.log.toString().contains("config_7.json"));
    }
}

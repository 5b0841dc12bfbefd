/*
 * Tests the splash screen's paths to Home. With permissions held, it fetches the ad settings from
 * the local server and stores them in appname_prefs. It still starts Home when the server is down,
 * the permission request is denied, the config has no entry for the package, or a config value
 * fails to parse. Each case waits with Host.nextStarted for the next started screen.
 */
package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.Host;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import standin.StandInServer;
import unnamed.AdConfigResponseHandler;
import unnamed.AppNavigator;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The permissions asked for above API 29, with request code 100.
     */
    static final String[] ASKED = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

    @Rule
    public final Host.Servers host = new Host.Servers();

    SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("appname_prefs", Context.MODE_PRIVATE);
    }

    @Test
    public void withPermissionsReachesHomeWithTheServersSettings() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Host.nextStarted(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // onback_ads "0" and ad_counter 3 come from the server's settings for this package.
        assertEquals("0", prefs().getString("onback_ads", null));
        assertEquals(3, prefs().getInt("ad_counter", -1));
    }

    @Test
    public void withTheServerDownStillReachesHome() throws Exception {
        host.server.stop(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), Host.nextStarted(splash).getComponent().getClassName());
        // Without an answer nothing is stored in appname_prefs.
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void withoutPermissionsAsksAndADenialStillReachesHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(ASKED, request.requestedPermissions);
        // -1 is PERMISSION_DENIED for both permissions, and Home is started anyway.
        splash.onRequestPermissionsResult(100, ASKED, new int[]{-1, -1});
        assertEquals(HomeActivity.class.getName(), Host.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void aConfigThatDoesNotParseStillReachesHome() throws Exception {
        // Created but not set up, so onCreate does not run and only the calls below start
        // anything.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        // Launching with a package name the config has no entry for stores nothing and still
        // reaches Home.
        AppNavigator.launch(splash, "org.unknown.app", new Intent(splash, HomeActivity.class));
        assertEquals(HomeActivity.class.getName(), Host.nextStarted(splash).getComponent().getClassName());
        assertTrue(prefs().getAll().isEmpty());

        // Reads this package's entry from adconfig.json in the server's data folder and replaces
        // ad_counter with an empty string, so the counter no longer parses as a number.
        JSONObject settings = new JSONObject(new String(Files.readAllBytes(Paths.get(StandInServer.DATA, "adconfig.json")))).getJSONObject(splash.getPackageName());
        // Wrapped as an object whose result array holds the settings, the reply shape the handler
        // reads.
        String response = new JSONObject().put("result", new JSONArray().put(settings.put("ad_counter", ""))).toString();
        splash = Robolectric.buildActivity(SplashActivity.class).get();
        // The handler is called directly with this reply, with no network involved.
        new AdConfigResponseHandler(splash, new Intent(splash, HomeActivity.class)).onResponse(response);
        assertEquals(HomeActivity.class.getName(), Host.nextStarted(splash).getComponent().getClassName());
    }
}

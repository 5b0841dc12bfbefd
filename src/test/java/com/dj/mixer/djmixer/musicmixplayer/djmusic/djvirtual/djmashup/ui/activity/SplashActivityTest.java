package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.Host;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppNavigator;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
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
        assertEquals("0", prefs().getString("onback_ads", null));
        assertEquals(3, prefs().getInt("ad_counter", -1));
    }

    @Test
    public void withTheServerDownStillReachesHome() throws Exception {
        host.server.stop(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), Host.nextStarted(splash).getComponent().getClassName());
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void withoutPermissionsAsksAndADenialStays() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(ASKED, request.requestedPermissions);
        splash.onRequestPermissionsResult(100, ASKED, new int[]{-1, -1});
        assertNull(Host.nextStarted(splash));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void anUnknownPackageStoresNothing() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        AppNavigator.launch(splash, "org.unknown.app", new Intent(splash, HomeActivity.class));
        assertNull(Host.nextStarted(splash));
        assertTrue(prefs().getAll().isEmpty());
    }
}

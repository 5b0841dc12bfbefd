/*
 * Runs the app from its splash screen to the home screen inside Robolectric, against HTTP servers
 * on this machine, and prints each screen's visible texts. If the splash asks for permissions,
 * they are granted and the result is fed back to it. Then each started activity is built from its
 * intent and set up in turn, until HomeActivity appears or nothing more is started.
 */
package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity.HomeActivity;
import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * Starts the app as a phone would, with Robolectric as its host: `mvn -q test -Dtest=AppStart`.
 * The user answers the permission request with Allow; each screen reached is printed with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        HttpServer server = Host.start();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen);
        // Null when the splash made no permission request, in which case nothing is granted.
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        if (request != null) {
            System.out.println("Asks for " + Arrays.toString(request.requestedPermissions) + " (code " + request.requestCode + "): Allow");
            shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
            // A new int array is all zeros, and zero is PERMISSION_GRANTED, so every requested
            // permission reads as allowed.
            int[] granted = new int[request.requestedPermissions.length];
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        Intent next;
        // Host.nextStarted returns null once its wait runs out, which ends the loop; the assertion
        // below then fails unless the last screen built is HomeActivity.
        while (!(screen instanceof HomeActivity) && (next = Host.nextStarted(screen)) != null) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            print(screen);
        }
        server.stop(0);
        assertTrue("HomeActivity is not reached", screen instanceof HomeActivity);
    }

    static void print(Activity screen) {
        System.out.println(screen.getClass().getSimpleName() + ": " + Host.texts(screen.getWindow().getDecorView()));
    }
}

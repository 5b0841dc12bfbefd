/*
 * Checks at launch whether the storage and audio permissions are held, and either moves to
 * HomeActivity through AppNavigator or asks for them. The set depends on the Android version: up
 * to Android 10 (Q) it is read storage, write storage and record audio, requested with code 200.
 * Above Q it is read storage and record audio, requested with code 100. onRequestPermissionsResult
 * uses that code to tell the two sets apart.
 */
package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;

import java.io.File;

import unnamed.AppNavigator;
import unnamed.PermissionChecker;
import unnamed.PermissionRequester;

/**
 * Entry screen that goes to HomeActivity once the required permissions are held, otherwise asks for
 * them and goes on once they are answered; Home's Start Mixing asks again for any that was denied.
 */
public class SplashActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean granted;
        // The title bar is removed; this must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        int sdk = Build.VERSION.SDK_INT;
        // Read storage counts on every version, so it is checked once before the version branch.
        boolean readGranted = PermissionChecker.check(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        if (sdk <= Build.VERSION_CODES.Q) {
            boolean writeGranted = PermissionChecker.check(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
            boolean recordGranted = PermissionChecker.check(getApplicationContext(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
            // granted is true only when every permission in the set is held; a single missing one
            // leads to the request.
            if (!readGranted || !writeGranted || !recordGranted) {
                granted = false;
            } else {
                granted = true;
            }
        } else {
            boolean recordGranted = PermissionChecker.check(getApplicationContext(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
            if (!readGranted || !recordGranted) {
                granted = false;
            } else {
                granted = true;
            }
        }
        // When all permissions are already held, HomeActivity opens at once and no folder is made
        // here.
        if (granted) {
            AppNavigator.launch(this, getPackageName(), new Intent(this, HomeActivity.class));
        } else if (sdk <= Build.VERSION_CODES.Q) {
            PermissionRequester.request(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, 200);
        } else {
            PermissionRequester.request(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 is the two-permission request above Q and code 200 the three-permission one;
        // any other code, or an empty grantResults, launches nothing and the splash stays.
        if (requestCode != 100) {
            if (requestCode == 200 && grantResults.length > 0) {
                // The output folder under Downloads is created once the larger permission set has
                // been answered, whatever the grants.
                File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/DJ Music Player");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                AppNavigator.launch(this, getPackageName(), new Intent(this, HomeActivity.class));
            }
        } else if (grantResults.length > 0) {
            // grantResults follows the order of the request array, so index 0 is read storage and
            // index 1 is record audio.
            boolean readGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean recordGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            // On this path the folder is made only when both are granted, but HomeActivity is
            // launched either way.
            if (readGranted && recordGranted) {
                File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/DJ Music Player");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
            }
            AppNavigator.launch(this, getPackageName(), new Intent(this, HomeActivity.class));
        }
    }
}

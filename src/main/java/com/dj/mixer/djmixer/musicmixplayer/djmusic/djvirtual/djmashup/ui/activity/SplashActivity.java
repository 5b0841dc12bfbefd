package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;

import java.io.File;

import unnamed.AppNavigator;
import unnamed.PermissionChecker;
import unnamed.PermissionRequester;
import unnamed.StringUtils;

/**
 * Entry screen that goes to HomeActivity once the required permissions are held, otherwise asks for
 * them and goes on once they are answered; Home's Start Mixing asks again for any that was denied.
 */
public class SplashActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        boolean z;
        // Feature 1 removes the title bar; it must be requested before content is set.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        int i = Build.VERSION.SDK_INT;
        boolean z2 = PermissionChecker.check(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0;
        Context applicationContext = getApplicationContext();
        // Up to API 29 write access to external storage is also required; later versions only need
        // read and record.
        if (i <= 29) {
            boolean z3 = PermissionChecker.check(applicationContext, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
            boolean z4 = PermissionChecker.check(getApplicationContext(), "android.permission.RECORD_AUDIO") == 0;
            if (!z2 || !z3 || !z4) {
                z = false;
            } else {
                z = true;
            }
        } else {
            boolean z5 = PermissionChecker.check(applicationContext, "android.permission.RECORD_AUDIO") == 0;
            if (!z2 || !z5) {
                z = false;
            } else {
                z = true;
            }
        }
        if (z) {
            AppNavigator.launch(this, getPackageName(), new Intent(this, HomeActivity.class));
        } else if (i <= 29) {
            // Request code 200 marks the three-permission request and 100 the two-permission one;
            // onRequestPermissionsResult branches on these codes.
            PermissionRequester.request(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, 200);
        } else {
            PermissionRequester.request(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i != 100) {
            if (i == 200 && iArr.length > 0) {
                // The output folder under Downloads is created once the larger permission set has
                // been answered, even before checking the grants.
                File file = new File(Environment.getExternalStorageDirectory(), StringUtils.appendTo(new StringBuilder(), Environment.DIRECTORY_DOWNLOADS, "/DJ Music Player"));
                if (!file.exists()) {
                    file.mkdirs();
                }
                AppNavigator.launch(this, getPackageName(), new Intent(this, HomeActivity.class));
            }
        } else if (iArr.length > 0) {
            // For code 100, index 0 is read and index 1 is record; the folder is created only when
            // both are granted.
            boolean z4 = iArr[0] == 0;
            boolean z5 = iArr[1] == 0;
            if (z4 && z5) {
                File file2 = new File(Environment.getExternalStorageDirectory(), StringUtils.appendTo(new StringBuilder(), Environment.DIRECTORY_DOWNLOADS, "/DJ Music Player"));
                if (!file2.exists()) {
                    file2.mkdirs();
                }
            }
            AppNavigator.launch(this, getPackageName(), new Intent(this, HomeActivity.class));
        }
    }
}

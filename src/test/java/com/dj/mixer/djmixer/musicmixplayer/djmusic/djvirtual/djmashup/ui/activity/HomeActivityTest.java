/*
 * Exercises the home screen's entries, the permission path of Start Mixing, and the two back-press
 * outcomes chosen by stored preferences. home() builds the activity and only then writes
 * onback_ads and OpenAdsType into appname_prefs, so back handling has to read them when pressed
 * for these tests to change its outcome.
 */
package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The two permissions asked for above API 29, matching StartMixingClickListener's code-100
     * request.
     */
    static final String[] MIXER_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};

    HomeActivity home(String onback, String displayFlag) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit()
                .putString("onback_ads", onback).putString("OpenAdsType", displayFlag).commit();
        return home;
    }

    /**
     * Consumes the next started intent, so each call sees only the newest start; it throws if
     * nothing was started.
     */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachEntryStartsItsScreen() {
        HomeActivity home = home("0", "");
        // Granting first lets Start Mixing open the mixer directly instead of asking for
        // permissions.
        shadowOf(home.getApplication()).grantPermissions(MIXER_PERMISSIONS);
        int[] entries = {R.id.ll_start_mixing, R.id.ll_my_recording, R.id.iv_setting, R.id.onlineSong};
        Class<?>[] screens = {MixerActivity.class, MyAudioActivity.class, SettingActivity.class, DownloadAudioActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), started(home));
        }
    }

    @Test
    public void startMixingAsksForThePermissionsThenOpensTheMixer() {
        HomeActivity home = home("0", "");
        home.findViewById(R.id.ll_start_mixing).performClick();
        assertEquals(100, shadowOf(home).getLastRequestedPermission().requestCode);
        // Drops any intent already started, so the assertion below sees only what the permission
        // result starts.
        shadowOf(home).getNextStartedActivity();
        // Zeros are PERMISSION_GRANTED for both permissions, so HomeActivity should go on to open
        // the mixer.
        home.onRequestPermissionsResult(100, MIXER_PERMISSIONS, new int[]{0, 0});
        assertEquals(MixerActivity.class.getName(), started(home));
    }

    @Test
    public void backShowsTheExitDialogWithOrWithoutItsAdArea() {
        HomeActivity home = home("0", "");
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With onback_ads "0" the dialog shows its ad area and with "2" it hides it; cancle closes
        // only the dialog, while ok finishes Home.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_native_ads).getVisibility());
        dialog.findViewById(R.id.cancle).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home = home("2", "");
        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_native_ads).getVisibility());
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOpensExitActivityWhenTheServerSaysSo() {
        // onback_ads "1" with OpenAdsType "0" sends back to ExitActivity instead of the dialog;
        // ExitActivity's cancle button finishes it.
        HomeActivity home = home("1", "0");
        home.onBackPressed();
        assertEquals(ExitActivity.class.getName(), started(home));
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.cancle).performClick();
        assertTrue(exit.isFinishing());
    }
}

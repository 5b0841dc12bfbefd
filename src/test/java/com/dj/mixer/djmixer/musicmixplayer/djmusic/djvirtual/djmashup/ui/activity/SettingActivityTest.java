/*
 * Checks the settings screen opened from Home's iv_setting: Share starts a chooser around a text
 * intent carrying the store link, Rate opens a market URI for the package, back finishes the
 * screen, and Privacy opens the privacy_policy URL stored in appname_prefs, starting nothing while
 * none is stored.
 */
package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Must equal the app's package name, which both store links embed.
     */
    static final String PACKAGE = "com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup";

    SettingActivity settings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.iv_setting).performClick();
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns and consumes the next started intent, or null when the click started nothing.
     */
    Intent click(SettingActivity settings, int id) {
        settings.findViewById(id).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void sharesRatesAndGoesBack() {
        SettingActivity settings = settings();
        Intent chooser = click(settings, R.id.linearLayoutShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The wrapped ACTION_SEND intent travels in the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + PACKAGE));
        assertEquals("market://details?id=" + PACKAGE, click(settings, R.id.linearLayoutRate).getDataString());
        settings.findViewById(R.id.img_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void privacyOpensTheStoredPolicyOrNothing() {
        SettingActivity settings = settings();
        assertNull(click(settings, R.id.linearLayoutPrivacy));
        // Privacy reads the preference at click time, so storing it after setup is enough.
        settings.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit()
                .putString("privacy_policy", "https://example.com/privacy-policy").commit();
        assertEquals("https://example.com/privacy-policy", click(settings, R.id.linearLayoutPrivacy).getDataString());
    }
}

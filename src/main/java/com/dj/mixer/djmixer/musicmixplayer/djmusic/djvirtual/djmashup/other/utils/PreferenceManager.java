/*
 * Application subclass that, when the process starts, stores itself and an app-named preferences
 * store in static fields, then starts the app-open ad setup unless the "SwitchOpenAds" setting in
 * "appname_prefs" is turned off.
 */
package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.other.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;

import unnamed.AdSettings;

public class PreferenceManager extends Application {
    /**
     * Assigned in onCreate, so it stays null until the application object has been created.
     */
    public static PreferenceManager s_instance = null;

    public static SharedPreferences appPreferences;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        s_instance = this;
        appPreferences = getSharedPreferences(getString(R.string.app_name),
                Context.MODE_PRIVATE);
        appPreferences.edit();
        SharedPreferences prefs = s_instance.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE);

        // A missing key reads as "on", so the app-open ad setup runs by default.
        if (prefs.getString("SwitchOpenAds", "on").equals("on"))
        {
            AdSettings.initAppOpenAd(s_instance);
        }
    }
}

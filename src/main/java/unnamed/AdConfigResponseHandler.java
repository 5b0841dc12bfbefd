/*
 * Parses a Volley text response holding a JSON object whose "result" array carries one settings
 * record. It copies that record's ad-unit identifiers, switches and counters into the private
 * "appname_prefs" preferences, then starts the next screen. The handler is built with the activity
 * that owns the preferences and the intent to launch, and onResponse runs the whole flow once per
 * response. Fields are read in a fixed sequence and each is committed before the next is read, so
 * a failure part way leaves earlier values saved. Whether parsing succeeds or throws JSONException
 * or NumberFormatException, IntentLauncher.start is called with the same intent and activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Response;
import com.google.android.gms.ads.MobileAds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the raw Volley listener type, so the response arrives as Object and is cast to String
 * in onResponse; it is meant for a request whose result is text.
 */
public final class AdConfigResponseHandler implements Response.Listener {
    /**
     * Source of the preferences file and the context passed to MobileAds and IntentLauncher.start;
     * held for the handler's lifetime.
     */
    public final Activity activity;

    /**
     * Passed unchanged to IntentLauncher.start on both the success path and the failure path.
     */
    public final Intent intent;

    /**
     * Only stores both references; no work is done until Volley calls onResponse.
     */
    public AdConfigResponseHandler(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onResponse(final Object response) {
        // A response that is not a String throws ClassCastException here, which the catch below
        // does not cover, so in that case no screen is started.
        final String s = (String) response;
        try {
            // Malformed or empty text throws JSONException at this point, before anything has been
            // saved.
            JSONObject obj = new JSONObject(s);
            // Every value is read from index 0 only; an empty "result" array throws JSONException,
            // so nothing is stored and the next screen is started without settings.
            JSONArray array = obj.getJSONArray("result");

            String AdMobBanner;
            // Each field is read with getString, so one absent key aborts the rest of the parsing,
            // leaving earlier keys saved and later ones untouched.
            AdMobBanner = array.getJSONObject(0).getString("admob_banner");
            // Each field gets its own editor on the same "appname_prefs" file; commit writes the
            // value synchronously before the next field is read, and its boolean result is not
            // checked.
            SharedPreferences.Editor editor = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editor.putString("AdMobBanner", AdMobBanner).commit();
            editor.apply();


            String AdMobInterstitial;
            // JSON keys and preference keys differ: "admob_ineterstitial" is saved under
            // "AdMobInter", so code reading these settings must use the preference-side names.
            AdMobInterstitial = array.getJSONObject(0).getString("admob_ineterstitial");

            SharedPreferences.Editor editorAdMobInterstitial = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorAdMobInterstitial.putString("AdMobInter", AdMobInterstitial).commit();
            editorAdMobInterstitial.apply();


            String AdMobNative;
            AdMobNative = array.getJSONObject(0).getString("admob_native");

            SharedPreferences.Editor editorAdMobNative = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorAdMobNative.putString("AdMobNative", AdMobNative).commit();
            editorAdMobNative.apply();


            String AdMobOpenAds;
            AdMobOpenAds = array.getJSONObject(0).getString("admob_openads");

            SharedPreferences.Editor editorAdMobOpenAds = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorAdMobOpenAds.putString("AdMobOpenAds", AdMobOpenAds).commit();
            editorAdMobOpenAds.apply();

            String AdxBanner;
            AdxBanner = array.getJSONObject(0).getString("adx_banner");
            SharedPreferences.Editor editorAdx = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorAdx.putString("AdxBanner", AdxBanner).commit();
            editorAdx.apply();


            String AdxInterstitial;
            AdxInterstitial = array.getJSONObject(0).getString("adx_ineterstitial");
            SharedPreferences.Editor editorInterstitial = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorInterstitial.putString("AdxInter", AdxInterstitial).commit();
            editorInterstitial.apply();


            String AdxNative;
            AdxNative = array.getJSONObject(0).getString("adx_native");
            SharedPreferences.Editor editorAdxNative = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorAdxNative.putString("AdxNative", AdxNative).commit();
            editorAdxNative.apply();


            String AdxOpenAds;
            // The singular JSON key "adx_openad" is saved under the plural preference key
            // "AdxOpenAds".
            AdxOpenAds = array.getJSONObject(0).getString("adx_openad");
            SharedPreferences.Editor editorAdxOpenAds = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorAdxOpenAds.putString("AdxOpenAds", AdxOpenAds).commit();
            editorAdxOpenAds.apply();


            String FBInterstitial;
            // "fb_interstitial" is stored as "FBInter", following the same shortened naming as
            // "AdMobInter" and "AdxInter".
            FBInterstitial = array.getJSONObject(0).getString("fb_interstitial");
            SharedPreferences.Editor editorFBInterstitial = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorFBInterstitial.putString("FBInter", FBInterstitial).commit();
            editorFBInterstitial.apply();

            String FBBanner;
            FBBanner = array.getJSONObject(0).getString("fb_banner");
            SharedPreferences.Editor editorFBBanner = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorFBBanner.putString("FBBanner", FBBanner).commit();
            editorFBBanner.apply();

            String FBNative;
            FBNative = array.getJSONObject(0).getString("fb_native");
            SharedPreferences.Editor editorFBNative = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorFBNative.putString("FBNative", FBNative).commit();
            editorFBNative.apply();

            String FBNativeBig;
            FBNativeBig = array.getJSONObject(0).getString("fb_native_big");
            SharedPreferences.Editor editorFBNativeBig = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorFBNativeBig.putString("FBNativeBig", FBNativeBig).commit();
            editorFBNativeBig.apply();

            String appnextBanner;
            appnextBanner = array.getJSONObject(0).getString("appnext_banner");
            SharedPreferences.Editor editorAppnextBanner = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorAppnextBanner.putString("AppnextBanner", appnextBanner).commit();
            editorAppnextBanner.apply();

            String appnextNative;
            appnextNative = array.getJSONObject(0).getString("appnext_native");
            SharedPreferences.Editor editorAppnextNative = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorAppnextNative.putString("AppnextNative", appnextNative).commit();
            editorAppnextNative.apply();

            String appnextInter;
            appnextInter = array.getJSONObject(0).getString("appnext_inter");
            SharedPreferences.Editor editorAppnextInter = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorAppnextInter.putString("AppnextInter", appnextInter).commit();
            editorAppnextInter.apply();

            String onback;
            onback = array.getJSONObject(0).getString("onback_ads");
            SharedPreferences.Editor editoronback = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editoronback.putString("onback_ads", onback).commit();
            editoronback.apply();

            String ins;
            // The "insides_ads" value is stored under "OpenAdsType", not under a name matching its
            // JSON key.
            ins = array.getJSONObject(0).getString("insides_ads");
            SharedPreferences.Editor editorins = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorins.putString("OpenAdsType", ins).commit();
            editorins.apply();

            String add_counter_String;
            add_counter_String = array.getJSONObject(0).getString("ad_counter");
            // A non-numeric or empty "ad_counter" throws NumberFormatException, handled below like
            // a JSONException; for example "3" is stored as the int 3, but "3.0" fails.
            int add_counter = Integer.parseInt(add_counter_String);
            SharedPreferences.Editor editorad_counter = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            // Stored with putInt, so readers must use getInt for "ad_counter"; calling getString
            // on this key would throw ClassCastException.
            editorad_counter.putInt("ad_counter", add_counter).commit();
            editorad_counter.apply();

            String add_setting;
            // "ad_setting" is saved as a string under "ADSetting".
            add_setting = array.getJSONObject(0).getString("ad_setting");
            SharedPreferences.Editor editorad_setting = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorad_setting.putString("ADSetting", add_setting).commit();
            editorad_setting.apply();

            String privacy_policy;
            privacy_policy = array.getJSONObject(0).getString("privacy_policy");
            SharedPreferences.Editor editorPrivacyPolicy = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorPrivacyPolicy.putString("privacy_policy", privacy_policy).commit();
            editorPrivacyPolicy.apply();

            String version_code;
            // Kept as the raw string, unlike the two counters; no numeric check is done on
            // "version_code".
            version_code = array.getJSONObject(0).getString("version_code");
            SharedPreferences.Editor editorversion_code = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorversion_code.putString("version_code", version_code).commit();
            editorversion_code.apply();

            String Style;
            // "other_2" is saved under "AdsStyle".
            Style = array.getJSONObject(0).getString("other_2");
            SharedPreferences.Editor editorStyle = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorStyle.putString("AdsStyle", Style).commit();
            editorStyle.apply();


            // MobileAds is initialized only after all the preceding fields have been saved; if any
            // earlier read fails, it is never initialized and the next screen is started from the
            // catch below.
            MobileAds.initialize(activity, array.getJSONObject(0).getString("admob_appid"));

            String Applovin;

            // Key mapping: "Inter_3" goes to "ApplovinMax", "Inter_2" to "ApplovinMaxNative" and
            // "Inter_1" to "ApplovinMaxBanner". These reads come after MobileAds initialization,
            // so a missing key here leaves MobileAds initialized but these preferences unset.
            Applovin = array.getJSONObject(0).getString("Inter_3");


            SharedPreferences.Editor editorApplovinMax = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorApplovinMax.putString("ApplovinMax", Applovin).commit();
            editorApplovinMax.apply();


            String Applovin_native;

            Applovin_native = array.getJSONObject(0).getString("Inter_2");


            SharedPreferences.Editor editorApplovinMax_native = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorApplovinMax_native.putString("ApplovinMaxNative", Applovin_native).commit();
            editorApplovinMax_native.apply();


            String Applovin_banner;

            Applovin_banner = array.getJSONObject(0).getString("Inter_1");

            SharedPreferences.Editor editorApplovinMax_banner = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorApplovinMax_banner.putString("ApplovinMaxBanner", Applovin_banner).commit();
            editorApplovinMax_banner.apply();

            String SwitchOpenAds;

            // "other_1" is stored as the string "SwitchOpenAds", unlike "other_3", which is parsed
            // to an int below.
            SwitchOpenAds = array.getJSONObject(0).getString("other_1");

            SharedPreferences.Editor editorSwitchOpenAds = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            editorSwitchOpenAds.putString("SwitchOpenAds", SwitchOpenAds).commit();
            editorSwitchOpenAds.apply();

            String OfCounter;
            OfCounter = array.getJSONObject(0).getString("other_3");
            // Same parsing rule as ad_counter: "other_3" must be a plain integer string, or
            // NumberFormatException ends the parsing.
            int Ofcounter = Integer.parseInt(OfCounter);
            SharedPreferences.Editor editorOfCounter = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).edit();
            // Second int setting: "AdsOfCounterNumber" holds the parsed "other_3", so for example
            // "5" is stored as 5.
            editorOfCounter.putInt("AdsOfCounterNumber", Ofcounter).commit();
            editorOfCounter.apply();


            // The raw response is logged only once every field has parsed; on failure only the
            // stack trace is printed.
            Log.d("Response", s);

            // Continue to the next screen once the config has been stored
            if (!s.equals("")) {
                // This step is reached only after every field has parsed and been saved; a failure
                // above starts the next screen from the catch below instead.
                IntentLauncher.start(intent, activity);
            }


        } catch (JSONException | NumberFormatException e) {
            // As when the server can't be reached, the next screen starts without the settings
            // that were not stored.
            e.printStackTrace();
            // Runs for every caught parse failure, including one after some keys were already
            // committed. Keys not reached keep whatever the file held before, which may be values
            // from an earlier response or nothing at all.
            IntentLauncher.start(intent, activity);
        }
    }
}

package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Reads the ad settings that AdConfigResponseHandler stored in "appname_prefs".
 */
public final class AdSettings {
    /**
     * The ad networks are not part of this build, so no app-open ad is loaded or shown; the unit
     * that the server named is only logged.
     */
    public static void initAppOpenAd(Application application) {
        // Logs the empty default when no unit was stored.
        Log.d("AdSettings", "No app-open ad in this build for unit " + prefs(application).getString("AdMobOpenAds", ""));
    }

    /**
     * The network that shows the ads, for example "google" or "facebook".
     */
    public static String getAdNetwork(Context context) {
        // Empty when nothing was stored, as when the server couldn't be reached.
        return prefs(context).getString("ADSetting", "");
    }

    /**
     * "0" when an interstitial may be shown before a screen opens.
     */
    public static String getAdDisplayFlag(Context context) {
        // Empty as well when nothing was stored, which is not "0".
        return prefs(context).getString("OpenAdsType", "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE);
    }
}

package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;

/**
 * Leaves the splash: fetches this package's ad settings first, then starts the next screen.
 */
public final class AppNavigator {
    /**
     * AdConfigResponseHandler stores the settings and starts the intent; when the server can't be
     * reached the intent is started without them.
     */
    public static void launch(final Activity activity, String packageName, final Intent intent) {
        // The package name is appended to the configured base URL as it is.
        String url = activity.getString(R.string.ad_config_url) + packageName;
        // Volley runs the request off the main thread and calls both listeners back on it.
        AppUtils.newRequestQueue(activity).add(new StringRequest(Request.Method.GET, url,
                new AdConfigResponseHandler(activity, intent), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any failure still leaves the splash, only without ad settings.
                IntentLauncher.start(intent, activity);
            }
        }));
    }
}

/*
 * Reads the URL from the "privacy_policy" key that AdConfigResponseHandler stores in
 * "appname_prefs", then opens it for viewing or shows a toast when there is none.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity.SettingActivity;

/**
 * Opens the privacy policy URL that AdConfigResponseHandler stored; says so when none is stored.
 */
public class PrivacyClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public PrivacyClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String url = activity.getSharedPreferences("appname_prefs", Context.MODE_PRIVATE).getString("privacy_policy", "");
        // The empty default covers both a missing key and a stored empty value, so a blank URL is
        // never opened.
        if (url.isEmpty()) {
            Toast.makeText(activity, "No privacy policy is available", Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}

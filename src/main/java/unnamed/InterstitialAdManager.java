package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;

/**
 * Shows an interstitial before a screen opens. The ad networks are not part of this build, so no
 * ad is ever loaded and each path ends by opening the screen.
 */
public class InterstitialAdManager {
    public Activity context;
    public ProgressDialog progressDialog;

    public InterstitialAdManager(Activity context) {
        this.context = context;
    }

    /**
     * Always false, so callers never wait for an ad.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public void showGoogleAd(Intent intent, int index) {
        continueWithoutAd(intent, index);
    }

    public void showFacebookAd(Intent intent, int index) {
        continueWithoutAd(intent, index);
    }

    /**
     * Closes the loading dialog if it shows and opens the screen.
     */
    public void continueWithoutAd(Intent intent, int index) {
        // progressDialog stays null unless a caller sets it; it is dismissed only when showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Unlike IntentLauncher, the current screen stays open under the new one.
        context.startActivity(intent);
    }
}

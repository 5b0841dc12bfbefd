package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad networks' banners, native ads and interstitials, which are not part of this
 * build: no ad is ever ready, so the ad areas stay as the layouts have them and screens open at
 * once.
 */
public class AdHelper {
    public static void loadBannerAd(LinearLayout layout, Activity activity) {
    }

    public static void loadNativeAd(LinearLayout layout, Activity activity) {
    }

    public static void startActivityWithAd(Intent intent, int index, boolean showAd, Activity activity) {
        activity.startActivity(intent);
    }
}

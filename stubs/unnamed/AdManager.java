package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the banner ad loader of the song picker: as AdHelper, no ad network in this build.
 */
public class AdManager {
    public static void loadBanner(LinearLayout layout, Activity activity) {
        AdHelper.loadBannerAd(layout, activity);
    }
}

package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class IntentLauncher {
    /**
     * Starts the next screen and closes the current one, so back does not return to it.
     */
    public static void start(Intent intent, Activity activity) {
        activity.startActivity(intent);
        // Finished after the start call, so the next screen is already on its way when this one
        // closes.
        activity.finish();
    }
}

package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks for runtime permissions; the answer arrives in the activity's onRequestPermissionsResult
 * with the given request code.
 */
public final class PermissionRequester {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        // Returns at once; the answer comes later, matched by this request code.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}

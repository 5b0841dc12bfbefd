package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Tells whether a runtime permission is held: 0 (PERMISSION_GRANTED) when it is.
 */
public final class PermissionChecker {
    public static int check(Context context, String permission) {
        // Any value other than 0 means the permission is not held.
        return ContextCompat.checkSelfPermission(context, permission);
    }
}

package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.Objects;

public final class AppUtils {
    public static RequestQueue newRequestQueue(Context context) {
        // Each call builds and starts a new queue.
        return Volley.newRequestQueue(context);
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a value are not.
     */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}

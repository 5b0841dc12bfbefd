package unnamed;

import android.app.Activity;
import android.app.Dialog;

/**
 * A plain dialog; its caller sets the content.
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Activity activity) {
        // Bound to the activity's window, so it can only show while that activity lives.
        super(activity);
    }
}

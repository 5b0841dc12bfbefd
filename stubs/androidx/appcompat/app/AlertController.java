package androidx.appcompat.app;

import android.content.DialogInterface;

/**
 * Stand-in for appcompat's AlertController, whose own class is not public and names its fields
 * otherwise: it holds just the dialog's parameters that MyAudioActivity sets. It replaces the
 * served class, so appcompat's own AlertDialog is not used in this app.
 */
public class AlertController {
    public static class AlertParams {
        /** The title. */
        public CharSequence b_3;
        /** The positive button's word and listener. */
        public CharSequence d;
        public DialogInterface.OnClickListener b;
        /** The negative button's word and listener. */
        public CharSequence c_3;
        public DialogInterface.OnClickListener a;
    }
}

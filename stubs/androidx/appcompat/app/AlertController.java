package androidx.appcompat.app;

import android.content.DialogInterface;

/**
 * Stand-in for appcompat's AlertController, whose own class is not public: it holds just the
 * dialog's parameters that MyAudioActivity sets, under appcompat's names. It replaces the
 * served class, so appcompat's own AlertDialog is not used in this app.
 */
public class AlertController {
    /**
     * Unlike appcompat's, takes no Context to construct.
     */
    public static class AlertParams {
        /** The title. */
        public CharSequence mTitle;
        /** The positive button's word and listener. */
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        /** The negative button's word and listener. */
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}

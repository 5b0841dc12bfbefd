package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertController;

/**
 * Holder of the Builder that MyAudioActivity fills through its params.
 */
public class AlertDialog {
    public static class Builder {
        /**
         * Only the title and the two buttons are read from P; anything else set on it never
         * reaches the dialog.
         */
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A framework dialog with the title and the positive and negative buttons set in P.
         */
        public android.app.AlertDialog create() {
            // Built on the context given to the Builder.
            return new android.app.AlertDialog.Builder(context)
                    .setTitle(P.mTitle)
                    .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener)
                    .setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener)
                    .create();
        }
    }
}

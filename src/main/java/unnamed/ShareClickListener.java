/*
 * Builds a plain-text ACTION_SEND intent whose subject is the app name and whose text is the app
 * name followed, on a new line, by the store details link for this app's package, and starts it
 * from the settings screen wrapped in a chooser.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;
import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity.SettingActivity;

/**
 * Shares the app's name and its store link through a chooser.
 */
public class ShareClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ShareClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // createChooser makes the system show its app picker on each share rather than a
        // remembered default.
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}

/*
 * Leaves the settings screen through the activity's own back handling, as the system back button
 * would; SecondBackClickListener inherits this unchanged.
 */
package unnamed;

import android.view.View;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity.SettingActivity;

/**
 * Leaves the settings screen.
 */
public class BackClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public BackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

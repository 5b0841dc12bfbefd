/*
 * Home's "Settings" entry: hands an intent for SettingActivity to AdHelper.startActivityWithAd,
 * together with HomeActivity.DEFAULT_INDEX, true and the home activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity.HomeActivity;
import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity.SettingActivity;

/**
 * Home's "Settings" entry: opens SettingActivity.
 */
public class SettingClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public SettingClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdHelper.startActivityWithAd(new Intent(activity, SettingActivity.class), HomeActivity.DEFAULT_INDEX, true, activity);
    }
}

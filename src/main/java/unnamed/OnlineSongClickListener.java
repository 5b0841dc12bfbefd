/*
 * Home's "Online Songs" entry: hands an intent for DownloadAudioActivity to
 * AdHelper.startActivityWithAd, together with HomeActivity.DEFAULT_INDEX, true and the home
 * activity, the same call Home's My Mixes and Settings entries make.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity.DownloadAudioActivity;
import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity.HomeActivity;

/**
 * Home's "Online Songs" entry: opens DownloadAudioActivity.
 */
public class OnlineSongClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public OnlineSongClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AdHelper.startActivityWithAd(new Intent(activity, DownloadAudioActivity.class), HomeActivity.DEFAULT_INDEX, true, activity);
    }
}

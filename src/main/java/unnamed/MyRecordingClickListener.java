package unnamed;

import android.content.Intent;
import android.view.View;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity.HomeActivity;
import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity.MyAudioActivity;

/**
 * Home's "My Mixes" entry: opens MyAudioActivity.
 */
public class MyRecordingClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public MyRecordingClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opened through AdHelper with the same index and flag as Home's other entries.
        AdHelper.startActivityWithAd(new Intent(activity, MyAudioActivity.class), HomeActivity.DEFAULT_INDEX, true, activity);
    }
}

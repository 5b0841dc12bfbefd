/*
 * Volley error callback for the song-list request: it hides the waitt progress view so the screen
 * stops looking busy and shows a long toast, leaving the list and its adapter unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;
import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity.DownloadAudioActivity;

/**
 * Ends the loading when Jamendo can't be reached and says so.
 */
public class SongListErrorListener implements Response.ErrorListener {
    public final DownloadAudioActivity activity;

    public SongListErrorListener(DownloadAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.findViewById(R.id.waitt).setVisibility(View.GONE);
        Toast.makeText(activity, "The songs could not be loaded", Toast.LENGTH_LONG).show();
    }
}

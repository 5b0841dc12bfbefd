/*
 * Volley success callback for the song-list request: it hides the waitt view, parses the reply's
 * results array into OnlineSong objects appended to the activity's songList, then tells
 * songAdapter to redraw.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;
import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity.DownloadAudioActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the tracks of Jamendo's reply into the screen's list.
 */
public class SongListResponseListener implements Response.Listener<String> {
    public final DownloadAudioActivity activity;

    public SongListResponseListener(DownloadAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.findViewById(R.id.waitt).setVisibility(View.GONE);
        // A JSONException stops the loop at the first bad track or missing key, but tracks read
        // before it stay in the list and the adapter below is still notified.
        try {
            JSONArray results = new JSONObject(response).getJSONArray("results");
            for (int i = 0; i < results.length(); i++) {
                JSONObject track = results.getJSONObject(i);
                OnlineSong song = new OnlineSong();
                song.name = track.getString("name");
                song.artist_name = track.getString("artist_name");
                song.audio = track.getString("audio");
                song.audiodownload = track.getString("audiodownload");
                activity.songList.add(song);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after both the full parse and the caught failure, so any partly filled list is
        // shown.
        activity.songAdapter.notifyDataSetChanged();
    }
}

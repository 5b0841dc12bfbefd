/*
 * Screen that lists songs fetched from the Jamendo tracks API. onCreate loads a banner ad, then
 * after a 300 ms delay shows a waiting view, binds an empty song list to the RecyclerView through
 * OnlineSongAdapter, and queues a Volley GET request. SongListResponseListener and
 * SongListErrorListener receive this activity and handle the reply or the failure. Leaving the
 * screen, by the back key or the back icon, stops and releases the player held in
 * OnlineSongAdapter's static field.
 */
package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;

import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.AppUtils;
import unnamed.OnlineSong;
import unnamed.OnlineSongAdapter;
import unnamed.SongListErrorListener;
import unnamed.SongListResponseListener;

public class DownloadAudioActivity extends Activity {
    /**
     * Created inside the delayed task, so it and songAdapter stay null for the first 300 ms after
     * onCreate.
     */
    public ArrayList<OnlineSong> songList;
    public OnlineSongAdapter songAdapter;
    public RecyclerView recyclerView;


    @Override
    public void onBackPressed() {
        try {
            // The null check covers leaving before any song was played. An exception from stop,
            // reset or release is printed, and the activity still finishes.
            if (OnlineSongAdapter.mediaPlayer != null) {
                OnlineSongAdapter.mediaPlayer.stop();
                OnlineSongAdapter.mediaPlayer.reset();
                OnlineSongAdapter.mediaPlayer.release();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_song_pick);
        LinearLayout banner_layout;
        banner_layout = findViewById(R.id.banner_layout);
        AdHelper.loadBannerAd(banner_layout, DownloadAudioActivity.this);
        recyclerView = findViewById(R.id.rlnew);
        // The handler is created in onCreate and so runs on the main thread. The list, adapter and
        // request are set up 300 ms later, after the layout is already in place.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                findViewById(R.id.waitt).setVisibility(View.VISIBLE);
                songList = new ArrayList<>();
                songAdapter = new OnlineSongAdapter(DownloadAudioActivity.this, songList);
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(songAdapter);
                try {
                    RequestQueue queue = AppUtils.newRequestQueue(DownloadAudioActivity.this);
                    // Asks for up to 200 tracks starting at offset 0, ordered by total popularity,
                    // with lyrics included.
                    String url = "https://api.jamendo.com/v3.0/tracks?client_id=" + "YOUR_JAMENDO_CLIENT_ID" + "&format=json&include=lyrics&limit=200&type=single+albumtrack&order=popularity_total&offset=0";
                    SongListResponseListener responseListener = new SongListResponseListener(DownloadAudioActivity.this);
                    SongListErrorListener errorListener = new SongListErrorListener(DownloadAudioActivity.this);
                    // The listeners receive this activity and handle the reply or failure.
                    StringRequest stringRequest = new StringRequest(Request.Method.GET, url, responseListener, errorListener);
                    queue.add(stringRequest);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 300);


        // The back icon goes through onBackPressed, so the player is released the same way as with
        // the hardware back key.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}

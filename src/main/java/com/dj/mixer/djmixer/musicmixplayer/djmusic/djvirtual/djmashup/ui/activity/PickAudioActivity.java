/*
 * Lists the device's audio files from MediaStore, newest first, in a vertical RecyclerView and
 * returns the tapped one to the caller. onCreate sets the layout, loads a banner, queries the
 * files into audioList and gives that same list to AudioAdapter, so a click position indexes both.
 * A click or a back press first stops and releases the player that AudioAdapter keeps in a static
 * field. A click then puts the path, name and album-art URI into the result intent and finishes
 * with RESULT_OK.
 */
package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;

import java.util.ArrayList;

import unnamed.AdManager;
import unnamed.AudioAdapter;
import unnamed.AudioItem;

public class PickAudioActivity extends AppCompatActivity {
    public RecyclerView audioRecycler;
    public AudioAdapter adapter;
    public ArrayList<AudioItem> audioList = new ArrayList<AudioItem>();

    /**
     * Reads the path, album, artist and album id of each audio row in external MediaStore, newest
     * modification first, and builds one AudioItem per row; a null cursor yields an empty list. It
     * also toggles tv_no_mixes, so it must run after setContentView.
     */
    public ArrayList<AudioItem> queryAudioFiles() {
        ArrayList<AudioItem> allAudioList = new ArrayList<AudioItem>();
        String[] projection = new String[]{"_data", "album", "artist", "album_id"};
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, "LOWER(date_modified) DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                AudioItem audioModel = new AudioItem();
                String path = cursor.getString(0);
                String album = cursor.getString(1);
                String artist = cursor.getString(2);
                // The file name is the text after the last slash: "/Music/Mix/track.mp3" gives
                // "track.mp3", and a path with no slash is kept whole.
                String name = path.substring(path.lastIndexOf("/") + 1);
                audioModel.name = name;
                // The artist is stored with a leading separator ready for display; the album is
                // only logged.
                audioModel.artist = "   |   " + artist;
                audioModel.albumId = cursor.getLong(cursor.getColumnIndexOrThrow("album_id"));
                audioModel.path = path;
                Log.e("Name :" + name, " Album :" + album);
                Log.e("Path :" + path, " Artist :" + artist);
                allAudioList.add(audioModel);
            }
            cursor.close();
        }
        // The empty-state text shows only when the query found no rows.
        if (allAudioList.size() != 0) {
            findViewById(R.id.tv_no_mixes).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_no_mixes).setVisibility(View.VISIBLE);
        }
        return allAudioList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pick_activity);
        
        // Load banner ad
        AdManager.loadBanner(findViewById(R.id.banner_layout), this);
        
        audioRecycler = findViewById(R.id.audio_recycle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        audioRecycler.setLayoutManager(layoutManager);
        // The same list instance goes to the adapter, so a click position indexes audioList
        // directly.
        audioList = queryAudioFiles();
        adapter = new AudioAdapter(PickAudioActivity.this, audioList);
        audioRecycler.setAdapter(adapter);
        adapter.onItemClickListener = new AudioAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                try {
                    // The preview player lives in a static field of AudioAdapter and is stopped
                    // and released before leaving, on both the pick path and the back path.
                    if (AudioAdapter.mediaPlayer != null) {
                        AudioAdapter.mediaPlayer.stop();
                        AudioAdapter.mediaPlayer.reset();
                        AudioAdapter.mediaPlayer.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long albumId = audioList.get(pos).albumId;
                Uri sArtworkUri = Uri.parse("content://media/external/audio/albumart");
                Intent intent = new Intent();
                Uri albumArtUri = ContentUris.withAppendedId(sArtworkUri, albumId);
                intent.putExtra("selected_music_path", audioList.get(pos).path);
                intent.putExtra("selected_music_name", audioList.get(pos).name);
                intent.putExtra("selected_music_album", albumArtUri.toString());
                PickAudioActivity.this.setResult(RESULT_OK, intent);
                PickAudioActivity.this.finish();
            }
        };
    }

    @Override
    public void onBackPressed() {
        try {
            if (AudioAdapter.mediaPlayer != null) {
                AudioAdapter.mediaPlayer.stop();
                AudioAdapter.mediaPlayer.reset();
                AudioAdapter.mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    public void onClick(View v) {
        // Only iv_back is handled, and it goes through onBackPressed so the player is released the
        // same way.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

}

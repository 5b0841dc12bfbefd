/*
 * Screen that lists audio files whose MediaStore path contains "DJ Music Player", the folder
 * HomeActivity creates under Downloads. onCreate loads a banner ad, fills audioList through
 * getAudioFiles, toggles the empty-state text and binds MyAudioAdapter. Tapping an item stops the
 * adapter's static player. Only when the launching intent's "TAG" extra is "MusicMixerActivity"
 * does the tap also show a Disk A / Disk B prompt, whose listeners receive this activity and the
 * file path. returnSelectedMusic sends the chosen file back as the activity result and closes the
 * screen.
 */
package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;

import java.util.ArrayList;

import unnamed.AdHelper;
import unnamed.AlertDialog;
import unnamed.AppUtils;
import unnamed.AudioFile;
import unnamed.DiskAClickListener;
import unnamed.DiskBClickListener;
import unnamed.MyAudioAdapter;

public class MyAudioActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView audioRecyclerView;
    /**
     * Holds the query results. Entries are read by adapter position when an item is tapped.
     */
    public ArrayList<AudioFile> audioList = new ArrayList<>();
    public MyAudioAdapter audioAdapter;

    /**
     * Puts the path, the file name after the last '/', and the fixed album value "thumb" into a
     * result intent, sets RESULT_OK and finishes the given activity. Both values of isPlayLater
     * produce the same extras. Example: "/storage/emulated/0/Download/DJ Music Player/mix1.mp3"
     * gives the name "mix1.mp3".
     */
    public static void returnSelectedMusic(MyAudioActivity recordingFilesActivity, String selectedPath, boolean isPlayLater) {

        String selectedFileName;
        Intent resultIntent;
        if (!isPlayLater) {
            selectedFileName = selectedPath.substring(selectedPath.lastIndexOf("/") + 1);
            resultIntent = new Intent();
        } else {
            selectedFileName = selectedPath.substring(selectedPath.lastIndexOf("/") + 1);
            resultIntent = new Intent();

        }
        resultIntent.putExtra("selected_music_path", selectedPath);
        resultIntent.putExtra("selected_music_name", selectedFileName);
        resultIntent.putExtra("selected_music_album", "thumb");
        recordingFilesActivity.setResult(RESULT_OK, resultIntent);
        recordingFilesActivity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_mixes);
        LinearLayout banner_layout;
        banner_layout = findViewById(R.id.banner_layout);
        AdHelper.loadBannerAd(banner_layout, MyAudioActivity.this);
        audioRecyclerView = (RecyclerView) findViewById(R.id.audio_recycle);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
        audioRecyclerView.setLayoutManager(layoutManager);
        // Must run before the adapter is created, because getAudioFiles assigns a new list object
        // instead of filling the existing one.
        getAudioFiles();
        // The "no mixes" text shows only when the query found no rows or returned no cursor.
        if (audioList.size() != 0) {
            findViewById(R.id.tv_no_mixes).setVisibility(View.GONE);
        } else {
            findViewById(R.id.tv_no_mixes).setVisibility(View.VISIBLE);
        }
        audioAdapter = new MyAudioAdapter(MyAudioActivity.this, audioList);
        audioRecyclerView.setAdapter(audioAdapter);
        audioAdapter.onItemClickListener = new MyAudioAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    // The player is a static field of MyAudioAdapter. It is stopped on every tap,
                    // whether or not the deck prompt follows.
                    if (MyAudioAdapter.mediaPlayer != null) {
                        MyAudioAdapter.mediaPlayer.stop();
                        MyAudioAdapter.mediaPlayer.reset();
                        MyAudioAdapter.mediaPlayer.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only a launch tagged "MusicMixerActivity" offers the deck choice. Other launches
                // only stop playback.
                if (AppUtils.areEqual(getIntent().getStringExtra("TAG"), "MusicMixerActivity")) {
                    String selectedPath = audioList.get(position).path;
                    // Ask which deck the selected song should be loaded on
                    AlertDialog.Builder builder = new AlertDialog.Builder(MyAudioActivity.this);
                    AlertController.AlertParams params = builder.P;
                    params.mTitle = "Select Disk For Play this Song";
                    // Each deck listener receives this activity, the selected path and false.
                    DiskAClickListener diskAListener = new DiskAClickListener(MyAudioActivity.this, selectedPath, false);
                    params.mPositiveButtonText = "Disk A";
                    params.mPositiveButtonListener = diskAListener;
                    DiskBClickListener diskBListener = new DiskBClickListener(MyAudioActivity.this, selectedPath, false);
                    params.mNegativeButtonText = "Disk B";
                    params.mNegativeButtonListener = diskBListener;
                    builder.create().show();
                }
            }
        };
    }


    /**
     * Queries external MediaStore audio for the DATA, ALBUM and ARTIST columns, keeping rows whose
     * path matches LIKE "%DJ Music Player%", in the provider's default order. Each row becomes an
     * AudioFile named by the text after the last '/', with details set to "   |   " followed by
     * the artist; the album is only logged. A null cursor leaves audioList as a new empty list.
     */
    public void getAudioFiles() {
        ArrayList<AudioFile> files = new ArrayList<>();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST};
        String selection = MediaStore.Audio.Media.DATA + " like ?";
        String[] selectionArgs = new String[]{"%DJ Music Player%"};
        Cursor cursor = getContentResolver().query(uri, projection, selection, selectionArgs, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                AudioFile m = new AudioFile();
                String path = cursor.getString(0);
                String album = cursor.getString(1);
                String artist = cursor.getString(2);
                m.name = path.substring(path.lastIndexOf("/") + 1);
                m.details = "   |   " + artist;
                m.path = path;
                Log.e("Name :" + m.name, " Album :" + album);
                Log.e("Path :" + path, " Artist :" + artist);
                files.add(m);
            }
            // Closed after the loop, so the cursor is released even when it returned no rows.
            cursor.close();
        }
        audioList = files;
    }

    @Override
    public void onClick(View view) {
        // Only the iv_back view does anything here. It goes through onBackPressed so the player is
        // released first.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Releases the adapter's static player before the default back handling finishes the
            // activity. Any exception is printed and otherwise ignored.
            if (MyAudioAdapter.mediaPlayer != null) {
                MyAudioAdapter.mediaPlayer.stop();
                MyAudioAdapter.mediaPlayer.reset();
                MyAudioAdapter.mediaPlayer.release();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

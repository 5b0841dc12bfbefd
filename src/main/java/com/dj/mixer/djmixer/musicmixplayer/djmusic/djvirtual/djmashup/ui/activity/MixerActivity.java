package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;
import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.view.CustomSeekbar;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The mixer: two decks, Disk A (index 0) and Disk B (index 1), each with its song, player, speed
 * and volume, and a recorder for the mix. Every control of a deck carries the deck's index as its
 * tag, and the pickers are started with it as their request code.
 */
public class MixerActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /** The middle of a speed bar, where a deck plays at normal speed. */
    public static final int NORMAL_SPEED = 50;
    /**
     * Position 0 is Disk A and 1 is Disk B; tags, request codes and the per-deck arrays all use
     * this order.
     */
    public static final int[] DECKS = {R.id.deck_a, R.id.deck_b};
    public static final int[] CONTROLS = {R.id.btn_songs, R.id.btn_mixes, R.id.btn_play, R.id.sb_speed, R.id.sb_volume};

    /**
     * One player per deck, null until a song is prepared on it or after release.
     */
    public final MediaPlayer[] players = new MediaPlayer[DECKS.length];
    /**
     * Speed per deck, 1 being normal; it is kept while a deck is paused and applied when it
     * starts.
     */
    public final float[] speeds = {1f, 1f};
    /**
     * Non-null only while a recording runs, so a second start and a stop with nothing recording
     * both do nothing.
     */
    public MediaRecorder recorder;
    public String recordingPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixer);
        for (int deck = 0; deck < DECKS.length; deck++) {
            ((TextView) deckView(deck, R.id.tv_deck)).setText(deck == 0 ? "Disk A" : "Disk B");
            for (int id : CONTROLS) {
                View control = deckView(deck, id);
                // The tag is the deck index that onClick and onProgressChanged read back with an
                // int cast, so it must be set on every control.
                control.setTag(deck);
                if (control instanceof SeekBar) {
                    ((SeekBar) control).setOnSeekBarChangeListener(this);
                } else {
                    control.setOnClickListener(this);
                }
            }
        }
        findViewById(R.id.btn_record).setOnClickListener(this);
        findViewById(R.id.btn_stop).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    /**
     * Both deck layouts use the same ids, so the lookup starts from the deck's root to get the
     * right one.
     */
    public View deckView(int deck, int id) {
        return findViewById(DECKS[deck]).findViewById(id);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_songs) {
            // The deck index, 0 or 1, is the request code, so onActivityResult knows which deck
            // asked.
            startActivityForResult(new Intent(this, PickAudioActivity.class), (int) view.getTag());
        } else if (id == R.id.btn_mixes) {
            startActivityForResult(new Intent(this, MyAudioActivity.class).putExtra("TAG", "MusicMixerActivity"), (int) view.getTag());
        } else if (id == R.id.btn_play) {
            togglePlay((int) view.getTag());
        } else if (id == R.id.btn_record) {
            startRecording();
        } else if (id == R.id.btn_stop) {
            stopRecording();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    /**
     * A picker's answer: the request code is the deck that asked for the song.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes of 2 or more are not decks and go only to super; a cancelled pick or
        // missing data leaves the deck as it was.
        if (resultCode == RESULT_OK && data != null && requestCode < DECKS.length) {
            load(requestCode, data.getStringExtra("selected_music_path"), data.getStringExtra("selected_music_name"),
                    data.getStringExtra("selected_music_album"));
        }
    }

    /**
     * Puts the song on the deck with its art ("thumb" or art that can't be read gives the plain
     * disc), prepares the deck's player and sets its speed back to normal.
     */
    public void load(int deck, String path, String name, String album) {
        ((TextView) deckView(deck, R.id.tv_song)).setText(name);
        Drawable art = null;
        // Null and "thumb" mean no art; a stream that can't be opened or decoded also leaves art
        // null and the plain disc is shown.
        if (album != null && !album.equals("thumb")) {
            try (InputStream in = getContentResolver().openInputStream(Uri.parse(album))) {
                art = Drawable.createFromStream(in, album);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ImageView disc = (ImageView) deckView(deck, R.id.iv_disc);
        if (art != null) {
            disc.setImageDrawable(art);
        } else {
            disc.setImageResource(R.drawable.disc);
        }
        // The old song is released before the new one is tried, so a failed load leaves the deck
        // empty, not on its old song.
        release(deck);
        ((Button) deckView(deck, R.id.btn_play)).setText("Play");
        ((CustomSeekbar) deckView(deck, R.id.sb_speed)).setProgressAndThumb(NORMAL_SPEED);
        // Normal speed, to match the bar set to its middle.
        speeds[deck] = 1f;
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            // Stored only once prepared, so a deck never holds a player that can't start.
            players[deck] = player;
            SeekBar volume = (SeekBar) deckView(deck, R.id.sb_volume);
            // The new player takes the volume the deck's bar already shows.
            onProgressChanged(volume, volume.getProgress(), false);
        } catch (Exception e) {
            e.printStackTrace();
            // The deck stays empty, so Play asks for a song instead of using a broken player.
            player.release();
            Toast.makeText(this, "This song can't be played", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Play starts the deck and turns its arm; pressed again it pauses.
     */
    public void togglePlay(int deck) {
        MediaPlayer player = players[deck];
        if (player == null) {
            Toast.makeText(this, "Load a song on this disk first", Toast.LENGTH_SHORT).show();
            return;
        }
        ImageView arm = (ImageView) deckView(deck, R.id.iv_arm);
        if (player.isPlaying()) {
            player.pause();
            arm.clearAnimation();
            ((Button) deckView(deck, R.id.btn_play)).setText("Play");
        } else {
            player.start();
            // Speed goes on after start, since applySpeed only reaches a player that is playing.
            applySpeed(deck);
            startRotation(arm);
            ((Button) deckView(deck, R.id.btn_play)).setText("Pause");
        }
    }

    /**
     * Speed only reaches a playing player: on one that is not playing it would start it.
     */
    public void applySpeed(int deck) {
        if (players[deck] != null && players[deck].isPlaying()) {
            players[deck].setPlaybackParams(new PlaybackParams().setSpeed(speeds[deck]));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int deck = (int) seekBar.getTag();
        // For example, progress 25 on a bar of max 100 gives 0.5 + 0.25 = 0.75.
        if (seekBar.getId() == R.id.sb_speed) {
            // From half to one and a half times the normal speed, normal in the middle.
            speeds[deck] = 0.5f + (float) progress / seekBar.getMax();
            // A paused deck keeps the new speed in speeds and gets it when Play starts it.
            applySpeed(deck);
        } else if (players[deck] != null) {
            // Volume runs from 0 to 1 over the bar, so progress 30 of 100 gives 0.3 on both
            // channels.
            float volume = (float) progress / seekBar.getMax();
            players[deck].setVolume(volume, volume);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Records the mix from the microphone into Downloads/DJ Music Player, under a time-stamped name.
     */
    public void startRecording() {
        if (recorder != null) {
            return;
        }
        File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/DJ Music Player");
        folder.mkdirs();
        // The name is to the second, so two recordings started in the same second get the same
        // path.
        recordingPath = new File(folder, "Mix_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".m4a").getPath();
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, file, then prepare and
            // start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordingPath);
            recorder.prepare();
            recorder.start();
            Toast.makeText(this, "Recording", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            // Released and cleared on failure, so the next press can try again.
            recorder.release();
            recorder = null;
            Toast.makeText(this, "The mix can't be recorded", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ends the recording and has the file scanned into MediaStore, so My Mixes lists it.
     */
    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        recorder.stop();
        recorder.release();
        recorder = null;
        MediaScannerConnection.scanFile(this, new String[]{recordingPath}, null, null);
        Toast.makeText(this, "Saved to " + recordingPath, Toast.LENGTH_LONG).show();
    }

    /**
     * Does nothing on an empty deck and always leaves the slot null.
     */
    public void release(int deck) {
        if (players[deck] != null) {
            players[deck].release();
            players[deck] = null;
        }
    }

    @Override
    public void onDestroy() {
        // Both decks and any running recorder are released when the screen goes.
        for (int deck = 0; deck < DECKS.length; deck++) {
            release(deck);
        }
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}

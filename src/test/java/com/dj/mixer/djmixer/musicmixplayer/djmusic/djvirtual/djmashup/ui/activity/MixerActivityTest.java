/*
 * Drives the mixer screen as opened from Home with permissions granted: loading songs onto its two
 * decks through the two picker screens, play and pause, per-deck volume, recording, and the
 * empty-deck guard. pick() completes the start-for-result round trip by hand, building the picker
 * from the started intent, letting a callback tap it, and passing its result code and intent back
 * to the mixer.
 */
package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.Host;
import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class MixerActivityTest {
    @Rule
    public final Host.Servers host = new Host.Servers();
    MixerActivity mixer;

    /** Opens the mixer as Home does, with the permissions held. */
    @Before
    public void open() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home.getApplication()).grantPermissions(HomeActivityTest.MIXER_PERMISSIONS);
        home.findViewById(R.id.ll_start_mixing).performClick();
        // Built from the intent Home actually started rather than a blank one.
        mixer = Robolectric.buildActivity(MixerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Presses a deck's picker button and hands the mixer what the started picker returns. */
    <T extends Activity> void pick(int deck, int button, Class<T> picker, Consumer<T> tap) {
        mixer.deckView(deck, button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(mixer).getNextStartedActivityForResult();
        // The request code must be the deck index, so that a result can be routed back to the deck
        // that asked for it.
        assertEquals(deck, started.requestCode);
        T screen = Robolectric.buildActivity(picker, started.intent).setup().get();
        tap.accept(screen);
        // receiveResult calls the mixer's onActivityResult with what the picker set, as the system
        // would on return.
        shadowOf(mixer).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void picksPlaysPausesAndSetsTheVolumeOfOneDeck() throws Exception {
        // Files get modification times of 100 s and 200 s; the song picker lists newest first, so
        // mix.m4a is row 0 and song.mp3 row 1 there, while the mixes list holds only mix.m4a.
        String song = Host.audio("Music/song.mp3", 100);
        Host.audio("Download/DJ Music Player/mix.m4a", 200);
        pick(0, R.id.btn_songs, PickAudioActivity.class, songs -> songs.adapter.onItemClickListener.onItemClick(1));
        pick(1, R.id.btn_mixes, MyAudioActivity.class, mixes -> {
            mixes.audioAdapter.onItemClickListener.onItemClick(0);
            // Either answer to the deck question returns the same result, so which deck gets the
            // song is decided by the request code.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Runs work the button queued on the main looper before the result is read.
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertEquals("song.mp3", ((TextView) mixer.deckView(0, R.id.tv_song)).getText().toString());
        assertEquals("mix.m4a", ((TextView) mixer.deckView(1, R.id.tv_song)).getText().toString());

        mixer.deckView(0, R.id.btn_play).performClick();
        assertTrue(mixer.players[0].isPlaying());
        // While playing, the deck's arm view carries an animation.
        assertNotNull(mixer.deckView(0, R.id.iv_arm).getAnimation());
        assertEquals(DataSource.toDataSource(song), shadowOf(mixer.players[0]).getDataSource());
        // A second press of the same button pauses.
        mixer.deckView(0, R.id.btn_play).performClick();
        assertFalse(mixer.players[0].isPlaying());

        ((SeekBar) mixer.deckView(0, R.id.sb_volume)).setProgress(30);
        // Progress 30 becomes volume 0.3 on deck 0 only; deck 1's player keeps 1.0.
        assertEquals(0.3f, shadowOf(mixer.players[0]).getLeftVolume(), 0.001f);
        assertEquals(1f, shadowOf(mixer.players[1]).getLeftVolume(), 0.001f);
    }

    @Test
    public void recordsTheMixIntoTheFolderOfMixes() {
        mixer.findViewById(R.id.btn_record).performClick();
        // The recorder field is set while recording; stop releases it and sets the field back to
        // null.
        MediaRecorder recorder = mixer.recorder;
        ShadowMediaRecorder shadow = shadowOf(recorder);
        assertTrue(shadow.getOutputPath().contains("/Download/DJ Music Player/"));
        // Source is the microphone, with output in the mixes folder.
        assertEquals(MediaRecorder.AudioSource.MIC, shadow.getAudioSource());
        mixer.findViewById(R.id.btn_stop).performClick();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
        assertNull(mixer.recorder);
    }

    @Test
    public void playOnAnEmptyDeckStartsNothing() {
        // Deck 1 has no song, so play creates no player and only shows a toast.
        mixer.deckView(1, R.id.btn_play).performClick();
        assertNull(mixer.players[1]);
        assertEquals("Load a song on this disk first", ShadowToast.getTextOfLatestToast());
    }
}

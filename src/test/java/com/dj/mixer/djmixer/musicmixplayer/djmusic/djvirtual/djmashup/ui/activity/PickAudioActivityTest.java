/*
 * Tests the song picker reached from the mixer's deck 0 Songs button. Its list comes from the
 * MediaStore provider that Host registers, ordered by newest modification first; a row's play
 * button previews through AudioAdapter's static player; and tapping a row returns that song with
 * RESULT_OK. With no songs on storage, tv_no_mixes shows.
 */
package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.Host;
import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

import unnamed.AudioAdapter;

@RunWith(RobolectricTestRunner.class)
public class PickAudioActivityTest {
    @Rule
    public final Host.Servers host = new Host.Servers();

    PickAudioActivity picker() {
        MixerActivity mixer = Robolectric.buildActivity(MixerActivity.class).setup().get();
        mixer.deckView(0, R.id.btn_songs).performClick();
        return Robolectric.buildActivity(PickAudioActivity.class, shadowOf(mixer).getNextStartedActivity()).setup().get();
    }

    @Test
    public void listsTheSongsNewestFirstPreviewsAndReturnsOne() throws Exception {
        // Files in two different folders are both listed, and the one modified at 200 s comes
        // first, so newer.mp3 is row 0 and older.mp3 row 1.
        String older = Host.audio("Music/older.mp3", 100);
        String newer = Host.audio("Ringtones/newer.mp3", 200);
        PickAudioActivity picker = picker();
        assertEquals(2, picker.adapter.getItemCount());
        assertEquals(View.GONE, picker.findViewById(R.id.tv_no_mixes).getVisibility());

        Host.row(picker.audioRecycler, 0).findViewById(R.id.btn_play).performClick();
        assertTrue(AudioAdapter.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(newer), shadowOf(AudioAdapter.mediaPlayer).getDataSource());
        // A second press on the playing row stops the preview and sets the static player back to
        // null.
        Host.row(picker.audioRecycler, 0).findViewById(R.id.btn_play).performClick();
        assertNull(AudioAdapter.mediaPlayer);

        Host.row(picker.audioRecycler, 1).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(older, result.getStringExtra("selected_music_path"));
        assertEquals("older.mp3", result.getStringExtra("selected_music_name"));
        // The album extra is an albumart content URI from the media provider.
        assertEquals("content://media/external/audio/albumart/1", result.getStringExtra("selected_music_album"));
    }

    @Test
    public void withoutSongsSaysSo() {
        PickAudioActivity picker = picker();
        // This test creates no files, so the list is empty.
        assertEquals(0, picker.adapter.getItemCount());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.tv_no_mixes).getVisibility());
    }
}

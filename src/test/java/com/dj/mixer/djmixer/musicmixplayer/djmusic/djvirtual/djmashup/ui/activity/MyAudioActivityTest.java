/*
 * Covers the mixes list: it lists only files in the mixes folder, returns a tapped mix to the
 * mixer through either button of the deck question, returns nothing when opened from Home, and
 * shows an empty message when there are no mixes. Each test starts with one mix and one ordinary
 * song on external storage.
 */
package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.Host;
import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyAudioActivityTest {
    @Rule
    public final Host.Servers host = new Host.Servers();
    String mix;

    @Before
    public void start() throws Exception {
        // song.mp3 lies outside the mixes folder and must not be listed, so the list count stays
        // 1.
        mix = Host.audio("Download/DJ Music Player/Mix_1.m4a", 100);
        Host.audio("Music/song.mp3", 200);
    }

    /** Opens the list from the mixer's Mixes button, taps the mix and answers the deck question. */
    MyAudioActivity answer(int button) {
        // Built without an intent; deck 0's Mixes button then starts the list, which is built from
        // that started intent.
        MixerActivity mixer = Robolectric.buildActivity(MixerActivity.class).setup().get();
        mixer.deckView(0, R.id.btn_mixes).performClick();
        MyAudioActivity mixes = Robolectric.buildActivity(MyAudioActivity.class, shadowOf(mixer).getNextStartedActivity()).setup().get();
        assertEquals(1, mixes.audioAdapter.getItemCount());
        Host.row(mixes.audioRecyclerView, 0).performClick();
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select Disk For Play this Song", shadowOf(question).getTitle().toString());
        question.getButton(button).performClick();
        // Lets the dialog's click handling finish before the result is read.
        shadowOf(Looper.getMainLooper()).idle();
        return mixes;
    }

    @Test
    public void listsOnlyTheMixesAndReturnsTheTappedOneToEitherDeck() {
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            // Each answer must give RESULT_OK with the same path, the file name, and the album
            // value "thumb".
            MyAudioActivity mixes = answer(button);
            Intent result = shadowOf(mixes).getResultIntent();
            assertEquals(Activity.RESULT_OK, shadowOf(mixes).getResultCode());
            assertEquals(mix, result.getStringExtra("selected_music_path"));
            assertEquals("Mix_1.m4a", result.getStringExtra("selected_music_name"));
            assertEquals("thumb", result.getStringExtra("selected_music_album"));
        }
    }

    @Test
    public void openedFromHomeATapReturnsNothing() {
        // Opened from Home's ll_my_recording entry, tapping a row raises no deck question and sets
        // no result.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_my_recording).performClick();
        MyAudioActivity mixes = Robolectric.buildActivity(MyAudioActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Host.row(mixes.audioRecyclerView, 0).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(mixes).getResultIntent());
    }

    @Test
    public void withoutMixesSaysSo() {
        // Deleting the only mix before building the screen leaves the list empty, so tv_no_mixes
        // shows; iv_back then finishes the screen.
        new File(mix).delete();
        MyAudioActivity mixes = Robolectric.buildActivity(MyAudioActivity.class).setup().get();
        assertEquals(View.VISIBLE, mixes.findViewById(R.id.tv_no_mixes).getVisibility());
        mixes.findViewById(R.id.iv_back).performClick();
        assertTrue(mixes.isFinishing());
    }
}

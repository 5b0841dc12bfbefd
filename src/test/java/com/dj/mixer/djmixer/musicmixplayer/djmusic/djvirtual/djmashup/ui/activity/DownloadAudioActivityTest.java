/*
 * Checks the online-songs screen against the local server: the listing, a preview play, a download
 * request, and the failure path when the server is stopped. Each test opens the screen through
 * Home's onlineSong entry and waits until the waitt view is no longer visible, which both the
 * success and the error listener bring about.
 */
package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.Host;
import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import unnamed.OnlineSongAdapter;

@RunWith(RobolectricTestRunner.class)
public class DownloadAudioActivityTest {
    /**
     * Starts the local servers before each test and stops them after it.
     */
    @Rule
    public final Host.Servers host = new Host.Servers();

    /** Opens the screen as Home does and waits, past the delayed request, for its answer. */
    DownloadAudioActivity loaded() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.onlineSong).performClick();
        DownloadAudioActivity online = Robolectric.buildActivity(DownloadAudioActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Advances the main looper clock 300 ms past the delayed request, then polls up to 100
        // times at 50 ms, about five seconds in all, while waitt stays visible, idling the looper
        // each time so the network answer can be delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        for (int i = 0; i < 100 && online.findViewById(R.id.waitt).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return online;
    }

    @Test
    public void listsPreviewsAndDownloadsTheTracks() throws Exception {
        DownloadAudioActivity online = loaded();
        assertEquals(View.GONE, online.findViewById(R.id.waitt).getVisibility());
        assertEquals(3, online.songAdapter.getItemCount());

        Host.row(online.recyclerView, 1).findViewById(R.id.btn_play).performClick();
        // Row 1's play button must give the adapter's shared static player the audio URL of
        // songList entry 1.
        assertEquals(DataSource.toDataSource(online.songList.get(1).audio), shadowOf(OnlineSongAdapter.mediaPlayer).getDataSource());

        Host.row(online.recyclerView, 1).findViewById(R.id.btn_download).performClick();
        DownloadManager downloads = (DownloadManager) online.getSystemService(Context.DOWNLOAD_SERVICE);
        // getRequest(0) reads the first enqueued download; its URI must be that track's
        // audiodownload URL and its destination the app's download folder.
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals(online.songList.get(1).audiodownload, request.getUri().toString());
        assertTrue(request.getDestination().getPath().contains("/Download/DJ Music Player/"));
    }

    @Test
    public void withTheServerDownSaysTheSongsCouldNotBeLoaded() throws Exception {
        // Stopping the server before the screen opens makes the request fail, which drives the
        // error listener to hide waitt and show its toast.
        host.server.stop(0);
        DownloadAudioActivity online = loaded();
        assertEquals(View.GONE, online.findViewById(R.id.waitt).getVisibility());
        assertEquals("The songs could not be loaded", ShadowToast.getTextOfLatestToast());
    }
}

package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.List;

import standin.MediaStoreProvider;
import standin.StandInServer;

/**
 * The host's part, for the start and the tests: the stand-in servers on this machine (the port
 * that the ad_config_url setting names), the app's https requests sent to them with path and query
 * kept, the MediaStore stand-in, and media that every player can play.
 */
public final class Host {
    public static final int PORT = 8089;

    public static HttpServer start() throws IOException {
        try {
            // Returning null for other protocols leaves them, http included, to the default
            // handlers, which the rewritten URL then uses.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return new URL("http", "localhost", PORT, url.getFile()).openConnection();
                }
            });
        } catch (Error alreadySet) {
            // One factory serves the whole JVM.
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Every source reports a 60000 ms duration with no preparation delay, so any path handed
        // to a MediaPlayer can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        return StandInServer.start(PORT);
    }

    /** The host's part around a test: set up before it, the servers stopped after it. */
    public static class Servers extends ExternalResource {
        public HttpServer server;

        @Override
        protected void before() throws IOException {
            server = start();
        }

        @Override
        protected void after() {
            server.stop(0);
        }
    }

    /**
     * Runs the main looper until one of the app's screens is started (a network answer may take a
     * while); the system's permission dialog is passed over.
     */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds, before giving up with null.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent without a component is dropped, because getNextStartedActivity has already
            // taken it off the queue.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** An audio file under external storage, modified at the given second. */
    public static String audio(String path, long modifiedSecond) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        // File times are in milliseconds, so second 100 becomes 100000 ms. The tests rely on this
        // value to order lists newest first.
        file.setLastModified(modifiedSecond * 1000);
        return file.getPath();
    }

    /** A row of a list, once the list is laid out. */
    public static View row(RecyclerView list, int position) {
        // Before layout, findViewHolderForAdapterPosition returns null and the next line would
        // throw.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts that the screen shows. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible hides its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty texts are left out, and texts come in view order, parent before children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}

/*
 * Lists Jamendo tracks in the shared song row. Play previews a track's stream URL through
 * AudioAdapter.preview on this class's own static player, and Download queues its file URL with
 * the system DownloadManager. Rows get no tap handler, so only the two buttons act.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The online songs: Play previews a track's stream on the static player, Download saves its file
 * into Downloads/DJ Music Player, where the mixer's pickers find it.
 */
public class OnlineSongAdapter extends RecyclerView.Adapter<AudioAdapter.Holder> {
    public static MediaPlayer mediaPlayer;
    public final Context context;
    public final ArrayList<OnlineSong> songList;
    public int playingPosition = -1;

    public OnlineSongAdapter(Context context, ArrayList<OnlineSong> songList) {
        this.context = context;
        this.songList = songList;
    }

    @Override
    public AudioAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AudioAdapter.Holder(parent);
    }

    @Override
    public void onBindViewHolder(final AudioAdapter.Holder holder, int position) {
        final OnlineSong song = songList.get(position);
        holder.name.setText(song.name);
        holder.details.setText("   |   " + song.artist_name);
        holder.play.setText(position == playingPosition ? "Stop" : "Play");
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean stop = holder.getAdapterPosition() == playingPosition;
                // The stream URL goes to preview as the data source; a stream that fails to
                // prepare returns null, which leaves playingPosition at -1.
                mediaPlayer = AudioAdapter.preview(mediaPlayer, stop ? null : song.audio);
                playingPosition = stop || mediaPlayer == null ? -1 : holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
        // Shown on each bind because the shared row's download button is not made visible by the
        // local song lists.
        holder.download.setVisibility(View.VISIBLE);
        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(song.audiodownload));
                request.setTitle(song.name);
                // The notification shows while the file downloads and stays after it completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The track name becomes the file name, so a track named Intro is saved as
                // Downloads/DJ Music Player/Intro.mp3.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "DJ Music Player/" + song.name + ".mp3");
                ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                // The toast reports only that the download was queued; the notification reports
                // when it finishes.
                Toast.makeText(context, "Downloading " + song.name, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return songList.size();
    }
}

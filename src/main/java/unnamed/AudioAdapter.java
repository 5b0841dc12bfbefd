package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;

import java.util.ArrayList;

/**
 * The device's songs: a tap on a row picks it, its Play button previews it on the static player.
 */
public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.Holder> {
    /**
     * Static, so a single preview plays across all instances of this adapter and outlives any one
     * of them.
     */
    public static MediaPlayer mediaPlayer;
    public OnItemClickListener onItemClickListener;
    public final Context context;
    public final ArrayList<AudioItem> audioList;
    /**
     * -1 when no row previews; otherwise the position whose button reads Stop.
     */
    public int playingPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * A row of the song lists (item_song), shared by the three adapters.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView details;
        public final Button play;
        public final Button download;

        public Holder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, parent, false));
            name = itemView.findViewById(R.id.tv_name);
            details = itemView.findViewById(R.id.tv_details);
            play = itemView.findViewById(R.id.btn_play);
            download = itemView.findViewById(R.id.btn_download);
        }
    }

    public AudioAdapter(Context context, ArrayList<AudioItem> audioList) {
        this.context = context;
        this.audioList = audioList;
    }

    /**
     * Stops and releases the preview that plays, then, for a path, starts a new one on it and
     * returns it; null when nothing plays. The player is released by the screens too, so a stop
     * on a released player is ignored.
     */
    public static MediaPlayer preview(MediaPlayer playing, String path) {
        if (playing != null) {
            try {
                playing.stop();
                playing.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        if (path == null) {
            return null;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            // prepare blocks until the source is ready, for a URL as much as a file.
            player.prepare();
            player.start();
            return player;
        } catch (Exception e) {
            e.printStackTrace();
            // A source that can't be set or prepared gives null, so the caller marks no row as
            // playing.
            player.release();
            return null;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final AudioItem item = audioList.get(position);
        holder.name.setText(item.name);
        holder.details.setText(item.artist);
        holder.play.setText(position == playingPosition ? "Stop" : "Play");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before rows are tapped; the position is read at tap
                // time so it stays right after the list changes.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Play on the row that plays stops it; on another row it switches the preview.
                boolean stop = holder.getAdapterPosition() == playingPosition;
                mediaPlayer = preview(mediaPlayer, stop ? null : item.path);
                // A failed start also gives -1, so no row shows Stop for a preview that isn't
                // playing.
                playingPosition = stop || mediaPlayer == null ? -1 : holder.getAdapterPosition();
                // The whole list is rebound so the row that played goes back to Play.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return audioList.size();
    }
}

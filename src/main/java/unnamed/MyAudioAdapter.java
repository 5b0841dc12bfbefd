/*
 * Lists saved mixes in the song row shared with AudioAdapter. A tap on a row reports its position
 * to the listener, and its Play button previews the mix through AudioAdapter.preview on this
 * class's static player. playingPosition marks the row whose button reads Stop.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The saved mixes: a tap on a row picks it, its Play button previews it on this adapter's own
 * static player.
 */
public class MyAudioAdapter extends RecyclerView.Adapter<AudioAdapter.Holder> {
    /**
     * Static, so the preview outlives this adapter and a later instance still stops it.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Must be set before any row is tapped, since the row click calls it directly.
     */
    public OnItemClickListener onItemClickListener;
    public final Context context;
    public final ArrayList<AudioFile> audioList;
    /**
     * -1 while no row previews.
     */
    public int playingPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public MyAudioAdapter(Context context, ArrayList<AudioFile> audioList) {
        this.context = context;
        this.audioList = audioList;
    }

    @Override
    public AudioAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AudioAdapter.Holder(parent);
    }

    @Override
    public void onBindViewHolder(final AudioAdapter.Holder holder, int position) {
        final AudioFile item = audioList.get(position);
        holder.name.setText(item.name);
        holder.details.setText(item.details);
        holder.play.setText(position == playingPosition ? "Stop" : "Play");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pressing the playing row's button passes a null path, which only stops it. For
                // example, with row 0 playing and row 2 pressed, row 0's player stops, row 2's
                // path starts and playingPosition becomes 2, or -1 if preview returned null.
                boolean stop = holder.getAdapterPosition() == playingPosition;
                mediaPlayer = AudioAdapter.preview(mediaPlayer, stop ? null : item.path);
                playingPosition = stop || mediaPlayer == null ? -1 : holder.getAdapterPosition();
                // Rebinds every row so the previous row's button turns back to Play.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return audioList.size();
    }
}

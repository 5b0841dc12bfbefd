/*
 * Passes the chosen mix's path and its isPlayLater flag, both fixed when the listener is built, to
 * MyAudioActivity.returnSelectedMusic. DiskBClickListener inherits this onClick, so the Disk A and
 * Disk B buttons make the same call.
 */
package unnamed;

import android.content.DialogInterface;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity.MyAudioActivity;

/**
 * The deck question's "Disk A" button: returns the mix to the mixer.
 */
public class DiskAClickListener implements DialogInterface.OnClickListener {
    public final MyAudioActivity activity;
    public final String path;
    public final boolean isPlayLater;

    public DiskAClickListener(MyAudioActivity activity, String path, boolean isPlayLater) {
        this.activity = activity;
        this.path = path;
        this.isPlayLater = isPlayLater;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The pressed button in which is ignored; the result rests only on the stored fields.
        MyAudioActivity.returnSelectedMusic(activity, path, isPlayLater);
    }
}

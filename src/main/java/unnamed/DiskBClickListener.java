package unnamed;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity.MyAudioActivity;

/**
 * The deck question's "Disk B" button: returns the mix to the mixer as "Disk A" does.
 */
public class DiskBClickListener extends DiskAClickListener {
    /**
     * Adds nothing, so Disk B returns exactly what Disk A does.
     */
    public DiskBClickListener(MyAudioActivity activity, String path, boolean isPlayLater) {
        super(activity, path, isPlayLater);
    }
}

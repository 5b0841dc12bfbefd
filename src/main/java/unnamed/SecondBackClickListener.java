package unnamed;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity.SettingActivity;

/**
 * The listener that SettingActivity sets on its back icon last; it leaves the screen as
 * BackClickListener does.
 */
public class SecondBackClickListener extends BackClickListener {
    public SecondBackClickListener(SettingActivity activity) {
        // Adds nothing, so back works exactly as in BackClickListener.
        super(activity);
    }
}

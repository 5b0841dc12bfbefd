package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity.HomeActivity;
import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity.MixerActivity;

/**
 * Home's "Start Mixing" entry: opens the mixer when the permissions that SplashActivity checks are
 * held, otherwise asks for them with the same request codes, and HomeActivity opens the mixer once
 * they are granted.
 */
public class StartMixingClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public StartMixingClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Up to API 29 write access is needed too, asked for with code 200; later read and record
        // with code 100.
        String[] permissions = Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
                ? new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}
                : new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
        // One missing permission is enough to ask again for the whole set. The method then
        // returns, leaving the mixer to HomeActivity's handling of the answer.
        for (String permission : permissions) {
            if (PermissionChecker.check(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // The code follows the array length: three entries is the list up to API 29,
                // giving 200, and two give 100, as HomeActivityTest expects.
                PermissionRequester.request(activity, permissions, permissions.length == 3 ? 200 : 100);
                return;
            }
        }
        // Reached only when every permission in the set is granted.
        AdHelper.startActivityWithAd(new Intent(activity, MixerActivity.class), HomeActivity.DEFAULT_INDEX, true, activity);
    }
}

package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;

/**
 * The exit question as a screen of its own: "ok" closes the app, "cancle" goes back home.
 */
public class ExitActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes this screen and every screen below it in the same task, so
                // the whole app goes rather than one screen.
                finishAffinity();
            }
        });
        findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this screen closes, and the screen that started it shows again.
                finish();
            }
        });
    }
}

/*
 * Settings screen that wires its back, privacy, share and rate views to click listener objects,
 * each built with this activity. All setup sits in one try block, so a failure there is printed
 * and the screen stays open with whatever listeners were attached before it.
 */
package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;

import unnamed.BackClickListener;
import unnamed.PrivacyClickListener;
import unnamed.RateClickListener;
import unnamed.SecondBackClickListener;
import unnamed.ShareClickListener;

public class SettingActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public LinearLayout shareLayout, rateLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // img_back is given two listeners in turn; a view holds one click listener, so
            // SecondBackClickListener, set last, is the one that runs.
            setContentView(R.layout.activity_about);
            ((ImageView) findViewById(R.id.img_back)).setOnClickListener(new BackClickListener(this));
            ((LinearLayout) findViewById(R.id.linearLayoutPrivacy)).setOnClickListener(new PrivacyClickListener(this));
            ((ImageView) findViewById(R.id.img_back)).setOnClickListener(new SecondBackClickListener(this));
            shareLayout = findViewById(R.id.linearLayoutShare);
            rateLayout = findViewById(R.id.linearLayoutRate);
            shareLayout.setOnClickListener(new ShareClickListener(this));
            rateLayout.setOnClickListener(new RateClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Main menu screen. onCreate shows a native ad, creates a "DJ Music Player" folder under the
 * public Downloads directory if it is missing, and hands each menu tile to its own click-listener
 * class. A back press reads "onback_ads" from "appname_prefs" to choose one of three paths: an
 * exit dialog with a native ad, a jump to ExitActivity (tried through an interstitial ad when ads
 * are enabled), or an exit dialog with no ad. Permission results for request codes 100 and 200
 * open MixerActivity through AdHelper once every checked result is granted.
 */
package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.R;

import java.io.File;

import unnamed.AdHelper;
import unnamed.AdSettings;
import unnamed.CustomDialog;
import unnamed.InterstitialAdManager;
import unnamed.MyRecordingClickListener;
import unnamed.OnlineSongClickListener;
import unnamed.SettingClickListener;
import unnamed.StartMixingClickListener;

public class HomeActivity extends BaseActivity {

    /**
     * Passed as the index argument to the ad helpers whenever ExitActivity or MixerActivity is
     * started.
     */
    public static final int DEFAULT_INDEX = 0;

    public LinearLayout startMixingLayout;
    public LinearLayout recordingLayout;
    public LinearLayout settingLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LinearLayout nativeAdLayout = findViewById(R.id.native_ads_layout);
        AdHelper.loadNativeAd(nativeAdLayout, HomeActivity.this);
        // Created on each launch if missing. MyAudioActivity finds saved files by matching this
        // folder name inside MediaStore paths.
        File applicationDai = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/DJ Music Player");
        if (!applicationDai.exists()) {
            applicationDai.mkdirs();
        }
        settingLayout = findViewById(R.id.iv_setting);
        recordingLayout = findViewById(R.id.ll_my_recording);
        startMixingLayout = findViewById(R.id.ll_start_mixing);
        // Each listener receives this activity, and the screen a tile opens is decided inside that
        // listener class.
        startMixingLayout.setOnClickListener(new StartMixingClickListener(this));
        recordingLayout.setOnClickListener(new MyRecordingClickListener(this));
        settingLayout.setOnClickListener(new SettingClickListener(this));
        findViewById(R.id.onlineSong).setOnClickListener(new OnlineSongClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Assigned in both dialog branches and shown at the end. The ExitActivity branch returns
        // early, so it never reaches the show call.
        CustomDialog exit = null;
        // A missing "onback_ads" value counts as "0", which gives the exit dialog with a native ad
        // loaded inside it.
        if (getSharedPreferences("appname_prefs", MODE_PRIVATE).getString("onback_ads", "0").equals("0")) {
            final CustomDialog exitDialog = new CustomDialog(HomeActivity.this);
            exit = exitDialog;
            exitDialog.setContentView(R.layout.dialog_exit);
            exitDialog.setCancelable(false);
            LinearLayout nativeAdLayout = exitDialog.findViewById(R.id.ll_native_ads);
            nativeAdLayout.setVisibility(View.VISIBLE);
            AdHelper.loadNativeAd(nativeAdLayout, HomeActivity.this);
            exitDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitDialog.dismiss();
                    // finishAffinity closes this activity together with the activities below it in
                    // the same task.
                    finishAffinity();
                }
            });
            exitDialog.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitDialog.dismiss();
                }
            });
        } else if (getSharedPreferences("appname_prefs", MODE_PRIVATE).getString("onback_ads", "0").equals("1")) {
            Intent intent = new Intent(HomeActivity.this, ExitActivity.class);
            // When AdSettings.getAdDisplayFlag returns "0", an interstitial is tried first. Any
            // other flag value starts ExitActivity directly.
            if (AdSettings.getAdDisplayFlag(HomeActivity.this).equals("0")) {
                InterstitialAdManager adManager = new InterstitialAdManager(HomeActivity.this);
                // The progress dialog is built on the manager's own context and shown only when an
                // ad is already loaded.
                adManager.progressDialog = new ProgressDialog(adManager.context, R.style.AppCompatAlertDialogStyle);
                adManager.progressDialog.setMessage("Ad Loading");
                if (adManager.isAdLoaded()) {
                    adManager.progressDialog.show();
                    // The ad network name picks which show method receives the ExitActivity
                    // intent.
                    if (AdSettings.getAdNetwork(adManager.context).equals("google")) {
                        adManager.showGoogleAd(intent, DEFAULT_INDEX);
                    } else if (AdSettings.getAdNetwork(adManager.context).equals("facebook")) {
                        adManager.showFacebookAd(intent, DEFAULT_INDEX);
                    }
                } else {
                    // When no ad is loaded, the manager is handed the same intent to continue
                    // without one.
                    adManager.continueWithoutAd(intent, DEFAULT_INDEX);
                }
            } else {
                startActivity(intent);
            }
            return;
        } else {
            final CustomDialog exitDialog = new CustomDialog(HomeActivity.this);
            exit = exitDialog;
            exitDialog.setContentView(R.layout.dialog_exit);
            exitDialog.setCancelable(false);
            LinearLayout nativeAdLayout = exitDialog.findViewById(R.id.ll_native_ads);
            nativeAdLayout.setVisibility(View.GONE);
            exitDialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitDialog.dismiss();
                    finishAffinity();
                }
            });
            exitDialog.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitDialog.dismiss();
                }
            });
        }
        // Clears the window's default background so that only the dialog layout itself is drawn.
        exit.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        exit.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean readGranted;
        boolean writeGranted;
        boolean recordGranted;
        switch (requestCode) {
            // Code 100 requires results 0 and 1 to be granted. The folder is then created if
            // missing, and MixerActivity is opened.
            case 100:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        readGranted = true;
                    } else {
                        readGranted = false;
                    }
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        recordGranted = true;
                    } else {
                        recordGranted = false;
                    }
                    if (readGranted && recordGranted) {
                        File applicationDai = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/DJ Music Player");
                        if (!applicationDai.exists()) {
                            applicationDai.mkdirs();
                        }
                        // Starts MixerActivity through AdHelper, with the same arguments as the
                        // code 200 path.
                        AdHelper.startActivityWithAd(new Intent(HomeActivity.this, MixerActivity.class), DEFAULT_INDEX, true, HomeActivity.this);
                    }
                }
                break;
            // Code 200 creates the folder first, whatever the answers were, then requires results
            // 0, 1 and 2 to be granted. Result 1 is stored as writeGranted and result 2 as
            // recordGranted.
            case 200:
                if (grantResults.length > 0) {
                    File applicationDai = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/DJ Music Player");
                    if (!applicationDai.exists()) {
                        applicationDai.mkdirs();
                    }
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        readGranted = true;
                    } else {
                        readGranted = false;
                    }
                    if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                        recordGranted = true;
                    } else {
                        recordGranted = false;
                    }
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        writeGranted = true;
                    } else {
                        writeGranted = false;
                    }

                    if (readGranted && recordGranted && writeGranted) {
                        AdHelper.startActivityWithAd(new Intent(HomeActivity.this, MixerActivity.class), DEFAULT_INDEX, true, HomeActivity.this);
                    }
                }
                break;
        }
    }

}

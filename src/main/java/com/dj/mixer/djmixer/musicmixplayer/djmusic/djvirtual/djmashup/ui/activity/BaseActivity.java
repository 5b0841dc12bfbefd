/*
 * Base screen class whose only addition is a shared helper that tilts an image view 10 degrees and
 * leaves it there.
 */
package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.activity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
    /**
     * Shared by all callers: each startRotation call replaces it with a new animation object.
     */
    public static RotateAnimation rotateAnimation;

    public static void startRotation(ImageView imageView) {
        // The pivot sits at 55% of the view's width and 20% of its height, and the view turns 10
        // degrees over 2000 ms.
        rotateAnimation = new RotateAnimation(0, 10, Animation.RELATIVE_TO_SELF, 0.55f, Animation.RELATIVE_TO_SELF, 0.2f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(2000);
        // Fill-after keeps the view at the 10-degree end angle once the animation finishes,
        // instead of returning it to 0.
        rotateAnimation.setFillEnabled(true);
        rotateAnimation.setFillAfter(true);
        imageView.startAnimation(rotateAnimation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

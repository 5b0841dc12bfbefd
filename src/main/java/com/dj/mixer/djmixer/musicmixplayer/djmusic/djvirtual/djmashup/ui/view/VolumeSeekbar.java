/*
 * A vertical SeekBar drawn and measured like CustomSeekbar, rotated so values grow upward. It sets
 * its progress from every down, move and up touch and calls no change listener itself.
 */
package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VolumeSeekbar extends SeekBar {
    @Override
    public void onDraw(Canvas c) {
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    public VolumeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The top of the view is max: with max 50 and height 200, y 40 gives 50 - (int)(50
                // * 40 / 200) = 40. Values outside the view are not clamped here but are left to
                // setProgress.
                int i = getMax() -
                        (int)(getMax() * event.getY() / getHeight());
                setProgress(i);
                onSizeChanged(getWidth(), getHeight(),0, 0);
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps the last progress, and every event, handled or not, is
                // consumed.
                break;
        }
        return true;
    }

}

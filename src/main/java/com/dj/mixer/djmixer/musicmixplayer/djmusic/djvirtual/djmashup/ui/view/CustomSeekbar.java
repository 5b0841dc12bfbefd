/*
 * A SeekBar turned to stand vertically, its value rising from bottom to top, that reports touch
 * changes itself. Measurement and size callbacks swap width and height so the base class lays out
 * a horizontal bar along the view's height, and onDraw rotates the canvas to match. Touches set
 * the progress from the finger's height and call the stored listener directly.
 */
package com.dj.mixer.djmixer.musicmixplayer.djmusic.djvirtual.djmashup.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class CustomSeekbar extends SeekBar {
    /**
     * Receives every tracking call made in onTouchEvent; it is kept here and not passed on to
     * SeekBar.
     */
    public SeekBar.OnSeekBarChangeListener seekBarChangeListener;

    @Override
    public void onDraw(Canvas c) {
        // Rotating by -90 degrees and then shifting by the height puts the bar's start at the
        // bottom edge and its end at the top.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    /**
     * Sets progress from code, then calls onSizeChanged so the base class places the thumb again;
     * the value passed works out to progress itself.
     */
    public synchronized void setProgressAndThumb(int progress) {
        setProgress(getMax() - (getMax() - progress));
        onSizeChanged(getWidth(), getHeight(), 0, 0);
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

    public CustomSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                seekBarChangeListener.onStartTrackingTouch(this);
                break;

            case MotionEvent.ACTION_MOVE:
                // The base class handles the move first; the progress it sets is then replaced by
                // one worked out from the vertical position.
                super.onTouchEvent(event);

                // progress should never be above getMax()
                // or below 0
                int progress = getMax() -
                        (int)(getMax() * event.getY() / getHeight());

                // The top of the view is max: with max 100, height 400 and y 100, progress is 100
                // - (int)(100 * 100 / 400) = 75, while a touch above or below the view falls
                // outside 0..max.
                if (progress < 0) {
                    progress = 0;
                }

                if (progress > getMax()) {
                    progress = getMax();
                }

                setProgress(progress);

                // Refresh the thumb position
                onSizeChanged(getWidth(), getHeight(),0, 0);

                seekBarChangeListener.onProgressChanged(
                        this,
                        progress, true);
                break;

            case MotionEvent.ACTION_UP:
                seekBarChangeListener.onStopTrackingTouch(this);
                setPressed(false);
                setSelected(false);
                return true;

            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(event);
                setPressed(false);
                setSelected(false);
                return true;

            default:
                return true;
        }

        // Only DOWN and MOVE reach here and mark the bar pressed; UP and CANCEL clear those states
        // and return early.
        setPressed(true);
        setSelected(true);
        return true;
    }

    @Override
    public void setOnSeekBarChangeListener(
            SeekBar.OnSeekBarChangeListener listener) {
        seekBarChangeListener = listener;
    }
}

/*
 * Draws and edits a range selector: two draggable thumbs bound a slice of 0..maxValue, and an
 * optional vertical marker shows the play position. toX turns values into pixels and toValue turns
 * pixels back into values, both over a track inset one thumb radius from each edge. ACTION_DOWN
 * picks a thumb, and ACTION_MOVE moves it while keeping progressMinDiff from the other thumb.
 * Every change through the progress setters redraws and reports both bounds to the listener. While
 * the slice is blocked, touches are not consumed.
 */
package com.ixlevex.slowmotionvideo.Activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixlevex.slowmotionvideo.R;

/**
 * The editor's slice bar: two thumbs on a 0..max range and a play marker, drawn with plain shapes.
 */
public class VideoSliceSeekBarH extends View {

    public interface SeekBarListener {
        void onSliceChanged(int leftProgress, int rightProgress);
    }

    /**
     * These are the values selectedThumb takes between ACTION_DOWN and ACTION_UP or ACTION_CANCEL.
     */
    public static final int THUMB_NONE = 0;
    public static final int THUMB_LEFT = 1;
    public static final int THUMB_RIGHT = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Ten density-independent pixels converted once to pixels. It insets the track at both ends,
     * sizes the thumbs and sets half the stroke width.
     */
    private final float thumbRadius;
    private SeekBarListener listener;
    private int maxValue = 100;
    private int leftProgress;
    private int rightProgress;
    private int progressMinDiff;
    /**
     * -1 means no marker; onDraw draws the marker only for values of zero and above.
     */
    private int playPosition = -1;
    private int selectedThumb = THUMB_NONE;
    private boolean sliceBlocked;

    public VideoSliceSeekBarH(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setSeekBarChangeListener(SeekBarListener listener) {
        this.listener = listener;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * The setters store the value as given, with no clamping, unlike drags; each call still
     * redraws and notifies the listener.
     */
    public void setLeftProgress(int progress) {
        leftProgress = progress;
        notifySlice();
    }

    public void setRightProgress(int progress) {
        rightProgress = progress;
        notifySlice();
    }

    /**
     * There is no redraw here; the new gap applies from the next ACTION_MOVE.
     */
    public void setProgressMinDiff(int progressMinDiff) {
        this.progressMinDiff = progressMinDiff;
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public int getRightProgress() {
        return rightProgress;
    }

    /** THUMB_LEFT or THUMB_RIGHT while that thumb is dragged, else THUMB_NONE. */
    public int getSelectedThumb() {
        return selectedThumb;
    }

    public void setSliceBlocked(boolean sliceBlocked) {
        this.sliceBlocked = sliceBlocked;
    }

    public void updatePlayPosition(int position) {
        playPosition = position;
        invalidate();
    }

    public void hidePlayPosition() {
        playPosition = -1;
        invalidate();
    }

    private void notifySlice() {
        invalidate();
        if (listener != null) {
            listener.onSliceChanged(leftProgress, rightProgress);
        }
    }

    private float toX(int value) {
        // For example, with a width of 220 px and a radius of 10 px the track is 200 px, so value
        // 50 of max 100 lands at 10 + 200 * 50 / 100 = 110.
        return thumbRadius + (getWidth() - 2 * thumbRadius) * value / maxValue;
    }

    private int toValue(float x) {
        int value = Math.round((x - thumbRadius) * maxValue / (getWidth() - 2 * thumbRadius));
        // Rounds and clamps, so touches beyond the track ends give 0 or maxValue. With the numbers
        // above, x = 115 gives round(105 * 100 / 200) = 53, and x = 0 gives -5, which is clamped
        // to 0.
        return Math.max(0, Math.min(maxValue, value));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture unconsumed, and selectedThumb keeps whatever it held
        // before.
        if (sliceBlocked) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the nearer thumb; where both stand together, the one on the touch's side
                float toLeft = Math.abs(x - toX(leftProgress));
                float toRight = Math.abs(x - toX(rightProgress));
                // The nearer thumb wins. On a tie, x left of the left thumb picks the left one. So
                // with both thumbs at x 110, a touch at 100 drags left and a touch at 120 drags
                // right.
                selectedThumb = toLeft < toRight || (toLeft == toRight && x < toX(leftProgress))
                        ? THUMB_LEFT : THUMB_RIGHT;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selectedThumb == THUMB_LEFT) {
                    // The left thumb stops progressMinDiff below the right one, and the right
                    // thumb stops the same distance above the left one. Each step goes through the
                    // setter, so the listener hears every move.
                    setLeftProgress(Math.min(toValue(x), rightProgress - progressMinDiff));
                } else if (selectedThumb == THUMB_RIGHT) {
                    setRightProgress(Math.max(toValue(x), leftProgress + progressMinDiff));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedThumb = THUMB_NONE;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float left = toX(leftProgress);
        float right = toX(rightProgress);
        // The gray full track is drawn first so the accent slice and thumbs paint over it. The
        // white play marker spans the whole height last.
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.GRAY);
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
        paint.setColor(getContext().getColor(R.color.accent));
        canvas.drawLine(left, y, right, y, paint);
        canvas.drawCircle(left, y, thumbRadius, paint);
        canvas.drawCircle(right, y, thumbRadius, paint);
        if (playPosition >= 0) {
            paint.setColor(Color.WHITE);
            float play = toX(playPosition);
            canvas.drawLine(play, 0, play, getHeight(), paint);
        }
    }
}

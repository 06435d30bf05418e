/*
 * Draws a grey track with a blue span between two plain circular thumbs, and moves the thumb
 * nearer the touch to the closest tick, reporting both indices and their values as text. Only
 * setTickStart and setTickEnd set the range here: the XML attributes that MaterialRangeBar reads
 * in its constructor are ignored, and the thumbs carry no value labels.
 */
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stands in for com.appyvet.materialrangebar.RangeBar (MaterialRangeBar, not served by the
 * registries): a horizontal bar with ticks from tickStart to tickEnd and two thumbs that snap to
 * the ticks. Dragging a thumb reports both thumb indices (and their values as text) to the
 * listener; touch start and end are reported too.
 */
public class RangeBar extends View {

    /** Receives the thumbs' positions as they move. */
    public interface OnRangeBarChangeListener {
        void onTouchStarted(RangeBar rangeBar);

        void onTouchEnded(RangeBar rangeBar);

        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float tickStart = 0f;
    private float tickEnd = 5f;
    private int leftIndex = 0;
    private int rightIndex = 5;
    private boolean draggingLeft;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFD6D6D6);
        trackPaint.setStrokeWidth(4f * getResources().getDisplayMetrics().density);
        rangePaint.setColor(0xFF2F80ED);
        rangePaint.setStrokeWidth(4f * getResources().getDisplayMetrics().density);
        thumbPaint.setColor(0xFF2F80ED);
    }

    public void setTickStart(float tickStart) {
        this.tickStart = tickStart;
        leftIndex = 0;
        rightIndex = getTickCount() - 1;
        invalidate();
    }

    public void setTickEnd(float tickEnd) {
        this.tickEnd = tickEnd;
        leftIndex = 0;
        rightIndex = getTickCount() - 1;
        invalidate();
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    private int getTickCount() {
        return Math.max(1, Math.round(tickEnd - tickStart) + 1);
    }

    private float thumbRadius() {
        return 10f * getResources().getDisplayMetrics().density;
    }

    private float xOf(int index) {
        float left = getPaddingLeft() + thumbRadius();
        float right = getWidth() - getPaddingRight() - thumbRadius();
        int count = getTickCount();
        return count <= 1 ? left : left + (right - left) * index / (count - 1);
    }

    private int indexAt(float x) {
        int nearest = 0;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getTickCount(); i++) {
            float distance = Math.abs(xOf(i) - x);
            if (distance < best) {
                best = distance;
                nearest = i;
            }
        }
        return nearest;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius() * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        canvas.drawLine(xOf(0), y, xOf(getTickCount() - 1), y, trackPaint);
        canvas.drawLine(xOf(leftIndex), y, xOf(rightIndex), y, rangePaint);
        canvas.drawCircle(xOf(leftIndex), y, thumbRadius(), thumbPaint);
        canvas.drawCircle(xOf(rightIndex), y, thumbRadius(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int index = indexAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The thumb nearer to the touch is the one that moves.
                draggingLeft = Math.abs(xOf(leftIndex) - event.getX()) <= Math.abs(xOf(rightIndex) - event.getX());
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onTouchStarted(this);
                }
                moveThumb(index);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(index);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(index);
                if (listener != null) {
                    listener.onTouchEnded(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The thumb jumps from tick to tick on every down, move, up and cancel event, whereas in
     * MaterialRangeBar the pin follows the finger and snaps to a tick on release.
     */
    private void moveThumb(int index) {
        int newLeft = leftIndex;
        int newRight = rightIndex;
        if (draggingLeft) {
            newLeft = Math.min(index, rightIndex);
        } else {
            newRight = Math.max(index, leftIndex);
        }
        if (newLeft == leftIndex && newRight == rightIndex) {
            return;
        }
        leftIndex = newLeft;
        rightIndex = newRight;
        invalidate();
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex,
                    String.valueOf(Math.round(tickStart) + leftIndex), String.valueOf(Math.round(tickStart) + rightIndex));
        }
    }
}

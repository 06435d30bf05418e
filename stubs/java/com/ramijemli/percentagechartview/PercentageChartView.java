// Stand-in for com.ramijemli.percentagechartview.PercentageChartView (library
// com.ramijemli.percentagechartview, not served on Maven Central). Written from the app's calls
// only: it draws the progress as a ring (0-100 %) with the rounded percentage in its centre.
// The ring takes its colour from the AdaptiveColorProvider when one is set.
package com.ramijemli.percentagechartview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.ramijemli.percentagechartview.callback.AdaptiveColorProvider;

public class PercentageChartView extends View {

    private static final int DEFAULT_PROGRESS_COLOR = Color.rgb(0x3F, 0x7F, 0xE0);
    private static final int DEFAULT_BACKGROUND_COLOR = Color.rgb(0xE6, 0xE6, 0xE6);
    private static final long ANIMATION_DURATION = 400L;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();

    private AdaptiveColorProvider adaptiveColorProvider;
    private ValueAnimator animator;
    private float progress;

    public PercentageChartView(Context context) {
        this(context, null);
    }

    public PercentageChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are only handed to View. The library's own XML attributes (mode, colours,
     * progress and the like) are not read here, so every chart starts as this ring at 0 with these
     * colours.
     */
    public PercentageChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(DEFAULT_BACKGROUND_COLOR);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(DEFAULT_PROGRESS_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Sets the shown percentage, clamped to 0-100; with animate the ring runs from the current
     * value to the new one.
     */
    public void setProgress(float progress, boolean animate) {
        float target = Math.max(0f, Math.min(100f, progress));
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animate || target == this.progress) {
            applyProgress(target);
            return;
        }
        animator = ValueAnimator.ofFloat(this.progress, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> applyProgress((Float) animation.getAnimatedValue()));
        animator.start();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setAdaptiveColorProvider(AdaptiveColorProvider provider) {
        this.adaptiveColorProvider = provider;
        updateProgressColor();
        invalidate();
    }

    private void applyProgress(float value) {
        progress = value;
        updateProgressColor();
        invalidate();
    }

    /**
     * Only the progress colour is asked of the provider; the library's provider also supplies
     * background and text colours, which this stub does not consult.
     */
    private void updateProgressColor() {
        int color = adaptiveColorProvider != null ? adaptiveColorProvider.provideProgressColor(progress) : -1;
        progressPaint.setColor(color != -1 ? color : DEFAULT_PROGRESS_COLOR);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0f) {
            return;
        }
        float stroke = size * 0.1f;
        backgroundPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float radius = (size - stroke) / 2f;
        ringBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(ringBounds, 0f, 360f, false, backgroundPaint);
        if (progress > 0f) {
            canvas.drawArc(ringBounds, -90f, progress * 3.6f, false, progressPaint);
        }
        textPaint.setTextSize(size * 0.28f);
        float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(Math.round(progress) + "%", cx, textY, textPaint);
    }
}

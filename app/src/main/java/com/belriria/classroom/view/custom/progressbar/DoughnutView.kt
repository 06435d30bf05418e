package com.belriria.classroom.view.custom.progressbar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.belriria.classroom.R

/**
 * Ring chart of a student's words: the strong share (strongestPercent, 0..100) in green from the
 * top, clockwise, the weak rest in red; a grey ring when there are no words at all. The owner sets
 * strongestPercent and runs animator from the old to the new value; each animated value redraws
 * the ring up to that share.
 */
class DoughnutView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    /**
     * Target share of strong words, in percent.
     */
    var strongestPercent: Float = 0f

    /**
     * Share drawn right now, in percent; follows the animator.
     */
    private var drawnPercent: Float = 0f

    private var wordsCountIsNull: Boolean = false

    val animator: ValueAnimator = ValueAnimator().apply {
        addUpdateListener {
            drawnPercent = it.animatedValue as Float
            invalidate()
        }
    }

    private val strongPaint = ringPaint(R.color.colorGreen)
    private val weakPaint = ringPaint(R.color.colorRed)
    private val emptyPaint = ringPaint(R.color.colorLightGray)
    private val bounds = RectF()

    private fun ringPaint(colorRes: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.BUTT
        color = ContextCompat.getColor(context, colorRes)
    }

    /**
     * Stops a running animation and empties the ring.
     */
    fun resetChart() {
        animator.cancel()
        drawnPercent = 0f
        invalidate()
    }

    /**
     * true draws the grey ring (no words), false the strong/weak ring.
     */
    fun setWordsCountIsNull(isNull: Boolean) {
        wordsCountIsNull = isNull
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        // The ring is a tenth of the chart's size wide.
        val stroke = size / 10f
        listOf(strongPaint, weakPaint, emptyPaint).forEach { it.strokeWidth = stroke }
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f + stroke / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f + stroke / 2f
        bounds.set(left, top, left + size - stroke, top + size - stroke)

        if (wordsCountIsNull) {
            canvas.drawArc(bounds, 0f, 360f, false, emptyPaint)
            return
        }
        val strongSweep = drawnPercent.coerceIn(0f, 100f) * 3.6f
        canvas.drawArc(bounds, -90f + strongSweep, 360f - strongSweep, false, weakPaint)
        if (strongSweep > 0f) {
            canvas.drawArc(bounds, -90f, strongSweep, false, strongPaint)
        }
    }
}

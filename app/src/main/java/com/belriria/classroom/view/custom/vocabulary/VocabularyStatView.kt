/*
 * Shows a vocabulary summary: counts of strong and weak words, a doughnut chart of the strong-word
 * share, and a shimmer placeholder while loading. Both updateWordCounts and setWordsData first
 * store the strong-word percentage and tell the chart whether the total is zero. They then animate
 * the chart, write the total into the label and fill in both counts. setWordsData also attaches
 * the click listeners, while updateWordCounts leaves any existing listeners in place.
 * animateDoughnutChart reads strongWordsPercent, so that field must be set before it runs.
 */
package com.belriria.classroom.view.custom.vocabulary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.progressbar.DoughnutView

class VocabularyStatView : ConstraintLayout {

    /**
     * Share of strong words in the range 0 to 100, kept between calls so animateDoughnutChart can
     * read it.
     */
    private var strongWordsPercent: Float = 0f

    /**
     * Only the XML-inflation constructor exists; it inflates the layout directly into this view,
     * so every findViewById below searches that layout.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.vocabulary_custom_view, this)
    }

    fun animateDoughnutChart() {
        // This block sets strongestPercent to 0, so the next block reads 0 as the previous value
        // and the animation always starts from an empty chart.
        findViewById<DoughnutView>(R.id.doughnutChart)?.also {
            it.resetChart()
            it.strongestPercent = 0f
        }
        // Animates the chart from its previous value to the new strong words percentage
        findViewById<DoughnutView>(R.id.doughnutChart)?.also {
            val previousPercent = it.strongestPercent
            it.strongestPercent = strongWordsPercent
            // The animator runs from 0 to the stored percentage over 1.5 seconds, for example from
            // 0 to 75 when 3 of 4 words are strong.
            it.animator.setFloatValues(previousPercent, it.strongestPercent)
            it.animator.setDuration(1500L)
            it.animator.start()
        }
    }

    fun updateWordCounts(strongWordsCount: Int, weakWordsCount: Int) {
        val wordsCount = strongWordsCount + weakWordsCount
        // A zero total is handled apart because the float division below would give NaN, not a
        // number the chart can draw.
        if (wordsCount == 0) {
            strongWordsPercent = 0f
            findViewById<DoughnutView>(R.id.doughnutChart)?.setWordsCountIsNull(true)
        } else {
            // Converting to Float avoids integer division, for example 3 strong and 1 weak gives 3
            // / 4.0 * 100 = 75.
            strongWordsPercent = strongWordsCount / wordsCount.toFloat() * 100
            findViewById<DoughnutView>(R.id.doughnutChart)?.setWordsCountIsNull(false)
        }
        animateDoughnutChart()
        setDoughnutChartLabel(wordsCount)
        // Passing null listeners only updates the numbers and keeps whatever click handlers are
        // already set.
        setStrongWordsCount(strongWordsCount, null)
        setWeakWordsCount(weakWordsCount, null)
    }


    private fun setDoughnutChartLabel(wordsCount: Int) {
        findViewById<TextView>(R.id.doughnutChartValue)?.text = wordsCount.toString()
    }

    fun setWordsData(
        strongWordsCount: Int,
        weakWordsCount: Int,
        actionForStrongWordsButton: OnClickListener,
        actionForWeakWordsButton: OnClickListener
    ) {
        // Same calculation as updateWordCounts; only the listeners passed at the end differ.
        val wordsCount = strongWordsCount + weakWordsCount
        if (wordsCount == 0) {
            strongWordsPercent = 0f
            findViewById<DoughnutView>(R.id.doughnutChart)?.setWordsCountIsNull(true)
        } else {
            strongWordsPercent = strongWordsCount / wordsCount.toFloat() * 100
            findViewById<DoughnutView>(R.id.doughnutChart)?.setWordsCountIsNull(false)
        }
        animateDoughnutChart()
        setDoughnutChartLabel(wordsCount)
        setStrongWordsCount(strongWordsCount, actionForStrongWordsButton)
        setWeakWordsCount(weakWordsCount, actionForWeakWordsButton)
    }

    fun setStrongWordsCount(count: Int, listener: OnClickListener?) {
        findViewById<TextView>(R.id.strongWordsCount)?.text = count.toString()
        // With a null listener setOnClickListener is skipped, so an earlier listener stays
        // attached.
        listener?.let { findViewById<ConstraintLayout>(R.id.strongWordsContainer)?.setOnClickListener(it) }
    }

    fun setWeakWordsCount(count: Int, listener: OnClickListener?) {
        findViewById<TextView>(R.id.weakWordsCount)?.text = count.toString()
        listener?.let { findViewById<ConstraintLayout>(R.id.weakWordsContainer)?.setOnClickListener(it) }
    }


    /**
     * Exactly one of the shimmer placeholder and the content container is shown; the hidden one
     * uses GONE, so it takes no space.
     */
    fun setLoadingStateVisibility(isVisible: Boolean) {
        if (isVisible) {
            findViewById<ShimmerFrameLayout>(R.id.loadingContainer)?.visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.contentContainer)?.visibility = View.GONE
        } else {
            findViewById<ShimmerFrameLayout>(R.id.loadingContainer)?.visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.contentContainer)?.visibility = View.VISIBLE
        }
    }

}

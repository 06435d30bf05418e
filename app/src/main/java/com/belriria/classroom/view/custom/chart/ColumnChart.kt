/*
 * Draws a bar chart of up to five columns inflated from column_chart, scaled against maxValue.
 * Callers set maxValue and either usages or xAxisLabels before layout. The layout listener
 * registered in init waits for the first column to get a height, stores it as maxColumnHeight,
 * then sizes and shows each column through computeColumnHeight and fills the x-axis labels.
 * formatAxisLabel turns maxValue into three tick texts. setLoadingStateVisibility swaps a shimmer
 * placeholder for the content.
 */
package com.belriria.classroom.view.custom.chart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ids.ViewIds
import com.facebook.shimmer.ShimmerFrameLayout
import com.belriria.classroom.R
import com.belriria.network.entities.Usage
import kotlin.math.roundToInt

class ColumnChart @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?= null) : FrameLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.column_chart, this)
        // The getter builds a new listener on each read, so the instance registered here is the
        // one that later removes itself through this.
        findViewById<FrameLayout>(ViewIds.firstColumn)?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListenerForMaxValueColumn)
    }

    @JvmField
    var maxColumnHeight = 0
    @JvmField
    var maxValue = 0
    @JvmField
    var xAxisLabels: List<String> = emptyList()
    /**
     * When non-null, its first five entries drive both the columns and the x labels and
     * xAxisLabels is ignored; entries past index 4 are dropped.
     */
    @JvmField
    var usages: List<Usage>? = null

    fun computeColumnHeight(value: Int): Int {
        // With maxValue 0 the float division gives NaN or infinity, and roundToInt throws on NaN,
        // so every column gets height 0 instead.
        if (maxValue == 0) return 0
        // Example: maxValue 120, maxColumnHeight 300 and value 40 give 40 / 120 * 300 = 100
        // pixels.
        return ((value.toFloat()/ maxValue) * maxColumnHeight).roundToInt()
    }

    /**
     * Index 0 is the whole of maxValue, and indexes 1 and 2 are 0.66 and 0.33 of it. Minutes show
     * no decimals and hours show two. Example: maxValue 7200 in hours gives 2.00, 1.32 and 0.66,
     * and in minutes gives 120, 79 and 40. String.format follows the default locale for the
     * decimal separator.
     */
    fun formatAxisLabel(labelIndex: Int, inMinutes: Boolean): String {
        val timeInSeconds = if(inMinutes) 60f else 3600f
        val format = if(inMinutes) "%.0f" else "%.2f"
        return when(labelIndex){
            2 -> String.format(format, (maxValue/timeInSeconds) * 0.33)
            1 -> String.format(format, (maxValue/timeInSeconds) * 0.66)
            0 -> String.format(format, (maxValue/timeInSeconds) )
            else -> ""
        }
    }

    // Sizes the columns once the first column has a height, then unregisters itself
    val onGlobalLayoutListenerForMaxValueColumn: ViewTreeObserver.OnGlobalLayoutListener
        get() = object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // While the first column still measures 0, this retries on every layout pass. The
                // listener is removed only on the pass after a height is stored.
                if(maxColumnHeight == 0) {
                    maxColumnHeight = findViewById<FrameLayout>(ViewIds.firstColumn)?.height?: 0

                    // forEachIndexed returns Unit, so the elvis branch runs only when usages is
                    // null, setting labels and leaving the columns untouched.
                    usages?.forEachIndexed{ index, usage ->
                        when(index){
                            0 -> {
                                findViewById<TextView>(ViewIds.xAxisFirstLabel)?.text = usage.date
                                val params = findViewById<FrameLayout>(ViewIds.firstColumn)?.layoutParams
                                params?.height = computeColumnHeight(usage.value)
                                // The params are assigned back so that the new height is laid out.
                                findViewById<FrameLayout>(ViewIds.firstColumn)?.layoutParams = params
                                findViewById<FrameLayout>(ViewIds.firstColumn)?.visibility = VISIBLE
                            }
                            1 -> {
                                findViewById<TextView>(ViewIds.xAxisSecondLabel)?.text = usage.date
                                val params = findViewById<FrameLayout>(ViewIds.secondColumn)?.layoutParams
                                params?.height = computeColumnHeight(usage.value)
                                findViewById<FrameLayout>(ViewIds.secondColumn)?.layoutParams = params
                                findViewById<FrameLayout>(ViewIds.secondColumn)?.visibility = VISIBLE
                            }
                            2 -> {
                                findViewById<TextView>(ViewIds.xAxisThirdLabel)?.text = usage.date
                                val params = findViewById<FrameLayout>(ViewIds.thirdColumn)?.layoutParams
                                params?.height = computeColumnHeight(usage.value)
                                findViewById<FrameLayout>(ViewIds.thirdColumn)?.layoutParams = params
                                findViewById<FrameLayout>(ViewIds.thirdColumn)?.visibility = VISIBLE
                            }
                            3 -> {
                                findViewById<TextView>(ViewIds.xAxisFourthLabel)?.text = usage.date
                                val params = findViewById<FrameLayout>(ViewIds.fourthColumn)?.layoutParams
                                params?.height = computeColumnHeight(usage.value)
                                findViewById<FrameLayout>(ViewIds.fourthColumn)?.layoutParams = params
                                findViewById<FrameLayout>(ViewIds.fourthColumn)?.visibility = VISIBLE
                            }
                            4 -> {
                                findViewById<TextView>(ViewIds.xAxisFifthLabel)?.text = usage.date
                                val params = findViewById<FrameLayout>(ViewIds.fifthColumn)?.layoutParams
                                params?.height = computeColumnHeight(usage.value)
                                findViewById<FrameLayout>(ViewIds.fifthColumn)?.layoutParams = params
                                findViewById<FrameLayout>(ViewIds.fifthColumn)?.visibility = VISIBLE
                            }
                        }
                    }?: xAxisLabels.forEachIndexed{ index, tag ->
                        when(index){
                            0 -> {
                                findViewById<TextView>(ViewIds.xAxisFirstLabel)?.text = tag
                            }
                            1 -> {
                                findViewById<TextView>(ViewIds.xAxisSecondLabel)?.text = tag
                            }
                            2 -> {
                                findViewById<TextView>(ViewIds.xAxisThirdLabel)?.text = tag
                            }
                            3 -> {
                                findViewById<TextView>(ViewIds.xAxisFourthLabel)?.text = tag
                            }
                            4 -> {
                                findViewById<TextView>(ViewIds.xAxisFifthLabel)?.text = tag
                            }
                        }
                    }

                } else findViewById<FrameLayout>(ViewIds.firstColumn)?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        }

    private var viewCache: HashMap<Int, View>? = null

    // Looks up child views by id, caching each view found.
    fun findCachedViewById(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        // Only views that are found get stored, so an absent id is searched again on every call.
        return cache[id] ?: findViewById<View>(id)?.also { cache[id] = it }
    }

    fun setLoadingStateVisibility(isVisible: Boolean){
        // Shows one of the shimmer placeholder and the content container and hides the other.
        if(isVisible) {
            findViewById<ShimmerFrameLayout>(ViewIds.loadingContainer)?.visibility = VISIBLE
            findViewById<ConstraintLayout>(ViewIds.contentContainer)?.visibility = GONE
        }
        else{
            findViewById<ShimmerFrameLayout>(ViewIds.loadingContainer)?.visibility = GONE
            findViewById<ConstraintLayout>(ViewIds.contentContainer)?.visibility = VISIBLE
        }
    }

}

/*
 * Shows a student's result as a percentage chart along with its solution date. bindResult turns
 * the StudentResult into a 0–100 value and a date string, then passes them to setResultProgress
 * and setSolutionDate. The chart colors itself through adaptiveColorProvider, and a zero or
 * missing result switches to a placeholder.
 */
package com.belriria.classroom.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.text2.DateFormatter
import com.belriria.classroom.R
import com.belriria.network.entities.StudentResult
import com.ramijemli.percentagechartview.callback.AdaptiveColorProvider as b
import kotlinx.android.synthetic.main.progress_bar_with_description.view.*
import kotlin.math.roundToInt

class ProgressBarWithDescription(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    init {
        LayoutInflater.from(context).inflate(R.layout.progress_bar_with_description, this)
    }

    fun bindResult(result: StudentResult?, largeSize: Boolean = false) {
        resultProgress?.setAdaptiveColorProvider(this.adaptiveColorProvider)
        // The result is a fraction scaled to percent, so 0.75 becomes 75f. A null result inside a
        // present StudentResult gives 0f, and a null StudentResult gives null and a placeholder
        // date.
        val progress = result?.let {
            val date = it.solutionDate
            it.solutionTime?.roundToInt()
            setSolutionDate(date)

            (it.result?.toFloat() ?: 0f).times(100)
        } ?: run {
            setSolutionDate(null)
            null
        }

        setResultProgress(progress)
    }

    private val adaptiveColorProvider: b
        get() = object : b {
            // Thresholds: 80 and above is green, 50 up to 80 is orange, and below 50 is red; for
            // example, 75 is orange.
            override fun provideProgressColor(progress: Float): Int {
                return when {
                    progress >= 80f -> {
                        ContextCompat.getColor(context, R.color.colorGreen)
                    }
                    progress < 80f && progress >= 50f -> {
                        ContextCompat.getColor(context, R.color.colorOrange)
                    }
                    else -> {
                        ContextCompat.getColor(context, R.color.colorRed)
                    }
                }
            }
        }

    private fun setResultProgress(progress: Float?) {
        // Zero is treated like no result: the chart goes to 0, the progressIsNull view is shown
        // and the chart text turns white.
        if (progress != null && progress != 0f) {
            resultProgress?.setProgress(progress, true)
            progressIsNull?.visibility = View.GONE
            resultProgress?.setTextColor(ContextCompat.getColor(context, R.color.colorBlackGray))
        } else {
            resultProgress?.setProgress(0f, true)
            progressIsNull?.visibility = View.VISIBLE
            resultProgress?.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
        }
    }

    fun setSolutionDate(date: String?) {
        // The date string goes to DateFormatter with the pattern MMM dd HH:mm; a null date shows
        // the duration_value_is_null string instead.
        date?.let {
            val formattedDate = DateFormatter.formatDate("MMM dd HH:mm", it)
            this.date?.text = formattedDate
        } ?: run {
            this.date?.text = context.getString(R.string.duration_value_is_null)
        }
    }
}

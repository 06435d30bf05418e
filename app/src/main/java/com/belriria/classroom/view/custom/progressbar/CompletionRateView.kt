/*
 * Shows an assignment's completion: a progress bar filled from a rate fraction, a
 * completed-of-total student count and, when a deadline string is given, the formatted deadline
 * plus a green or red status dot depending on whether that deadline lies in the future. The layout
 * is inflated into the view at construction, and bind fills it after restyling both text views. A
 * static helper lets callers pick the default text style through a bit mask.
 */
package com.belriria.classroom.view.custom.progressbar

import androidx.core.widget.TextViewCompat
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StyleRes
import app.resources.ids.ViewIds
import app.ui.text2.DateFormatter
import app.ui.text2.FutureDateChecker
import com.belriria.classroom.R
import com.belriria.network.entities.CompletionRate
import kotlin.math.roundToInt
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class CompletionRateView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    init {
        LayoutInflater.from(context).inflate(R.layout.completion_rate_layout, this)
    }

    fun bind(rate: CompletionRate?, deadline: String?, @StyleRes textStyle: Int = R.style.RobotoMedium12BlackGray) {
        setTextStyle(textStyle)
        findViewById<ProgressBar>(ViewIds.completionRateValue)?.run {
            // The fraction is scaled to whole percent, e.g. 0.456 becomes 45.6 and rounds to 46; a
            // null rate gives 0.
            progress = ((rate?.percent ?: 0f) * 100f).roundToInt()
        }
        findViewById<TextView>(ViewIds.studentCount)?.run {
            // With no rate the count reads 0 of 1.
            text = context.getString(R.string.student_count, rate?.completed ?: 0, rate?.count ?: 1)
        }

        // With a null deadline the deadline text and status icon keep whatever an earlier bind
        // set.
        if (deadline != null) {
            findViewById<TextView>(ViewIds.deadlineValue)?.run {
                val date = DateFormatter.parseDate(deadline)
                val format: DateFormat = SimpleDateFormat("MMM dd, HH:mm", Locale.getDefault())
                // If the string cannot be parsed, an empty string is put into the deadline text.
                text = resources.getString(R.string.assignment_deadline, date?.let { format.format(it) } ?: "")
            }
            val isInFuture = FutureDateChecker.isInFuture(deadline)
            findViewById<ImageView>(ViewIds.statusIcon)?.let {
                if (isInFuture) {
                    it.setImageResource(R.drawable.ic_green_circle)
                } else {
                    it.setImageResource(R.drawable.ic_red_circle)
                }
            }
        }
    }

    private fun setTextStyle(@StyleRes textStyle: Int) {
        TextViewCompat.setTextAppearance(findViewById<TextView>(ViewIds.studentCount), textStyle)
        TextViewCompat.setTextAppearance(findViewById<TextView>(ViewIds.deadlineValue), textStyle)
    }


    companion object {
        /**
         * bind with the default text style when bit 4 of mask is set, for Java callers.
         */
        @JvmStatic
        fun `bind$default`(view: CompletionRateView, rate: CompletionRate?, deadline: String?, @StyleRes textStyle: Int, mask: Int) {
            view.bind(rate, deadline, if (mask and 4 != 0) R.style.RobotoMedium12BlackGray else textStyle)
        }
    }
}

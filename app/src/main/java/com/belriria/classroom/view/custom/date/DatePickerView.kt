/*
 * A form field that shows a title plus a date and a time, backed by one selectedDate. setUp parses
 * the incoming date string into selectedDate, stores the two callbacks, writes the initial texts,
 * and hands this view to click listeners on the date and time containers. datePickerListener and
 * hourSelectedCallback merge the picked fields into selectedDate and replace any non-future result
 * with the next full hour. They then store the result, pass it to the matching callback and
 * refresh the visible texts. setUp must run first, because both callbacks are lateinit.
 */
package com.belriria.classroom.view.custom.date

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ids.ViewIds
import app.dialog.listener.DatePickerClickListener
import app.dialog.listener.TimePickerClickListener
import app.ui.text2.DateFormatter
import app.ui.text2.FutureDateChecker
import app.ui.text2.formatDateValue
import app.ui.text2.isInFuture
import app.ui.text2.reformat
import com.belriria.classroom.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DatePickerView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    /**
     * Captured once at construction and used only as the fallback "now" in setDate and setTime.
     * The shown value therefore reflects creation time, not display time.
     */
    private val calendar = Calendar.getInstance()

    @JvmField
    var selectedDate: Date? = null
    /**
     * Written only by hourSelectedCallback; nothing in this class reads it.
     */
    @JvmField
    var amPm: Boolean? = null

    /**
     * The pattern gives the year, the full month name in the default locale and a two-digit day.
     */
    private val dateFormat = SimpleDateFormat("yyyy. MMMM dd", Locale.getDefault())
    private val timeFormat = SimpleDateFormat("hh:mm", Locale.getDefault())

    /**
     * Because these are lateinit, a pick delivered before setUp throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var datePickedCallback: (Date) -> Unit
    private lateinit var timePickedCallback: (Date) -> Unit

    init {
        LayoutInflater.from(context).inflate(R.layout.date_picker_view, this)
    }

    fun setUp(
        titleValue: String,
        dateString: String?,
        timeString: String?,
        datePickedCallback: (Date) -> Unit,
        timePickedCallback: (Date) -> Unit
    ) {
        dateString?.let {
            // The input pattern's Z expects a numeric zone offset. setDate and setTime instead
            // reformat the same string to one ending in a literal 'Z'.
            selectedDate = DateFormatter.formatter.parseDate(it, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        }

        this.datePickedCallback = datePickedCallback
        this.timePickedCallback = timePickedCallback
        setTitle(titleValue)
        setDate(dateString)
        setTime(timeString)

        findViewById<ConstraintLayout>(ViewIds.dateContainer)?.let {
            it.setOnClickListener(DatePickerClickListener(this))
        }

        findViewById<ConstraintLayout>(ViewIds.timeContainer)?.let {
            it.setOnClickListener(TimePickerClickListener(this))
        }
    }

    // A picked date that is not in the future falls back to the next full hour from now.
    val datePickerListener: DatePickerDialog.OnDateSetListener
    get() = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        val dateErrorFreeSelection: Date

        // The calendar starts at now and is then overlaid with selectedDate, so the previous hour
        // and minute survive while year, month and day are replaced. The month is zero-based, as
        // DatePickerDialog delivers it.
        Calendar.getInstance().apply {
            selectedDate?.let {
                time = it
            }
            set(year, month, dayOfMonth)
            val selectedTime = time
            val isFuture = FutureDateChecker.checker.isInFuture(time = selectedTime)

            if (isFuture) {
                dateErrorFreeSelection = selectedTime
            } else {
                // The fallback is the current hour plus one, minute 0, with seconds and
                // milliseconds left as now. For example, 14:37 becomes 15:00. Calendar is lenient
                // by default, so hour 24 rolls over to 00:00 of the next day.
                Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, get(Calendar.HOUR_OF_DAY) + 1)
                    set(Calendar.MINUTE, 0)

                    // Only the fallback path rewrites the time text, because a valid date pick
                    // keeps the earlier time.
                    findViewById<TextView>(ViewIds.time)?.let {
                        it.text = DateFormatter.formatter.formatDate(this.time, "HH:mm")
                    }

                    dateErrorFreeSelection = this.time
                }
            }

            selectedDate = dateErrorFreeSelection
            datePickedCallback.invoke(dateErrorFreeSelection)
            findViewById<TextView>(ViewIds.date)?.let { it.text = dateFormat.format(dateErrorFreeSelection) }
        }
    }

    // A picked time that is not in the future falls back to the next full hour from now.
    val hourSelectedCallback: (Int, Int, Boolean?) -> Unit
    get() =
        { hour, min, amPm ->
            this.amPm = amPm
            val dateErrorFreeSelection: Date

            Calendar.getInstance().apply {
                // Keeps the previous selection's date and seconds, replacing only hour and minute.
                // Without a selection, the base is today at the current seconds.
                selectedDate?.let { time = it }
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, min)

                val selectedTime = time
                val isFuture = FutureDateChecker.checker.isInFuture(time = selectedTime)

                if (isFuture) {
                    dateErrorFreeSelection = selectedTime
                } else {
                    Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, get(Calendar.HOUR_OF_DAY) + 1)
                        set(Calendar.MINUTE, 0)

                        dateErrorFreeSelection = this.time
                    }
                }

                selectedDate = dateErrorFreeSelection
                timePickedCallback.invoke(dateErrorFreeSelection)
                // Both texts are refreshed because the fallback can move the day, for example past
                // midnight.
                findViewById<TextView>(ViewIds.date)?.let { it.text = dateFormat.format(dateErrorFreeSelection) }
                findViewById<TextView>(ViewIds.time)?.let {
                    it.text = DateFormatter.formatter.formatDate(dateErrorFreeSelection, "HH:mm")
                }
            }
        }

    private fun setTitle(value: String) {
        findViewById<TextView>(ViewIds.title)?.let { it.text = value }
    }

    /**
     * A null value shows the construction-time date from calendar instead.
     */
    private fun setDate(value: String?) {
        value?.let { date ->
            val reformatedDate = DateFormatter.formatter.reformat(
                value = date,
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                outputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )

            findViewById<TextView>(ViewIds.date)?.let {
                it.text = DateFormatter.formatter.formatDateValue(
                    format = "yyyy. MMMM dd",
                    dateValue = reformatedDate
                )
            }
        }

        // Runs only for a null value; a non-null value was handled by the let block above.
        value ?: run {
            findViewById<TextView>(ViewIds.date)?.let {
                it.text = dateFormat.format(calendar.time)
            }
        }
    }

    private fun setTime(value: String?) {
        value?.let { date ->
            val reformatedDate = DateFormatter.formatter.reformat(
                value = date,
                inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                outputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            )

            findViewById<TextView>(ViewIds.time)?.let {
                it.text = DateFormatter.formatter.formatDateValue(
                    format = "HH:mm",
                    dateValue = reformatedDate
                )
            }
        } ?: run {
            // Shows the construction-time clock in 24-hour form when no time string was given.
            findViewById<TextView>(ViewIds.time)?.let {
                it.text = DateFormatter.formatter.formatDate(calendar.time, "HH:mm")
            }
        }
    }
}

/*
 * Builds a dialog for picking a whole hour, with an AM/PM column in 12-hour mode, and pre-selects
 * the hour passed in. All setup runs in the init block. It inflates the layout and hands this
 * instance to the cancel and OK listeners. It then fills the hour picker with "HH:00" labels,
 * turns selectedHour into a picker index, sets the AM/PM column from isPm and sizes the window.
 * The listeners receive this object, so they can reach its public fields such as dialog,
 * dialogView and amPmOptions.
 */
package app.dialog.listener

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources.ids.ViewIds
import com.belriria.classroom.R
import kotlin.math.roundToInt

/**
 * A null is24Hour is treated as 24-hour mode throughout init, because only an explicit false
 * selects the 12-hour list and shows the AM/PM column.
 */
class TimePickerDialog(
    var context: Context,
    var selectedHour: Int,
    @JvmField var hourSelectedCallback: (Int, Int, Boolean?) -> Unit,
    @JvmField var is24Hour: Boolean?,
    var isPm: Boolean?
) {
    /**
     * Empty in 24-hour mode. In 12-hour mode it becomes ["AM", "PM"], in the same order as the
     * amPmPicker indices 0 and 1.
     */
    @JvmField var amPmOptions: List<String> = listOf()
    @JvmField val dialog: Dialog = Dialog(context)
    lateinit var dialogView: View

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        val window = dialog.window

        // Inflated without a parent, so the dialog's width and height come from the setLayout call
        // at the end of init.
        dialogView = LayoutInflater.from(context).inflate(R.layout.time_picker_dialog, null, false)
        dialogView.findViewById<TextView>(ViewIds.cancelButton)?.setOnClickListener(DismissClickListener(this))
        dialogView.findViewById<TextView>(ViewIds.okButton)?.setOnClickListener(TimeConfirmClickListener(this))

        var options = ArrayList<String>()
        // The range is 1..12 hours in 12-hour mode, or 1..24 otherwise.
        val entitledHours: IntRange = 1..if (is24Hour == false) {
            12
        } else {
            24
        }
        for (i in entitledHours) {
            // Label index i-1 always holds hour i. For example, 9 becomes "09:00" and 24 becomes
            // "00:00", so the 24-hour list runs 01:00 through 23:00 and ends with 00:00.
            val option = when {
                i < 10 -> "0$i:00"
                i == 24 -> "00:00"
                else -> "$i:00"
            }
            options.add(option)
        }

        // The range 0..size-1 (11 or 23) matches the label count, as NumberPicker expects when
        // displayedValues is set.
        dialogView.findViewById<NumberPicker>(ViewIds.hourPicker)?.maxValue = options.size - 1
        dialogView.findViewById<NumberPicker>(ViewIds.hourPicker)?.minValue = 0
        // Keeps the picker's inner text field from taking focus, so the value is chosen by
        // scrolling instead of typing.
        dialogView.findViewById<NumberPicker>(ViewIds.hourPicker)?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        dialogView.findViewById<NumberPicker>(ViewIds.hourPicker)?.displayedValues = options.toTypedArray()

        // Maps the selected hour to an index of the displayed hour list
        val value = when {
            // In 24-hour mode the index is selectedHour-1, so 13 maps to index 12, which is
            // "13:00".
            is24Hour != false -> {
                selectedHour - 1
            }
            // In 12-hour mode, midnight (0) maps to index 11, which is "12:00".
            selectedHour == 0 -> {
                11
            }
            // Hours 1..12 map to index hour-1, so noon (12) also shows "12:00".
            selectedHour in 1..12 -> {
                selectedHour - 1
            }
            else -> {
                // Hours 13..23 map to index hour-13, so 15 maps to index 2, which is "03:00".
                selectedHour - 13
            }
        }

        dialogView.findViewById<NumberPicker>(ViewIds.hourPicker)?.value = value

        if (is24Hour == false) {
            dialogView.findViewById<NumberPicker>(ViewIds.amPmPicker)?.visibility = View.VISIBLE
            val tempView = arrayOf("AM", "PM")
            dialogView.findViewById<NumberPicker>(ViewIds.amPmPicker)?.maxValue = 1
            dialogView.findViewById<NumberPicker>(ViewIds.amPmPicker)?.minValue = 0
            amPmOptions = tempView.toList()
            dialogView.findViewById<NumberPicker>(ViewIds.amPmPicker)?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            dialogView.findViewById<NumberPicker>(ViewIds.amPmPicker)?.displayedValues = tempView
            // The AM/PM column follows isPm, not selectedHour. A null isPm selects AM.
            when {
                isPm == true -> dialogView.findViewById<NumberPicker>(ViewIds.amPmPicker)?.value = 1
                isPm == false -> dialogView.findViewById<NumberPicker>(ViewIds.amPmPicker)?.value = 0
                else -> dialogView.findViewById<NumberPicker>(ViewIds.amPmPicker)?.value = 0
            }
        } else {
            // GONE removes the column from the layout entirely instead of leaving an empty gap.
            dialogView.findViewById<NumberPicker>(ViewIds.amPmPicker)?.visibility = View.GONE
        }

        dialog.setContentView(dialogView)
        val dm = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        display.getMetrics(dm)
        // The width is 60% of the display width, for example 1080 px gives 648 px. The height
        // wraps the content.
        window?.setLayout((dm.widthPixels * .6).roundToInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Replaces the default window background with the app's dialog drawable.
        window?.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.dialog_base_background))
    }
}

/*
 * Opens the hour picker dialog for a date view when clicked, seeded with the hour of its selected
 * date or the current hour, and passes it the view's hour callback and amPm value.
 */
package app.dialog.listener;

import android.content.Context;
import android.view.View;

import com.belriria.classroom.view.custom.date.DatePickerView;

import java.util.Calendar;
import java.util.Date;

public final class TimePickerClickListener implements android.view.View.OnClickListener {
    public final DatePickerView $view;

    @Override
    public final void onClick(View view) {
        Calendar instance = Calendar.getInstance();
        Date selectedDate = this.$view.selectedDate;
        if (selectedDate != null) {
            instance.setTime(selectedDate);
        }
        Context context = this.$view.getContext();
        // Calendar field 11 is the hour of day, 0 to 23.
        new TimePickerDialog(context, instance.get(11), this.$view.getHourSelectedCallback(), Boolean.valueOf(true), this.$view.amPm).dialog.show();
    }

    public TimePickerClickListener(DatePickerView datePickerView) {
        this.$view = datePickerView;
    }
}

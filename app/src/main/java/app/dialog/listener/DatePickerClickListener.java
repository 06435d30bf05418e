/*
 * Opens a date picker for a date view when clicked, starting on the view's selected date or today,
 * and hands the chosen date to the view's own listener.
 */
package app.dialog.listener;

import android.app.DatePickerDialog;
import android.view.View;

import com.belriria.classroom.R;
import com.belriria.classroom.view.custom.date.DatePickerView;

import java.util.Calendar;
import java.util.Date;

public final class DatePickerClickListener implements android.view.View.OnClickListener {
    public final DatePickerView $view;

    @Override
    public final void onClick(View view) {
        Calendar instance = Calendar.getInstance();
        Date selectedDate = this.$view.selectedDate;
        if (selectedDate != null) {
            instance.setTime(selectedDate);
        }
        // Calendar fields 1, 2 and 5 are year, zero-based month and day of month, the form
        // DatePickerDialog expects.
        new DatePickerDialog(this.$view.getContext(), R.style.DatePickerTheme, this.$view.getDatePickerListener(), instance.get(1), instance.get(2), instance.get(5)).show();
    }

    public DatePickerClickListener(DatePickerView datePickerView) {
        this.$view = datePickerView;
    }
}

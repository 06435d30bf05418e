/*
 * Reads the hour chosen in the time picker dialog, turns it into a 0 to 23 hour, reports it
 * through the dialog's callback with zero minutes, then closes the dialog.
 */
package app.dialog.listener;

import android.view.View;
import android.widget.NumberPicker;

import app.resources.ids.ViewIds;

import java.util.List;
import java.util.Objects;

public final class TimeConfirmClickListener implements android.view.View.OnClickListener {
    public final TimePickerDialog $dialog;

    @Override
    public final void onClick(View view) {
        View view2 = this.$dialog.dialogView;
        int value;
        NumberPicker numberPicker = (NumberPicker) view2.findViewById(ViewIds.hourPicker);
        Boolean bool = null;
        if (numberPicker != null) {
            value = numberPicker.getValue();
        } else {
            value = 0;
        }
        boolean z = true;
        // Picker values are zero-based, so value 0 means hour 1; a missing hour picker also gives
        // hour 1.
        value++;
        // In 12-hour mode the am/pm picker shifts the hour into 24-hour form.
        if (Objects.equals(this.$dialog.is24Hour, Boolean.FALSE)) {
            List arrayList = this.$dialog.amPmOptions;
            view2 = this.$dialog.dialogView;
            NumberPicker numberPicker2 = (NumberPicker) view2.findViewById(ViewIds.amPmPicker);
            // When the selected option matches, hours other than 12 gain 12 (picker 2 gives 3,
            // then 15) and the flag is false; otherwise hour 12 becomes 24.
            if (Objects.equals((String) arrayList.get(numberPicker2 != null ? numberPicker2.getValue() : 0), "")) {
                if (value != 12) {
                    value += 12;
                }
                z = false;
            } else if (value == 12) {
                value += 12;
            }
            bool = Boolean.valueOf(z);
        }
        // 24 folds to 0, so picker 23 in 24-hour mode gives 24 and then 0; unless is24Hour is
        // FALSE the third argument stays null.
        if (value == 24) {
            this.$dialog.hourSelectedCallback.invoke(Integer.valueOf(0), Integer.valueOf(0), bool);
        } else {
            this.$dialog.hourSelectedCallback.invoke(Integer.valueOf(value), Integer.valueOf(0), bool);
        }
        this.$dialog.dialog.dismiss();
    }

    public TimeConfirmClickListener(TimePickerDialog timePickerDialog) {
        this.$dialog = timePickerDialog;
    }
}

/*
 * Closes the time picker's dialog when clicked, without reporting any time back.
 */
package app.dialog.listener;

import android.view.View;

public final class DismissClickListener implements android.view.View.OnClickListener {
    public final TimePickerDialog $dialog;

    @Override
    public final void onClick(View view) {
        this.$dialog.dialog.dismiss();
    }

    public DismissClickListener(TimePickerDialog timePickerDialog) {
        this.$dialog = timePickerDialog;
    }
}

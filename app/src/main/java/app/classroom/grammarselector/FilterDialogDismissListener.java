/*
 * Closes the filter dialog on click after zeroing its initialRootHeight and topicSelectedCount, so
 * KeyboardLayoutListener records both heights afresh on its next layout pass.
 */
package app.classroom.grammarselector;

import android.view.View;

public final class FilterDialogDismissListener implements View.OnClickListener {
    public final FilterDialog dialog;

    public FilterDialogDismissListener(FilterDialog filterDialog) {
        this.dialog = filterDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.initialRootHeight = 0;
        this.dialog.topicSelectedCount = 0;
        this.dialog.dialog.dismiss();
    }
}

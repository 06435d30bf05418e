/*
 * Connects the level range bar to the dialog. Pin indices select entries from the dialog's
 * taskLevels to build the label, and the same indices become level entries for
 * taskLevelSelectedCallback.
 */
package app.classroom.grammarselector;

import android.widget.TextView;

import com.appyvet.materialrangebar.RangeBar;
import com.belriria.classroom.R;
import com.belriria.network.entities.search.SearchConfig;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import app.resources.ids.ViewIds;

/**
 * Updates the level range label and reports the selected levels when the pins move. Touch start
 * and end do nothing.
 */
public final class LevelRangeChangeListener implements RangeBar.OnRangeBarChangeListener {
    public final FilterDialog dialog;

    public LevelRangeChangeListener(FilterDialog filterDialog) {
        this.dialog = filterDialog;
    }

    @Override
    public void onTouchStarted(RangeBar rangeBar) {
    }

    @Override
    public void onTouchEnded(RangeBar rangeBar) {
    }

    @Override
    public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
        TextView textView = (TextView) this.dialog.getDialogView().findViewById(ViewIds.currentTaskLevelRange);
        if (textView != null) {
            // Pin indices are used directly as positions in taskLevels, and the pin value strings
            // are ignored.
            textView.setText(this.dialog.context.getResources().getString(R.string.current_task_level_range, this.dialog.taskLevels.get(leftPinIndex).getTitle(), this.dialog.taskLevels.get(rightPinIndex).getTitle()));
        }
        // One level entry per index in the selected range
        ArrayList list = new ArrayList();
        // Each entry's first field is the index as a string, and the other two fields are null.
        // For example, pins 2 and 4 give the entries "2", "3" and "4". If the left index exceeds
        // the right, the list is empty and the callback still fires.
        if (leftPinIndex <= rightPinIndex) {
            while (true) {
                list.add(new SearchConfig(String.valueOf(leftPinIndex), null, null));
                if (leftPinIndex == rightPinIndex) {
                    break;
                }
                leftPinIndex++;
            }
        }
        ((Function1) this.dialog.taskLevelSelectedCallback).invoke(list);
    }
}

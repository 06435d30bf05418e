/*
 * Clears the topic selection when the topic reset button is tapped. It greys out and disables the
 * button, notifies taskTopicClearCallback, unselects every item in the topic adapter, rebinds the
 * adapter and zeroes selectedLevelCount, which is the counter TopicSelectionHandler uses to enable
 * this button.
 */
package app.classroom.grammarselector;

import androidx.core.widget.TextViewCompat;
import android.view.View;
import android.widget.TextView;

import app.resources.ids.ViewIds;

import com.belriria.classroom.R;
import com.belriria.network.entities.search.SearchConfig;

import kotlin.jvm.internal.Intrinsics;

public final class TopicResetClickListener implements View.OnClickListener {
    public final FilterDialog dialog;

    public TopicResetClickListener(FilterDialog filterDialog) {
        this.dialog = filterDialog;
    }

    @Override
    public final void onClick(View view) {
        TextViewCompat.setTextAppearance((TextView) this.dialog.getDialogView().findViewById(ViewIds.topicResetButton), R.style.RobotoMedium14LightGray);
        if (this.dialog.getDialogView().findViewById(ViewIds.topicResetButton) != null) {
            this.dialog.getDialogView().findViewById(ViewIds.topicResetButton).setClickable(false);
        }
        // The clear callback runs before the adapter items are unselected.
        this.dialog.taskTopicClearCallback.invoke();
        TopicSelectorAdapter topicSelectorAdapter = this.dialog.topicSelectorAdapter;
        // If topicSelectorAdapter is unset, the uninitialized-property exception is thrown. By
        // then the button has already been disabled and the clear callback has already run.
        if (topicSelectorAdapter != null) {
            Iterable items = topicSelectorAdapter.items;
            for (Object item : items) {
                ((SearchConfig) item).setSelected(false);
            }
            topicSelectorAdapter.notifyDataSetChanged();
            // Resetting the counter keeps it in step with the all-unselected items, so the next
            // topic selection brings it to 1 and re-enables the button.
            this.dialog.selectedLevelCount = 0;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("topicSelectorAdapter");
        throw null;
    }
}

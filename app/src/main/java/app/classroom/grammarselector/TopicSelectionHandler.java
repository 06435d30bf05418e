/*
 * Keeps the topic reset button in step with the number of selected topics. Each toggle moves the
 * dialog's selectedLevelCount by one, and the button takes the RobotoMedium14Blue style and is
 * clickable while the count is above zero; otherwise it takes the LightGray style and is disabled.
 * The toggled topic is then forwarded to taskTopicSelectedCallback.
 */
package app.classroom.grammarselector;

import androidx.core.widget.TextViewCompat;
import android.widget.TextView;

import app.resources.ids.ViewIds;

import com.belriria.classroom.R;
import com.belriria.network.entities.CheckboxItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TopicSelectionHandler extends Lambda<Unit> implements Function1<CheckboxItemData, Unit> {
    public final FilterDialog dialog;

    @Override
    public Unit invoke(CheckboxItemData object) {
        CheckboxItemData topic = (CheckboxItemData) object;
        Intrinsics.checkParameterIsNotNull(topic, "topic");
        // The counter assumes each call reports one real toggle. For example, select, select,
        // unselect gives 1, so the button stays enabled.
        if (topic.isSelected()) {
            this.dialog.selectedLevelCount = this.dialog.selectedLevelCount + 1;
        } else {
            this.dialog.selectedLevelCount = this.dialog.selectedLevelCount - 1;
        }
        // A count at or below 0 disables the button.
        if (this.dialog.selectedLevelCount > 0) {
            TextViewCompat.setTextAppearance((TextView) this.dialog.getDialogView().findViewById(ViewIds.topicResetButton), R.style.RobotoMedium14Blue);
            if (this.dialog.getDialogView().findViewById(ViewIds.topicResetButton) != null) {
                this.dialog.getDialogView().findViewById(ViewIds.topicResetButton).setClickable(true);
            }
        } else {
            TextViewCompat.setTextAppearance((TextView) this.dialog.getDialogView().findViewById(ViewIds.topicResetButton), R.style.RobotoMedium14LightGray);
            if (this.dialog.getDialogView().findViewById(ViewIds.topicResetButton) != null) {
                this.dialog.getDialogView().findViewById(ViewIds.topicResetButton).setClickable(false);
            }
        }
        // Forwarded after the button update, with the topic's selected flag as it arrived.
        this.dialog.taskTopicSelectedCallback.invoke(topic);
        return Unit.INSTANCE;
    }

    public TopicSelectionHandler(FilterDialog filterDialog) {
        super(1);
        this.dialog = filterDialog;
    }
}

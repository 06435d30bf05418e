/*
 * Keeps the type reset button in step with the number of checked task types. Each checkbox change
 * moves the dialog's typeSelectedCount by one, and the button takes the RobotoMedium14Blue style
 * and is clickable while the count is above zero; at zero or below it takes the LightGray style
 * and is disabled. The changed type is then passed on to taskTypeSelectedCallback.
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

public final class TypeSelectionHandler extends Lambda<Unit> implements Function1<CheckboxItemData, Unit> {
    public final FilterDialog dialog;

    @Override
    public Unit invoke(CheckboxItemData object) {
        CheckboxItemData type = (CheckboxItemData) object;
        Intrinsics.checkParameterIsNotNull(type, "type");
        // For example, checking two types gives 2, and unchecking one then leaves 1, so the button
        // stays enabled. TypeResetClickListener zeroes the counter when it clears the checkboxes.
        if (type.isSelected()) {
            this.dialog.typeSelectedCount = this.dialog.typeSelectedCount + 1;
        } else {
            this.dialog.typeSelectedCount = this.dialog.typeSelectedCount - 1;
        }
        // A count at or below 0 disables the button.
        if (this.dialog.typeSelectedCount > 0) {
            TextViewCompat.setTextAppearance((TextView) this.dialog.getDialogView().findViewById(ViewIds.typeResetButton), R.style.RobotoMedium14Blue);
            if (this.dialog.getDialogView().findViewById(ViewIds.typeResetButton) != null) {
                this.dialog.getDialogView().findViewById(ViewIds.typeResetButton).setClickable(true);
            }
        } else {
            TextViewCompat.setTextAppearance((TextView) this.dialog.getDialogView().findViewById(ViewIds.typeResetButton), R.style.RobotoMedium14LightGray);
            if (this.dialog.getDialogView().findViewById(ViewIds.typeResetButton) != null) {
                this.dialog.getDialogView().findViewById(ViewIds.typeResetButton).setClickable(false);
            }
        }
        // Forwarded after the button state is updated, with the type's selected flag as it
        // arrived.
        this.dialog.taskTypeSelectedCallback.invoke(type);
        return Unit.INSTANCE;
    }

    public TypeSelectionHandler(FilterDialog filterDialog) {
        super(1);
        this.dialog = filterDialog;
    }
}

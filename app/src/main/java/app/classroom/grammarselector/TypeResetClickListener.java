/*
 * Clears the task type selection when the type reset button is tapped. It greys out and disables
 * the button, notifies taskTypeClearCallback, unchecks every CheckboxWithText child of the type
 * list and zeroes typeSelectedCount, which is the counter TypeSelectionHandler uses to enable this
 * button.
 */
package app.classroom.grammarselector;

import androidx.core.widget.TextViewCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.ids.ViewIds;

import com.belriria.classroom.R;
import com.belriria.classroom.view.custom.checkbox.CheckboxWithText;

import kotlin.jvm.internal.Intrinsics;

public final class TypeResetClickListener implements View.OnClickListener {
    public final FilterDialog dialog;

    public TypeResetClickListener(FilterDialog filterDialog) {
        this.dialog = filterDialog;
    }

    @Override
    public final void onClick(View view) {
        TextViewCompat.setTextAppearance((TextView) this.dialog.getDialogView().findViewById(ViewIds.typeResetButton), R.style.RobotoMedium14LightGray);
        if (this.dialog.getDialogView().findViewById(ViewIds.typeResetButton) != null) {
            this.dialog.getDialogView().findViewById(ViewIds.typeResetButton).setClickable(false);
        }
        this.dialog.taskTypeClearCallback.invoke();
        LinearLayout typeList = (LinearLayout) this.dialog.getDialogView().findViewById(ViewIds.typeList);
        if (typeList != null) {
            int index = 0;
            // The child count is read once before the loop. Children that are not CheckboxWithText
            // are skipped.
            int size = typeList.getChildCount();
            while (index < size) {
                View child = typeList.getChildAt(index);
                Intrinsics.checkExpressionValueIsNotNull(child, "getChildAt(index)");
                if (!(child instanceof CheckboxWithText)) {
                    child = null;
                }
                CheckboxWithText checkboxWithText = (CheckboxWithText) child;
                if (checkboxWithText != null) {
                    checkboxWithText.setChecked(false, true);
                }
                index++;
            }
        }
        // This is set after the loop, so any count changes made while unchecking are overwritten
        // and the counter ends at 0.
        this.dialog.typeSelectedCount = 0;
    }
}

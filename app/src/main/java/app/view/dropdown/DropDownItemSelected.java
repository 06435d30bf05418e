/*
 * Handles the choice of a drop-down item: it toggles the list, passes the item to the onSelect
 * function, then shows the item in the DropDownTextField that is the first child of the list's
 * container, when that child is one.
 */
package app.view.dropdown;

import android.view.View;
import android.widget.LinearLayout;

import app.resources.ids.ViewIds;
import app.ui.textfield.DropDownTextField;

import com.belriria.classroom.view.custom.dropdown.DropDownList;
import com.belriria.network.entities.DropDownItemData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DropDownItemSelected extends Lambda<Unit> implements Function1<DropDownItemData, Unit> {
    public final DropDownList dropDown;
    public final Function1 onSelect;

    public DropDownItemSelected(DropDownList dropDownList, Function1 function) {
        super(1);
        this.dropDown = dropDownList;
        this.onSelect = function;
    }

    @Override
    public final Unit invoke(DropDownItemData dropDownItemData) {
        DropDownList.toggle(this.dropDown);
        this.onSelect.invoke(dropDownItemData);
        LinearLayout linearLayout = (LinearLayout) this.dropDown.getCachedView(ViewIds.dropdownList);
        View view = null;
        // If the container is missing or its first child is another type of view, the item is
        // still passed on but not displayed.
        View firstChild = linearLayout != null ? androidx.core.view.ViewGroupKt.get(linearLayout, 0) : null;
        if (firstChild instanceof DropDownTextField) {
            view = firstChild;
        }
        DropDownTextField dropDownTextField = (DropDownTextField) view;
        if (dropDownTextField != null) {
            dropDownTextField.setValue(dropDownItemData);
        }
        return Unit.INSTANCE;
    }
}

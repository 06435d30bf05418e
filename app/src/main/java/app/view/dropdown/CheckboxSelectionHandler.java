/*
 * Keeps the adapter's item list in step with a checkbox row: given the item a row reports, it
 * finds the first list entry that is a CheckboxWithTextItem with the same id and copies the
 * selected state onto it.
 */
package app.view.dropdown;

import com.belriria.classroom.model.CheckboxWithTextItem;
import com.belriria.network.entities.CheckboxItemData;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CheckboxSelectionHandler extends Lambda<Unit> implements Function1<CheckboxItemData, Unit> {
    public final CheckboxAdapter.CheckboxViewHolder owner;

    public CheckboxSelectionHandler(CheckboxAdapter.CheckboxViewHolder checkboxViewHolder) {
        super(1);
        this.owner = checkboxViewHolder;
    }

    @Override
    public final Unit invoke(CheckboxItemData checkboxItemData) {
        Iterable<? extends CheckboxItemData> collection = this.owner.adapter.items;
        Object obj2 = null;
        // The search stops at the first match, so with duplicate ids only the earliest entry
        // changes.
        for (Object next : collection) {
            Object item = next;
            if (!(item instanceof CheckboxWithTextItem)) {
                item = null;
            }
            CheckboxWithTextItem checkboxWithTextItem = (CheckboxWithTextItem) item;
            if (Objects.equals(checkboxWithTextItem != null ? checkboxWithTextItem.getId() : null, checkboxItemData.getItemId())) {
                obj2 = next;
                break;
            }
        }
        CheckboxItemData checkboxItemData2 = (CheckboxItemData) obj2;
        // With no match the list is left unchanged.
        if (checkboxItemData2 != null) {
            checkboxItemData2.setSelected(checkboxItemData.isSelected());
        }
        return Unit.INSTANCE;
    }
}

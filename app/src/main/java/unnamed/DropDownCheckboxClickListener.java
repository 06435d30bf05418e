/*
 * Click listener that toggles a DropDownWithCheckboxList through its Companion.toggle, ignoring
 * the clicked view; ids 0 and 1 behave identically.
 */
package unnamed;

import android.view.View;

import com.belriria.classroom.view.custom.dropdown.DropDownWithCheckboxList;

public final class DropDownCheckboxClickListener
implements View.OnClickListener {
    // Selects which merged lambda body runs.
    public final int id;
    /**
     * Must be a DropDownWithCheckboxList. Anything else fails the cast with ClassCastException on
     * the first click, not at construction.
     */
    public final Object dropDownList;

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                DropDownWithCheckboxList.Companion.toggle((DropDownWithCheckboxList)this.dropDownList);
                return;
            }
            case 1: {
                DropDownWithCheckboxList.Companion.toggle((DropDownWithCheckboxList)this.dropDownList);
                return;
            }
            default: {
                throw null;
            }
        }
    }

    public DropDownCheckboxClickListener(int id, Object dropDownList) {
        this.id = id;
        this.dropDownList = dropDownList;
    }
}

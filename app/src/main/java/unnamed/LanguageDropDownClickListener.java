/*
 * Click listener that calls toggleExpanded on the LanguageDropDownList held in dropDownList,
 * whatever view was clicked; ids 0 and 1 make the same call.
 */
package unnamed;

import android.view.View;

import com.belriria.classroom.view.custom.dropdown.LanguageDropDownList;

public final class LanguageDropDownClickListener
implements View.OnClickListener {
    // Selects which merged lambda body runs.
    public final int id;
    /**
     * Held as Object and cast on each click, so it must be a LanguageDropDownList.
     */
    public final Object dropDownList;

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                ((LanguageDropDownList)this.dropDownList).toggleExpanded();
                return;
            }
            case 1: {
                ((LanguageDropDownList)this.dropDownList).toggleExpanded();
                return;
            }
            // Ids other than 0 and 1 throw NullPointerException.
            default: {
                throw null;
            }
        }
    }

    public LanguageDropDownClickListener(int id, Object dropDownList) {
        this.id = id;
        this.dropDownList = dropDownList;
    }
}

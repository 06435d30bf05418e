/*
 * Click listener that toggles the DropDownList in target through DropDownList.Companion.toggle.
 * The clicked view is not used, and ids 0 and 1 do the same.
 */
package unnamed;

import android.view.View;

import com.belriria.classroom.view.custom.dropdown.DropDownList;

public final class DropDownClickListener
implements View.OnClickListener {
    // Selects which merged lambda body runs.
    public final int id;
    /**
     * Typed as Object, so a wrong type is caught only by the cast on click.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                DropDownList.Companion.toggle((DropDownList)this.target);
                return;
            }
            case 1: {
                DropDownList.Companion.toggle((DropDownList)this.target);
                return;
            }
            default: {
                throw null;
            }
        }
    }

    public DropDownClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }
}

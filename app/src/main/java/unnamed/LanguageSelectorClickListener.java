/*
 * Click listener that asks LanguageSelectorActivity.Companion.toggleDropdown to toggle the
 * dropdown of the activity stored in dropDownList. The view argument is ignored, and ids 0 and 1
 * act the same.
 */
package unnamed;

import android.view.View;

import com.belriria.classroom.view.custom.language.LanguageSelectorActivity;

public final class LanguageSelectorClickListener
implements View.OnClickListener {
    // Selects which merged lambda body runs.
    public final int id;
    /**
     * Despite the name, it must be a LanguageSelectorActivity, as the cast on click requires.
     */
    public final Object dropDownList;

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                LanguageSelectorActivity.Companion.toggleDropdown((LanguageSelectorActivity)this.dropDownList);
                return;
            }
            case 1: {
                LanguageSelectorActivity.Companion.toggleDropdown((LanguageSelectorActivity)this.dropDownList);
                return;
            }
            default: {
                throw null;
            }
        }
    }

    public LanguageSelectorClickListener(int id, Object dropDownList) {
        this.id = id;
        this.dropDownList = dropDownList;
    }
}

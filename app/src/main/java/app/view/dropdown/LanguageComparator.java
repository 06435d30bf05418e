/*
 * Orders languages alphabetically by display name, resolved through the drop-down's resources, so
 * the order follows the strings of the current configuration; both arguments are cast to Language.
 */
package app.view.dropdown;

import com.belriria.classroom.model.language.Language;
import com.belriria.classroom.view.custom.dropdown.LanguageDropDownList;

import java.util.Comparator;

public final class LanguageComparator<T> implements Comparator<T> {
    public final LanguageDropDownList dropDown;

    public LanguageComparator(LanguageDropDownList languageDropDownList) {
        this.dropDown = languageDropDownList;
    }

    @Override
    public final int compare(T first, T second) {
        Language language = (Language) first;
        String string = this.dropDown.getResources().getString(language.getLanguageResId());
        Language language2 = (Language) second;
        // Plain String ordering applies, so case and accents affect the order just as
        // String.compareTo does.
        return kotlin.comparisons.ComparisonsKt.compareValues(string, this.dropDown.getResources().getString(language2.getLanguageResId()));
    }
}

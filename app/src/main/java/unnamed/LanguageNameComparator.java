/*
 * Comparator that orders Language objects by their display names. Each name is looked up as a
 * string resource through the Context of the LanguageDropDownList in dropDownList. Ids 0 and 1 run
 * the same body, which resolves both names on every comparison and compares them with
 * compareValues.
 */
package unnamed;

import android.content.Context;

import com.belriria.classroom.model.language.Language;
import com.belriria.classroom.view.custom.dropdown.LanguageDropDownList;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageNameComparator<T>
implements Comparator<T> {
    // Selects which merged lambda body runs.
    public final int id;
    public final Object dropDownList;

    @Override
    public final int compare(T first, T second) {
        switch (this.id) {
            case 0: {
                Language language = (Language)first;
                Context context = ((LanguageDropDownList)this.dropDownList).getContext();
                Intrinsics.checkExpressionValueIsNotNull((Object)context, (String)"context");
                // The name comes from the view's current resources, so the order follows the
                // resources in use. compareValues falls back to String.compareTo, which compares
                // UTF-16 code units: "Zulu" sorts before "afrikaans" because 'Z' (90) is below 'a'
                // (97).
                String string = context.getResources().getString(language.getLanguageResId());
                Language language2 = (Language)second;
                Context context2 = ((LanguageDropDownList)this.dropDownList).getContext();
                // checkExpressionValueIsNotNull throws if the view reports a null context.
                Intrinsics.checkExpressionValueIsNotNull((Object)context2, (String)"context");
                return kotlin.comparisons.ComparisonsKt.compareValues(string, context2.getResources().getString(language2.getLanguageResId()));
            }
            case 1: {
                Language language = (Language)first;
                Context context = ((LanguageDropDownList)this.dropDownList).getContext();
                Intrinsics.checkExpressionValueIsNotNull((Object)context, (String)"context");
                String string = context.getResources().getString(language.getLanguageResId());
                Language language2 = (Language)second;
                Context context2 = ((LanguageDropDownList)this.dropDownList).getContext();
                Intrinsics.checkExpressionValueIsNotNull((Object)context2, (String)"context");
                return kotlin.comparisons.ComparisonsKt.compareValues(string, context2.getResources().getString(language2.getLanguageResId()));
            }
            // Other ids throw NullPointerException.
            default: {
                throw null;
            }
        }
    }

    public LanguageNameComparator(int id, Object dropDownList) {
        this.id = id;
        this.dropDownList = dropDownList;
    }
}

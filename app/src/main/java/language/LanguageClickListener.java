/*
 * Click listener for a LanguageItemView row that passes its stored language to a Kotlin callback.
 * Of the constructor arguments, only the first language and the callback are kept. The row view,
 * the second language and the filter are ignored.
 */
package language;

import android.view.View;

import com.belriria.classroom.model.language.Language;

import app.view.dropdown.LanguageFilter;

import kotlin.jvm.functions.Function1;

public final class LanguageClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final Language language;

    public LanguageClickListener(Language language2, LanguageItemView languageItemView, Language language3, LanguageFilter languageFilter, Function1 function1) {
        this.language = language2;
        this.callback = function1;
    }

    @Override
    public final void onClick(View view) {
        Function1 function1 = this.callback;
        // A null callback turns the click into a no-op. bindLanguage$default's callers pass a null
        // callback.
        if (function1 != null) {
            function1.invoke(this.language);
        }
    }
}

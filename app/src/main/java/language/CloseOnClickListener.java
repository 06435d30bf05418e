/*
 * Closes the LanguageSelectorActivity on click, first setting result code 306, the same code
 * SelectLanguageClickListener sets before it finishes.
 */
package language;

import android.view.View;

import com.belriria.classroom.view.custom.language.LanguageSelectorActivity;

public final class CloseOnClickListener implements android.view.View.OnClickListener {
    public final LanguageSelectorActivity activity;

    public CloseOnClickListener(LanguageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.setResult(306);
        this.activity.finish();
    }
}

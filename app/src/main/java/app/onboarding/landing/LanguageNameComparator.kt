/*
 * Orders languages by their display names, looked up through the activity's localized resources
 * rather than the system default resources.
 */
package app.onboarding.landing

import app.base.localization.BaseLocalizedActivity
import com.belriria.classroom.model.language.Language

class LanguageNameComparator<T>(val presenter: LandingPresenter) : Comparator<T> {

    override fun compare(p0: T, p1: T): Int {
        // Plain String comparison, so the order is case-sensitive and ignores locale collation
        // rules.
        return compareValues(
            (presenter.view.activity as BaseLocalizedActivity).getLocalizedResources().getString((p0 as Language).languageResId),
            (presenter.view.activity as BaseLocalizedActivity).getLocalizedResources().getString((p1 as Language).languageResId)
        )
    }
}

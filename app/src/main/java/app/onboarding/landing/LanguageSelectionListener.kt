/*
 * Responds to a pick in the language list by saving it, switching the app and API locale,
 * refreshing visible texts, and rebuilding the adapter so the chosen language comes first. Each
 * step works through the shared LandingPresenter, whose appLanguage and languageAdapter this
 * listener rewrites.
 */
package app.onboarding.landing

import android.content.Context
import android.view.View
import android.widget.AdapterView
import app.base.localization.BaseLocalizedActivity
import app.main.network.client.ApiLocale
import com.google.gson.Gson
import com.belriria.classroom.core.BaseApplication
import com.belriria.classroom.model.language.Language

class LanguageSelectionListener(val presenter: LandingPresenter) :
        AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // position indexes the adapter's current list, which this method reorders on every
        // selection.
        val appLanguage = presenter.languageAdapter.languages[position]

        // Save preference
        presenter.view.activity.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE).edit()
            .putString("appLanguage", Gson().toJson(appLanguage.id))
            .commit()
        presenter.appLanguage = appLanguage

        (presenter.view.activity.application as BaseApplication).setLocale(appLanguage.id)
        presenter.view.activity as BaseLocalizedActivity
        ApiLocale.language = presenter.appLanguage.id
        presenter.view.refreshTexts()
        // The adapter gets fresh resources only after setLocale, so its labels render in the new
        // language.
        presenter.languageAdapter.resources = (presenter.view.activity as BaseLocalizedActivity).getLocalizedResources()
        presenter.showSignInLink()
        presenter.showAppTitle()
        presenter.view.updateSelectedLanguage(appLanguage)

        // The chosen language is placed first and the others are sorted by localized name; the
        // filter compares by identity, not equality.
        presenter.languageAdapter.languages = listOf(presenter.appLanguage) +
                Language.appLanguageList.filter { it !== presenter.appLanguage }.sortedWith(LocalizedLanguageComparator(presenter))

        // indexOf always yields 0 here, because the list was just built with appLanguage at its
        // head.
        presenter.view.setLanguageSelection(presenter.languageAdapter.languages.indexOf(presenter.appLanguage))
    }

}

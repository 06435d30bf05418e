/*
 * Lets the user name a new classroom and pick a taught language, and keeps the create button
 * enabled only while both are set. onCreate sets the screen title from an intent flag. It then
 * binds the name input, the language dropdown, the create button and the close icon to helper
 * objects, each given the activity. updateCreateButton reads the language and classroomName
 * fields, which @JvmField exposes as plain public fields. Every view is fetched through
 * getCachedView, which stores each view after its first successful lookup.
 */
package com.belriria.classroom.classrooms

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import app.resources.ids.ViewIds
import app.base.localization.BaseLocalizedActivity
import app.rx.DisposableManager
import app.classroom.actions.ClassroomNameWatcher
import app.classroom.actions.CreateClassroomCloseListener
import app.classroom.actions.CreateClassroomFunction
import app.classroom.actions.LanguageSelectedFunction
import app.dialog.button.ButtonBuilder
import app.dialog.button.ButtonStyle
import view.click.DebouncedClickListener
import app.view.dropdown.LanguageFilter
import app.data.repository.ClassroomRepository
import com.belriria.classroom.R
import com.belriria.classroom.model.language.Language
import com.belriria.classroom.view.custom.button.CustomButton
import com.belriria.classroom.view.custom.dropdown.LanguageDropDownList
import com.belriria.classroom.view.custom.input.InputWithError
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

// Enables the create button only once a language is picked and a name is entered.
fun CreateClassroomActivity.updateCreateButton() {
    // Both checks must pass, and isNullOrBlank means a name of only spaces counts as missing, so
    // the button stays disabled.
    if(language != null && !classroomName.isNullOrBlank()) {
        getCachedView<CustomButton>(ViewIds.createClassroomButton)?.setButtonStyle(ButtonStyle.BLUE)
        getCachedView<CustomButton>(ViewIds.createClassroomButton)?.setActionEnabled(true)
        return
    }

    // Style and action are both reset on this path, so clearing the name or language after the
    // button was enabled disables it again.
    getCachedView<CustomButton>(ViewIds.createClassroomButton)?.setButtonStyle(ButtonStyle.DISABLED)
    getCachedView<CustomButton>(ViewIds.createClassroomButton)?.setActionEnabled(false)
}

class CreateClassroomActivity : BaseLocalizedActivity() {
    /**
     * The repository is resolved from Koin with the activity as parameter, only on first access;
     * LazyThreadSafetyMode.NONE does no locking, so the first access must not race across threads.
     */
    @JvmField
    val lazyClassroomService = lazy(LazyThreadSafetyMode.NONE) { get<ClassroomRepository> { parametersOf(this) } }

    @JvmField
    var language: Language? = null
    @JvmField
    var classroomName: String? = null
    /**
     * Stays null until the first getCachedView call creates the map.
     */
    var viewCache: HashMap<Int, View?>? = null

    @JvmField
    val disposables3 = DisposableManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, instead of panning it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        setContentView(R.layout.activity_create_classroom)

        // When the extra is absent, the default false selects the create_classroom title.
        if (intent.getBooleanExtra("isDktUser", false)) {
            getCachedView<TextView>(ViewIds.createClassroomTitle)?.text = resources.getString(R.string.create_new_classroom)
        } else {
            getCachedView<TextView>(ViewIds.createClassroomTitle)?.text = resources.getString(R.string.create_classroom)
        }

        // The !! throws if the layout has no name input, so this view must exist; the other
        // lookups here tolerate a missing view.
        getCachedView<InputWithError>(ViewIds.classroomNameInput)!!.textWatcherCallback = ClassroomNameWatcher(this)
        getCachedView<LanguageDropDownList>(ViewIds.languageDropDownList)?.populateList(
            onLanguageSelected = LanguageSelectedFunction(this),
            filter = LanguageFilter.TAUGHT_LANGUAGE
        )
        // The button starts DISABLED, the same state updateCreateButton gives when the language or
        // the name is missing, and the create action is wrapped in a debounced listener.
        getCachedView<CustomButton>(ViewIds.createClassroomButton)
            ?.bind(
                ButtonBuilder(
                    text = resources.getString(R.string.create_classroom),
                    clickListener = DebouncedClickListener(callback = CreateClassroomFunction(this)),
                    style = ButtonStyle.DISABLED
                )
            )

        getCachedView<FrameLayout>(ViewIds.closeIcon)?.setOnClickListener(CreateClassroomCloseListener(this))
    }

    // Looks a view up once and keeps it cached by its id.
    fun <T : View> getCachedView(id: Int): T? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // A null result is stored but still counts as a miss, so an absent view is searched again
        // on every call.
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }

        return view as? T
    }


    override fun onDestroy() {
        // Pending subscriptions are cleared before the base class tears the activity down.
        disposables3.apply {
            clearDisposables()
        }
        super.onDestroy()
    }
}

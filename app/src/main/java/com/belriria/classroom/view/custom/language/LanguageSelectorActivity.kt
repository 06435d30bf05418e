/*
 * Lets the user pick a language for a lesson from a dropdown. The first child of the dropdown list
 * is the picked item, and an expandable container below it holds a RecyclerView of every offered
 * language. onCreate reads the intent extras and binds the close button and a select button that
 * starts disabled. onStart attaches the dropdown listeners and builds the list once, preselecting
 * a language from the user settings when it can. toggleDropdown animates the container open or
 * shut and flips isExpanded. openSampleTest hands the chosen lesson and language to another
 * activity through an implicit intent.
 */
package com.belriria.classroom.view.custom.language

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belriria.classroom.R
import com.belriria.classroom.model.language.Language
import com.belriria.classroom.view.custom.button.CustomButton
import com.belriria.network.entities.GeneratedLesson
import com.belriria.network.entities.Lesson

import app.resources.ids.ViewIds
import app.base.localization.BaseLocalizedActivity
import app.rx.DisposableManager
import app.auth.social.SocialAuthManager
import app.data.repository.ApiRepository
import app.data.repository.AssignmentRepository
import app.data.repository.UserRepository
import app.ui.animation.CallbackAnimatorListener
import app.ui.animation.DualAnimationListener
import app.ui.animation.HeightAnimatorListener
import app.dialog.button.ButtonBuilder
import app.dialog.button.ButtonStyle
import app.view.dropdown.LanguageFilter
import language.CloseOnClickListener
import language.LanguageAdapter
import language.LanguageItemView
import language.LanguageSelectedHandler
import language.SelectLanguageClickListener
import app.helpers.android.dimension.ext.units.map

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import unnamed.LanguageSelectorClickListener
import unnamed.LanguageSelectorExpandFunction

import kotlin.math.roundToInt

class LanguageSelectorActivity : BaseLocalizedActivity() {
    @JvmField
    var selectedLanguage: Language? = null
    @JvmField
    val eventTracker = DisposableManager()
    @JvmField
    var lesson: Lesson? = null
    @JvmField
    var isGeneratedLesson: Boolean = false
    @JvmField
    var isBelririaInstalled: Boolean = false
    /**
     * Guards onStart, which runs each time the activity becomes visible, so the picked item and
     * the RecyclerView are added only once.
     */
    private var isListPopulated: Boolean = false
    /**
     * Read and flipped only by toggleDropdown. It starts false, so the first toggle expands.
     */
    private var isExpanded: Boolean = false
    private var isDktUser = false
    private var languageCode: String? = null
    /**
     * Serves as the item container's full height: toggleDropdown animates between 0 and this value
     * in both directions.
     */
    private val collapsedHeight = 150.map


    /**
     * Koin resolves this lazily on first access and passes the activity itself as the construction
     * parameter.
     */
    val configManager: AssignmentRepository by inject { parametersOf(this) }
    /**
     * soundPlayer delegates to this same Lazy, so the public field and the private property share
     * one instance.
     */
    @JvmField
    val soundPlayerLazy: Lazy<SocialAuthManager> = inject { parametersOf(this) }
    private val soundPlayer: SocialAuthManager by soundPlayerLazy
    private val userState: UserRepository by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_selector)

        // Passed to Language.getLanguageList, so it decides which languages are offered.
        languageCode = ApiRepository.clientId
        lesson = intent.getParcelableExtra("lesson")
        isGeneratedLesson = intent.getBooleanExtra("isGeneratedLesson", false)
        isBelririaInstalled = intent.getBooleanExtra("isBelririaInstalled", false)
        isBelririaInstalled = intent.getBooleanExtra("isBelririaInstalled", false)
        isDktUser = intent.getBooleanExtra("isDktUser", false)

        findViewById<FrameLayout>(ViewIds.languageSelectorCloseIcon)?.setOnClickListener(
            CloseOnClickListener(this)
        )
        // The button starts DISABLED. onStart switches it to BLUE and enables its action only when
        // a language was preselected.
        findViewById<CustomButton>(ViewIds.selectLanguageButton)
            ?.bind(ButtonBuilder(
                getString(R.string.select_language),
                SelectLanguageClickListener(this),
                ButtonStyle.DISABLED,
                false
            )
        )
    }

    override fun onStart() {
        super.onStart()

        // Set again on every onStart, replacing the earlier listeners. The codes 0 and 1 tell the
        // icon and the click trap apart in the shared listener class.
        findViewById<ImageView>((ViewIds.dropdownIcon))?.setOnClickListener(
            LanguageSelectorClickListener(0, this)
        )

        findViewById<View>(ViewIds.expandClickTrap)?.setOnClickListener(
            LanguageSelectorClickListener(1, this)
        )

        if (!isListPopulated) {
            // Sorted by the display name in the current locale, so the order changes with the app
            // language.
            val languages = Language.getLanguageList(languageCode).sortedBy { resources.getString(it.languageResId) }
            // The stored language is kept only if it maps to a language in the offered list. For
            // example, an id outside the list for this languageCode leaves language null.
            userState.userSettings?.let { userSettings ->
                var language = if (Language.from(userSettings.complexSettings?.startSampleTaskLanguage) in languages) {
                    userSettings.complexSettings?.startSampleTaskLanguage
                } else {
                    null
                }
                // This tests the raw stored value. A stored id that is present but not offered
                // leaves language null for DKT users, and HU is used only when nothing is stored
                // at all.
                if (isDktUser && userState.userSettings?.complexSettings?.startSampleTaskLanguage == null) {
                    language = Language.HU.id
                }

                val langueItemView = LanguageItemView(this)
                // isNullOrEmpty treats an empty id the same as no id, so the placeholder item is
                // shown.
                if (!language.isNullOrEmpty()) {
                    selectedLanguage = Language.from(language)
                    langueItemView.bindLanguage(selectedLanguage)
                    findViewById<CustomButton>(ViewIds.selectLanguageButton)?.setButtonStyle(ButtonStyle.BLUE)
                    findViewById<CustomButton>(ViewIds.selectLanguageButton)?.setActionEnabled(true)
                } else {
                    langueItemView.bindLanguage(null, true)
                    findViewById<CustomButton>(ViewIds.selectLanguageButton)?.setButtonStyle(ButtonStyle.DISABLED)
                }
                // Index 0 matters: toggleDropdown later reads child 0 of this list as the picked
                // item.
                findViewById<LinearLayout>((ViewIds.languageDropdownList))?.addView(langueItemView, 0)
            } ?: run {
                // no settings or no dropdown list: fall back to an empty item
                val emptyItemView = LanguageItemView(this)
                emptyItemView.bindLanguage(null, true)
                findViewById<LinearLayout>(ViewIds.languageDropdownList)?.addView(emptyItemView, 0)
            }

            // The adapter gets its own sorted copy of the list, and taps in it go to
            // LanguageSelectedHandler.
            val languageList = RecyclerView(this).apply {
                layoutManager = LinearLayoutManager(this@LanguageSelectorActivity, LinearLayoutManager.VERTICAL, false)
                adapter = LanguageAdapter(
                    Language.getLanguageList(languageCode).sortedBy { resources.getString(it.languageResId) },
                    LanguageSelectedHandler(this@LanguageSelectorActivity), LanguageFilter.ALL_LANGUAGE
                )
            }
            findViewById<LinearLayout>(ViewIds.expandableItemContainer)
                ?.addView(languageList)
            // Set last, after both views are added, so a later onStart skips the whole block.
            isListPopulated = true
        }
    }

    override fun onStop() {
        // The disposables are cleared before super.onStop, so work owned by soundPlayer does not
        // continue while the activity is stopped.
        soundPlayer.disposables.clearDisposables()
        super.onStop()
    }

    override fun onBackPressed() {
        // The result has to be set before the dispatcher finishes the activity, or the caller
        // would not receive 306. openSampleTest sets the same code.
        setResult(306)
        onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        /**
         * A static helper on the companion object that takes the activity and toggles between two
         * mirrored branches. Each branch sets margins, animates the container height over 100 ms,
         * rotates the icon by 180 degrees, and swaps the visibility of the picked item and the
         * click trap. The layout params are changed in place and assigned back at the end.
         */
        @JvmStatic
        fun toggleDropdown(context: LanguageSelectorActivity) {
            val dropdownListLayoutParams = context.findViewById<LinearLayout>(ViewIds.languageDropdownList)?.layoutParams as? ConstraintLayout.LayoutParams
            val dropdownIconParams = context.findViewById<FrameLayout>(ViewIds.dropdownIconContainer)?.layoutParams as? ConstraintLayout.LayoutParams
            if (context.isExpanded) {
                // Collapsing restores the vertical _6sdp margins around the list and removes the
                // icon's top margin.
                dropdownListLayoutParams?.setMargins(
                    context.resources.getDimension(R.dimen._7sdp).roundToInt(), context.resources.getDimension(R.dimen._6sdp).roundToInt(),
                    context.resources.getDimension(R.dimen._7sdp).roundToInt(), context.resources.getDimension(R.dimen._6sdp).roundToInt()
                )
                dropdownIconParams?.setMargins(0, 0, 0, 0)
                val itemContainer = context.findViewById<LinearLayout>(ViewIds.expandableItemContainer)
                // shrink the item container from its full height to zero
                val heightAnimator = ValueAnimator.ofInt(context.collapsedHeight, 0).setDuration(100L)
                heightAnimator.addUpdateListener(HeightAnimatorListener(itemContainer))
                // Collapse passes codes 0 and 1 to the expand function, and expand passes 2 and 3.
                heightAnimator.addListener(
                    CallbackAnimatorListener(
                        LanguageSelectorExpandFunction(0, context),
                        LanguageSelectorExpandFunction(1, context)
                    )
                )
                AnimatorSet().apply {
                    play(heightAnimator)
                    start()
                }
                val dropdownIcon: View = context.findViewById<ImageView>(ViewIds.dropdownIcon)
                val rotation = RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                rotation.interpolator = LinearInterpolator()
                rotation.duration = 100L
                // fillAfter keeps the icon at its final angle. Going from 180 back to 0 returns
                // the arrow to its resting orientation.
                rotation.fillAfter = true
                rotation.setAnimationListener(DualAnimationListener({}, {}))
                dropdownIcon.startAnimation(rotation)
                // The as? cast makes this a no-op when child 0 is missing or is not a
                // LanguageItemView.
                val pickedLanguageItem = context.findViewById<LinearLayout>(ViewIds.languageDropdownList)?.get(0) as? LanguageItemView
                pickedLanguageItem?.visibility = View.VISIBLE
                context.isExpanded = false
                // The click trap is shown only while the dropdown is collapsed, so its listener
                // cannot be reached while the list is open.
                context.findViewById<View>(ViewIds.expandClickTrap)?.visibility = View.VISIBLE

            } else {
                // Expanding removes the vertical margins and pushes the icon down by _5sdp.
                dropdownListLayoutParams?.setMargins(
                    context.resources.getDimension(R.dimen._7sdp).roundToInt(), 0,
                    context.resources.getDimension(R.dimen._7sdp).roundToInt(), 0
                )
                dropdownIconParams?.setMargins(0, context.resources.getDimension(R.dimen._5sdp).roundToInt(), 0, 0)
                val itemContainer = context.findViewById<LinearLayout>(ViewIds.expandableItemContainer)
                // grow the item container from zero to its full height
                val heightAnimator = ValueAnimator.ofInt(0, context.collapsedHeight).setDuration(100L)
                heightAnimator.addUpdateListener(HeightAnimatorListener(itemContainer))
                heightAnimator.addListener(
                    CallbackAnimatorListener(
                        LanguageSelectorExpandFunction(2, context),
                        LanguageSelectorExpandFunction(3, context)
                    )
                )
                AnimatorSet().apply {
                    play(heightAnimator)
                    start()
                }
                val dropdownIcon: View = context.findViewById<ImageView>(ViewIds.dropdownIcon)
                val rotation = RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                rotation.interpolator = LinearInterpolator()
                rotation.duration = 100L
                rotation.fillAfter = true
                rotation.setAnimationListener(DualAnimationListener({}, {}))
                dropdownIcon.startAnimation(rotation)
                val pickedLanguageItem = context.findViewById<LinearLayout>(ViewIds.languageDropdownList)?.get(0) as? LanguageItemView
                // While the list is open, the picked item is hidden, so the language appears only
                // in the RecyclerView.
                pickedLanguageItem?.visibility = View.GONE
                context.isExpanded = true
                context.findViewById<View>(ViewIds.expandClickTrap)?.visibility = View.GONE
            }
            // Assigning the params back requests a new layout, so the margin changes take effect.
            context.findViewById<FrameLayout>(ViewIds.dropdownIconContainer)?.setLayoutParams(dropdownIconParams)
            context.findViewById<LinearLayout>(ViewIds.languageDropdownList)?.setLayoutParams(dropdownListLayoutParams)
        }

        @JvmStatic
        fun openSampleTest(context: LanguageSelectorActivity, assignment: GeneratedLesson, language: Language) {
            val intent = Intent().apply {
                action = "com.application.belriria.VIEW_SAMPLE_TEST"
                putExtra("sample_test_id", assignment.id)
                putExtra("sample_test_language_code", language.id)
                type = "text/plain"
            }

            // resolveActivity returns null when no installed activity can handle the action and
            // type. In that case a toast is shown and this activity stays open.
            if (intent.resolveActivity(context.packageManager) != null) {

                // The intent is launched first, then result 306 is set, then the activity
                // finishes, so the caller sees the same code as on Back.
                context.primaryLauncher.launch(intent, null)
                context.setResult(306)
                context.finish()
            } else {
                Toast.makeText(
                    context,
                    context.resources.getString(R.string.something_is_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    }
}

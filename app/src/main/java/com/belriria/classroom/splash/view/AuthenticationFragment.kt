/*
 * Shows the authentication landing screen and implements ClassroomView, with its presenter built
 * by Koin using this fragment as the parameter. Its methods bind the login-provider and contact
 * buttons, wire the language spinner, show the selected language, and apply title constraints,
 * text styles and localized strings. Many view accesses use Kotlin synthetic properties with safe
 * calls, so they are skipped when the view is absent. The casts to BaseActivity, context!! and
 * requireActivity still throw when the fragment is detached. The second group of overrides are
 * aliases that delegate to the first group.
 */
package com.belriria.classroom.splash.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultRegistry
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.TextViewCompat
import app.classroom.view.SectionPresenterContract
import app.base.localization.BaseLocalizedActivity as BaseActivity
import app.base.localization.BaseFragment
import app.classroom.view.SectionPresenterContract as AuthenticationPresenter
import app.classroom.view.ClassroomView
import app.onboarding.landing.AuthenticationViewState
import app.dialog.button.ButtonBuilder
import app.dialog.button.LoginProvider
import app.spinner.LanguageSpinnerAdapter
import com.belriria.classroom.R
import com.belriria.classroom.model.language.Language
import kotlinx.android.synthetic.main.fragment_authentication.*
import kotlinx.android.synthetic.main.fragment_authentication.appName as appNameView
import kotlinx.android.synthetic.main.fragment_authentication.backgroundImage as backgroundImageView
import kotlinx.android.synthetic.main.fragment_authentication.bottomContainer as bottomContainerView
import kotlinx.android.synthetic.main.fragment_authentication.backgroundImageGuideline as backgroundImageGuidelineView
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class AuthenticationFragment : BaseFragment<AuthenticationViewState>(), ClassroomView {

    /**
     * Read from the hosting activity on every access; requireActivity throws IllegalStateException
     * when the fragment is not attached.
     */
    override val activityResultRegistry: ActivityResultRegistry
        get() = requireActivity().activityResultRegistry

    /**
     * Resolved lazily on first access, with this fragment passed to Koin as the definition's
     * parameter, so the delegate keeps one presenter for the life of this fragment instance.
     */
    private val injectedPresenter: SectionPresenterContract by inject<AuthenticationPresenter> { parametersOf(this) }

    override fun getPresenter(): SectionPresenterContract = injectedPresenter

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setKretaButtonLoading(loading: Boolean) {
        continueWithKretaButton?.setLoadingState(loading)
    }

    /**
     * Copies the container's current constraints, re-links the title, then writes them back; the
     * changes only take effect at applyTo.
     */
    override fun applyTitleConstraints() = ConstraintSet().run {
        clone(topContentContainer)
        // The title sits below belririaIcon with a margin of _4sdp rounded to whole pixels, e.g.
        // 4.6px becomes 5. context!! throws if the fragment is detached.
        connect(
            R.id.authenticationTitle,
            ConstraintSet.TOP,
            R.id.belririaIcon,
            ConstraintSet.BOTTOM,
            context!!.resources.getDimension(R.dimen._4sdp).roundToInt()
        )
        // Constraint target 0 is ConstraintSet.PARENT_ID, so these two lines pin the title's start
        // and end to the parent and center it horizontally.
        connect(R.id.authenticationTitle, ConstraintSet.START, 0, ConstraintSet.START)
        connect(R.id.authenticationTitle, ConstraintSet.END, 0, ConstraintSet.END)
        applyTo(topContentContainer)
    }

    override fun getAlreadyHaveAccountView(): TextView = alreadyHaveAccount

    override fun bindContactButton(builder: ButtonBuilder) {
        contactToRequestButton?.bind(builder)
    }

    override fun applyTextStyles() {
        // Applies the text appearance styles to the title and the description
        TextViewCompat.setTextAppearance(authenticationTitle, R.style.RobotoBold23)
        TextViewCompat.setTextAppearance(description, R.style.RobotoBold12)
    }

    /**
     * The visible value row is separate from the spinner; tapping it forwards a click to the
     * spinner so its dropdown opens.
     */
    override fun setupLanguageSpinner(itemSelectedListener: AdapterView.OnItemSelectedListener, adapter: LanguageSpinnerAdapter) {
        appLanguageSpinnerHolder?.adapter = adapter
        appLanguageSpinnerHolder?.onItemSelectedListener = itemSelectedListener
        appLanguageSpinnerValueHolder?.setOnClickListener {
            appLanguageSpinnerHolder?.performClick()
        }
    }

    override fun inflateNotchContainer(): View? = notchContainer

    override fun getBottomContainer(): View? = bottomContainerView

    override val backgroundImage: View?
        get() = backgroundImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_authentication, container, false)
    }

    /**
     * Label text comes from the activity's localizedResources, as in applyLocalizedStrings; the
     * cast throws if context is null or belongs to another activity type.
     */
    override fun updateLanguageSpinnerValue(language: Language) {
        appLanguageSpinnerValueHolder?.findViewById<TextView?>(R.id.appLanguage)?.text = (context as BaseActivity).localizedResources.getString(language.languageResId)
        appLanguageSpinnerValueHolder?.findViewById<ImageView?>(R.id.appLanguageImage)?.setImageResource(language.imgResId)
    }

    override val backgroundImageGuideline: View?
        get() = backgroundImageGuidelineView

    override val appName: TextView
        get() = appNameView

    /**
     * Re-reads every static label from the activity's localizedResources, so calling it again
     * after a language change relabels the screen without re-inflating it.
     */
    override fun applyLocalizedStrings() {
        authenticationTitle?.text = (context as BaseActivity).localizedResources.getString(R.string.authentication_title)
        description?.text = (context as BaseActivity).localizedResources.getString(R.string.authentication_description)
        appLanguageSpinnerValueHolder?.findViewById<TextView?>(R.id.appLanguageLabel)?.text = (context as BaseActivity).localizedResources.getString(R.string.app_language)
        dividerText?.text = (context as BaseActivity).localizedResources.getString(R.string.or)
        continueWithKretaButton?.setLabelText((context as BaseActivity).localizedResources.getString(R.string.continue_with_kreta))
        contactToRequestButton?.setButtonLabel((context as BaseActivity).localizedResources.getString(R.string.create_free_account_cta))
        contactToRequestButtonDescription?.text = (context as BaseActivity).localizedResources.getString(R.string.contact_to_request_button_description)
    }

    override fun setKretaButtonStyle(buttonStyle: LoginProvider, clickListener: View.OnClickListener) {
        continueWithKretaButton?.bind(buttonStyle, clickListener)
    }

    /**
     * When the selection changes, the spinner can report it to the listener installed in
     * setupLanguageSpinner.
     */
    override fun setLanguageSelection(index: Int) {
        appLanguageSpinnerHolder?.setSelection(index)
    }

    // ClassroomView's other names for the same views and actions.

    override fun getTitleView(): TextView = authenticationTitle

    override fun getSubtitleView(): TextView = description

    /**
     * This is the same container that applyTitleConstraints clones and rewrites.
     */
    override fun getHeaderView(): View = topContentContainer

    override fun getFooterView(): View? = getBottomContainer()

    override fun getContentView(): View? = backgroundImage

    override fun getEmptyView(): View? = notchContainer

    /**
     * Returns the activity's result registry, not a disposable object.
     */
    override fun getDisposable(): ActivityResultRegistry = activityResultRegistry

    override fun setLanguageSpinner(onItemSelectedListener: AdapterView.OnItemSelectedListener, languageSpinnerAdapter: LanguageSpinnerAdapter) =
        setupLanguageSpinner(onItemSelectedListener, languageSpinnerAdapter)

    override fun setLanguage(language: Language) = updateLanguageSpinnerValue(language)

    /**
     * setText(resId) resolves the string through the view's own context, not through the
     * activity's localizedResources used elsewhere here.
     */
    override fun setTitleRes(resId: Int) {
        authenticationTitle?.setText(resId)
    }

    override fun showButton(buttonBuilder: ButtonBuilder) = bindContactButton(buttonBuilder)

    /**
     * Re-applies every localized label through applyLocalizedStrings.
     */
    override fun refreshLanguages() = applyLocalizedStrings()

    // The landing screen has no empty state and no loading skeleton.
    override fun showEmptyState() {
    }

    override fun showSkeleton() {
    }

    /**
     * Only the login-provider button shows the loading state.
     */
    override fun setLoading(loading: Boolean) = setKretaButtonLoading(loading)

    override fun setLoginProvider(loginProvider: LoginProvider, onClickListener: View.OnClickListener) =
        setKretaButtonStyle(loginProvider, onClickListener)
}

/*
 * Drives the onboarding landing screen: it restores the saved app language, builds a spinner list
 * with that language first, and wires the spinner, login and create-account buttons plus layout
 * listeners onto the ClassroomView. The sign-in line and app title are rendered through
 * SpanHighlighter, each with one blue span. A SecurityFailureException opens a single reusable
 * dialog kept in loadingDialog, a VpnReminderException shows a toast, and every error ends with
 * DelayedHideAction for the login provider. restoreState must run before saveState, because
 * saveState reads the lateinit appLanguage and languageAdapter.
 */
package app.onboarding.landing

import android.graphics.RectF
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultRegistry
import app.base.localization.BaseLocalizedActivity
import app.viewstate.BaseViewStatePresenter
import app.classroom.view.ClassroomView
import app.classroom.view.SectionPresenterContract
import app.auth.security.SecurityFailureException
import app.auth.security.VpnReminderException
import app.ui.dialog.BaseDialog
import app.ui.dialog.DialogConfig
import app.storage.prefs.PreferencesStore
import app.dialog.button.ButtonBuilder
import app.dialog.button.ButtonStyle
import app.dialog.button.LoginProvider
import app.spinner.LanguageSpinnerAdapter
import com.belriria.classroom.R
import com.belriria.classroom.model.StringForSpan
import com.belriria.classroom.model.language.Language

/**
 * Presenter for the onboarding landing page.
 * Handles the landing page with language switcher and login options.
 */
class LandingPresenter(
    @JvmField val view: ClassroomView,
    @JvmField val viewModel: AuthenticationViewModel,
    val activityResultRegistry: ActivityResultRegistry
) : BaseViewStatePresenter<AuthenticationViewState>(
    view,
    viewModel
), SectionPresenterContract {

    override fun getView(): ClassroomView = view

    override fun getViewModel(): AuthenticationViewModel = viewModel

    /**
     * Holds the security-failure dialog once it is built, so later SecurityFailureException errors
     * show the same dialog instead of creating another.
     */
    @JvmField var loadingDialog: BaseDialog? = null

    @JvmField var ctaBounds: RectF? = null
    @JvmField var logoBounds: RectF? = null
    @JvmField var titleBounds: RectF? = null

    lateinit var appLanguage: Language

    lateinit var languageAdapter: LanguageSpinnerAdapter

    override fun setupViews() {
    }

    override fun restoreState(bundle: Bundle?) {
        // Reads the saved language code from preferences; when nothing is stored, the screen falls
        // back to Language.EN.
        appLanguage = PreferencesStore(view.activity).get(
            "appLanguage",
            String::class.java
        )?.let { Language.from(it) }
            ?: Language.EN

        // The current language comes first, the others follow sorted
        val excluded = Language.appLanguageList.filter { it != appLanguage }
        // For example, with appLanguage B and appLanguageList [A, B, C], excluded is [A, C], and
        // the result is [B] followed by A and C in LanguageNameComparator order; the chosen
        // language leads even if it is absent from appLanguageList.
        val languages = listOf(appLanguage) + excluded.sortedWith(LanguageNameComparator(this))
        languageAdapter = LanguageSpinnerAdapter(view.activity, languages)
    }

    override fun saveState(bundle: Bundle?) {
        view.getContentContainer()?.run {
            // CutoutPaddingListener receives both the presenter and the content container, so it
            // can act on that container after each global layout pass.
            viewTreeObserver?.addOnGlobalLayoutListener(CutoutPaddingListener(this@LandingPresenter, this))
        }
        view.getRootContainer()?.run {
            viewTreeObserver?.addOnGlobalLayoutListener(KeyboardOffsetListener(this@LandingPresenter))
        }

        // Depends on languageAdapter and appLanguage set in restoreState; selecting appLanguage
        // matches the first entry of the adapter.
        view.setupLanguageSpinner(LanguageSelectionListener(this), languageAdapter)
        view.selectLanguage(appLanguage)

        view.setupLoginButton(LoginProvider.KRETA, NetworkRetryClickListener(this))

        view.setupCreateAccountButton(
            ButtonBuilder(
                nameString = view.activity.resources.getString(R.string.create_free_account_cta),
                onClick = ContactSupportClickListener(this),
                initialStyle = ButtonStyle.WHITE
            )
        )
    }

    override fun observeViewModel() {
        showSignInLink()
        showAppTitle()
    }

    override fun onBindComplete() {
    }

    override fun render(state: AuthenticationViewState) {
        Log.d("TAG", "handleViewState: ")
    }

    override fun showError(error: Throwable) {
        when (error) {
            is VpnReminderException -> { Toast.makeText(view.activity, error.message, Toast.LENGTH_SHORT).show() }
            is SecurityFailureException -> {
                // Re-show the existing popup, otherwise build it once
                loadingDialog?.run {
                    // Dismissing before showing again re-displays the existing dialog even when it
                    // is already on screen.
                    dialog.dismiss()
                    loadingDialog?.dialog?.show()
                } ?: run {
                    val dialog = BaseDialog(
                        view.activity,
                        DialogConfig.Builder().apply {
                            title = view.activity.resources.getString(R.string.illegal_student_join_request_popup_title)
                            titleAppearance = R.style.RobotoMedium20BlackGray
                            message = view.activity.resources.getString(R.string.illegal_student_join_request_popup_message)
                            messageAppearance = R.style.RobotoRegular16MiddleGray
                            useCloseIcon = false
                            buttonBuilder = ButtonBuilder(
                                view.activity.resources.getString(R.string.illegal_student_join_request_popup_cta),
                                DismissDialogClickListener(this@LandingPresenter),
                                ButtonStyle.BLUE
                            )
                            // This later assignment overrides the false set above, so the built
                            // dialog has the close icon.
                            useCloseIcon = true
                            widthMultiplier = 0.866
                        }.build()
                    ).also { loadingDialog = it }

                    dialog.dialog.show()
                }
            }
        }
        // Runs after every error, including types the when does not match, which otherwise produce
        // no visible message.
        DelayedHideAction(this, LoginProvider.KRETA).execute()
    }

    /**
     * Show 'Already have account? Sign in' line on Landing.
     */
    fun showSignInLink() {
        // The whole sentence comes from localized resources; the sign-in substring is coloured
        // blue and carries LoginAnalyticsAction as its span action.
        SpanHighlighter
            .highlight(
                view.getSignInTextView(),
                (view.activity as BaseLocalizedActivity).localizedResources.getString(R.string.already_have_account_sign_in),
                stringsForSpan = listOf(
                    StringForSpan(
                        text = (view.activity as BaseLocalizedActivity).localizedResources.getString(R.string.sign_in),
                        colorResId = R.color.colorBlue,
                        analyticsAction = LoginAnalyticsAction(this)
                    )
                )
            )
    }

    /**
     * Show app title on Landing.
     */
    fun showAppTitle() {
        SpanHighlighter
            .highlight(
                view.getAppTitleTextView(),
                (view.activity as BaseLocalizedActivity).localizedResources.getString(R.string.authentication_app_title),
                stringsForSpan = listOf(
                    StringForSpan(
                        text = (view.activity as BaseLocalizedActivity).localizedResources.getString(R.string.classroom),
                        colorResId = R.color.colorBlue
                    )
                )
            )
    }
}

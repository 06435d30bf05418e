/*
 * Android view for the login screen: it inflates fragment_login, takes a presenter from Koin built
 * with this fragment as its parameter, and hands the restored Bundle to that presenter once the
 * view exists. Each of the other methods passes a call from the presenter on to a single widget:
 * the email or password input, the three provider buttons, the log-in button or the error text.
 * The widget a method touches is not always the one its name suggests, so check the body before
 * changing a caller.
 */
package com.belriria.classroom.authentication.login.view

import com.belriria.classroom.view.custom.input.value
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultRegistry

import feedback.view.FeedbackStateContract
import feedback.view.FeedbackView
import app.auth.login.LoginViewState
import app.base.localization.BaseFragment
import app.dialog.button.ButtonBuilder
import app.dialog.button.LoginProvider
import com.belriria.classroom.R
import com.belriria.classroom.model.inputwitherror.InputStatus
import kotlinx.android.synthetic.main.fragment_login.*
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Fragment that presents the login form.
 */
class LoginFragment : BaseFragment<LoginViewState>(), FeedbackView {

    /**
     * Koin resolves this lazily on first access and passes this fragment as the construction
     * parameter.
     */
    private val injectedPresenter: FeedbackStateContract by inject { parametersOf(this) }

    override fun getPresenter(): FeedbackStateContract = injectedPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so the synthetic widget lookups already resolve when the
        // presenter acts on the state, which is null on first creation.
        presenter.saveState(savedInstanceState)
    }

    override fun getKeyboardHelper(): ActivityResultRegistry {
        // Returns the host activity's registry; requireActivity throws IllegalStateException when
        // the fragment is not attached.
        return requireActivity().activityResultRegistry
    }

    override fun setHintVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden error text takes no layout space.
        socialLoginError?.let { it.visibility = if (isVisible) View.VISIBLE else View.GONE }
    }

    override fun setTextChangeListener(callback: (String?) -> Unit) {
        emailInput?.setTextWatcherCallback(callback)
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        // Drives the Facebook button's loading state with the flag.
        loginWithFacebookButton?.setLoadingState(enabled)
    }

    override fun setInputEnabled(enabled: Boolean) {
        // Drives the Google button's loading state.
        loginWithGoogleButton?.setLoadingState(enabled)
    }

    override fun setProgressVisible(isVisible: Boolean) {
        // Drives continueWithKretaButton's loading state.
        continueWithKretaButton?.setLoadingState(isVisible)
    }

    override fun setFocusChangeListener(callback: (Boolean) -> Unit) {
        emailInput?.setFocusCallback(callback)
    }

    override fun setButtonAction(buttonStyle: LoginProvider, clickListener: View.OnClickListener) {
        // The Facebook button is bound here; setPrimaryAction binds Google and setSecondaryAction
        // binds continueWithKretaButton.
        loginWithFacebookButton?.bind(buttonStyle, clickListener)
    }

    override fun addButton(builder: ButtonBuilder) {
        logInButton?.bind(builder)
    }

    override fun setInputChangeListener(callback: (String?) -> Unit) {
        // Password field watcher, as opposed to setTextChangeListener, which watches the email
        // field.
        passwordInput?.setTextWatcherCallback(callback)
    }

    override fun getText(): String? {
        return emailInput?.value
    }

    override fun showInputError(status: InputStatus, message: String?, title: String?) {
        emailInput?.showStatusMessage(status, message, title)
    }

    override fun addActionItem(
        text: String?,
        textRes: Int,
        bottomEndTextButtonClickListener: View.OnClickListener,
        hasInverseColor: Boolean,
        actionItemOnRight: Boolean
    ) {
        // Forwards all five arguments by name to the password input's end-button configuration.
        passwordInput?.configureEndButtons(
            bottomEndTextButtonText = text,
            bottomEndTextButtonTextRes = textRes,
            bottomEndTextButtonClickListener = bottomEndTextButtonClickListener,
            useInverseErrorColor = hasInverseColor,
            actionItemOnRight = actionItemOnRight
        )
    }

    override fun clearInput() {
        // Resets only the password field's status; the email field is left as it is.
        passwordInput?.resetStatus()
    }

    override fun getTitleView(): TextView {
        return notMemberYet
    }

    override fun setSecondaryAction(buttonStyle: LoginProvider, clickListener: View.OnClickListener) {
        continueWithKretaButton?.bind(buttonStyle, clickListener)
    }

    override fun getSubtitleView(): TextView? {
        // The same view that setHintVisible shows or hides.
        return socialLoginError
    }

    override fun getInputText(): String? {
        return passwordInput?.value
    }

    override fun setPrimaryAction(buttonStyle: LoginProvider, clickListener: View.OnClickListener) {
        loginWithGoogleButton?.bind(buttonStyle, clickListener)
    }

    override fun setDividerVisible(isVisible: Boolean) {
        // Toggles the log-in button's loading state.
        logInButton?.setLoadingState(isVisible)
    }

    override fun showInputStatus(status: InputStatus, message: String?) {
        // The two-argument overload targets the password field, while showInputError targets the
        // email field.
        passwordInput?.showStatusMessage(status, message)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }
}

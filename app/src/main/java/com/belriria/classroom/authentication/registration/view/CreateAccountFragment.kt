/*
 * Inflates the create-account layout and backs the password-oriented ChangePasswordView contract
 * with three InputWithError fields, a create-account button and two text views. A Koin-injected
 * PasswordContract presenter, given this fragment, calls these methods. Old-password methods use
 * passwordInput, new-password methods mostly use emailInput, and confirm methods use nameInput.
 * Lookups go through the nullable view, so they do nothing or return null when there is no view.
 * The two view getters use requireView and throw instead.
 */
package com.belriria.classroom.authentication.registration.view

import com.belriria.classroom.view.custom.input.showStatusWithDefaults
import com.belriria.classroom.view.custom.input.value
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.changepassword.view.ChangePasswordView
import app.changepassword.view.PasswordContract
import app.auth.createaccount.CreateAccountViewState
import app.base.localization.BaseFragment
import app.viewstate.ViewStateContract
import app.dialog.button.ButtonBuilder
import com.belriria.classroom.R
import com.belriria.classroom.model.inputwitherror.InputStatus
import com.belriria.classroom.view.custom.button.CustomButton
import com.belriria.classroom.view.custom.input.InputWithError
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class CreateAccountFragment : BaseFragment<CreateAccountViewState>(), ChangePasswordView {

    // Presenter resolved from Koin with this fragment as its parameter
    private val passwordPresenter: PasswordContract by inject { parametersOf(this) }

    /**
     * BaseFragment gets the injected presenter here as the source of CreateAccountViewState.
     */
    override fun getPresenter(): ViewStateContract<CreateAccountViewState> = passwordPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_create_account, container, false)
    }

    /**
     * Returns null, not an empty string, when the view or passwordInput is absent.
     */
    override fun getOldPassword(): String? = view?.findViewById<InputWithError?>(R.id.passwordInput)?.value

    /**
     * Watches passwordInput, the field that getOldPassword reads, not emailInput, which
     * getNewPassword reads.
     */
    override fun setOnNewPasswordChanged(callback: (String) -> Unit) {
        view?.findViewById<InputWithError?>(R.id.passwordInput)?.setTextWatcherCallback(callback)
    }

    /**
     * Only clears nameInput's status; nothing here shows a spinner.
     */
    override fun showProgress() {
        view?.findViewById<InputWithError?>(R.id.nameInput)?.resetStatus()
    }

    /**
     * Returns the alreadyHaveAccount text view; it throws IllegalStateException if called before
     * onCreateView or after the view is destroyed.
     */
    override fun getConfirmView(): TextView = requireView().findViewById(R.id.alreadyHaveAccount)

    /**
     * Writes the message into emailInput's text; null becomes an empty string and clears the
     * field.
     */
    override fun showError(s: String?) {
        view?.findViewById<InputWithError?>(R.id.emailInput)?.value = s ?: ""
    }

    /**
     * Resets passwordInput's status through the same Unit-on-absent elvis pattern.
     */
    override fun hideLoading() =
            view?.findViewById<InputWithError?>(R.id.passwordInput)?.resetStatus() ?: Unit

    /**
     * Returns the contracts text view and throws like getConfirmView when there is no view.
     */
    override fun getNewPasswordView(): TextView = requireView().findViewById(R.id.contracts)

    override fun bindCreateAccountButton(builder: ButtonBuilder) =
            view?.findViewById<CustomButton?>(R.id.createAccountButton)?.bind(builder) ?: Unit

    /**
     * Watches emailInput, the field that getNewPassword reads and setNewPasswordStatus marks.
     */
    override fun setOnPasswordChanged(callback: (String) -> Unit) {
        view?.findViewById<InputWithError?>(R.id.emailInput)?.setTextWatcherCallback(callback)
    }

    /**
     * Applies status and message through the showStatusWithDefaults extension; the new and confirm
     * status setters below do the same on emailInput and nameInput.
     */
    override fun setOldPasswordStatus(status: InputStatus, message: String?) =
            view?.findViewById<InputWithError?>(R.id.passwordInput)?.showStatusWithDefaults(status, message)
                    ?: Unit

    /**
     * The enabled flag passes straight to setLoadingState, so true puts createAccountButton into
     * its loading state.
     */
    override fun setButtonEnabled(enabled: Boolean) =
            view?.findViewById<CustomButton?>(R.id.createAccountButton)?.setLoadingState(enabled) ?: Unit

    override fun getNewPassword(): String? = view?.findViewById<InputWithError?>(R.id.emailInput)?.value

    /**
     * Only resets emailInput's status; no navigation happens here.
     */
    override fun navigateBack() = view?.findViewById<InputWithError?>(R.id.emailInput)?.resetStatus() ?: Unit

    /**
     * Reads nameInput's text, or null with no view.
     */
    override fun getConfirmPassword(): String? = view?.findViewById<InputWithError?>(R.id.nameInput)?.value

    /**
     * A null password is written as an empty string.
     */
    override fun setOldPassword(password: String?) {
        view?.findViewById<InputWithError?>(R.id.passwordInput)?.value = password ?: ""
    }

    /**
     * Watches nameInput, the field that getConfirmPassword reads.
     */
    override fun setOnConfirmChanged(callback: (String) -> Unit) {
        view?.findViewById<InputWithError?>(R.id.nameInput)?.setTextWatcherCallback(callback)
    }

    /**
     * Puts the message into nameInput's text rather than a toast; null clears the field.
     */
    override fun showToast(message: String?) {
        view?.findViewById<InputWithError?>(R.id.nameInput)?.value = message ?: ""
    }

    override fun setNewPasswordStatus(status: InputStatus, message: String?) =
            view?.findViewById<InputWithError?>(R.id.emailInput)?.showStatusWithDefaults(status, message)
                    ?: Unit

    override fun setConfirmStatus(status: InputStatus, message: String?) =
            view?.findViewById<InputWithError?>(R.id.nameInput)?.showStatusWithDefaults(status, message)
                    ?: Unit

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

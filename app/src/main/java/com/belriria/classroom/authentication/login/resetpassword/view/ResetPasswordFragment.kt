/*
 * Android view for the password-reset screen: it inflates fragment_reset_password, takes a
 * presenter from Koin built with this fragment as its parameter, and passes each presenter request
 * on to the email input, the reset button or the back button. Every widget call uses a safe call,
 * so a request is skipped when the synthetic view lookup gives null.
 */
package com.belriria.classroom.authentication.login.resetpassword.view

import com.belriria.classroom.view.custom.input.value
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import resetpassword.presenter.ResetPasswordViewState
import resetpassword.view.ResetPasswordStateContract
import resetpassword.view.ResetPasswordView
import app.base.localization.BaseFragment
import app.dialog.button.ButtonBuilder
import app.ui.text.DebouncedTextWatcher
import com.belriria.classroom.R
import com.belriria.classroom.model.inputwitherror.InputStatus
import kotlinx.android.synthetic.main.fragment_reset_password.*
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ResetPasswordFragment : BaseFragment<ResetPasswordViewState>(), ResetPasswordView {

    /**
     * Koin resolves this lazily on first access and passes this fragment as the construction
     * parameter.
     */
    private val injectedPresenter: ResetPasswordStateContract by inject { parametersOf(this) }

    override fun getPresenter(): ResetPasswordStateContract = injectedPresenter

    override fun addButton(builder: ButtonBuilder) {
        resetPasswordButton?.bind(builder)
    }

    override fun showMessage(textWatcher: DebouncedTextWatcher) {
        // Attaches the debounced watcher to the email field; nothing is displayed by this call.
        emailInput?.setTextWatcher(textWatcher)
    }

    override fun getEmail(): String? {
        // Null when the email view cannot be looked up, not only when the field is empty.
        return emailInput?.value
    }

    override fun showInputError(status: InputStatus, message: String?, title: String?) {
        emailInput?.showStatusMessage(status, message, title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_reset_password, container, false)

    /**
     * The listener goes only to the back button, not the reset button.
     */
    override fun setButtonClickListener(clickListener: View.OnClickListener) {
        backButton?.setOnClickListener(clickListener)
    }
}

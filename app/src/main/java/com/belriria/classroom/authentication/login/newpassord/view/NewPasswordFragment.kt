/*
 * Acts as the screen view for setting a new password: it inflates the layout and lets an injected
 * state contract drive the save button, the back button and two password inputs through the
 * NewPasswordView methods. Each method looks its child view up again by id through the nullable
 * view property, so calls made before the view exists or after it is destroyed do nothing or
 * return null. The passwordInput field owns the input-change listener, getInputText and
 * showInputStatus. The passwordConfirmInput field owns the text-change listener, getPassword and
 * showInputError.
 */
package com.belriria.classroom.authentication.login.newpassord.view

import com.belriria.classroom.view.custom.input.showStatusWithDefaults
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belriria.classroom.R
import app.auth.resetpassword.ui.NewPasswordViewState
import app.base.localization.BaseFragment
import app.viewstate.ViewStateContract
import com.belriria.classroom.model.inputwitherror.InputStatus
import app.dialog.button.ButtonBuilder
import com.belriria.classroom.view.custom.button.CustomButton
import com.belriria.classroom.view.custom.input.InputWithError
import newpassword.view.NewPasswordStateContract
import newpassword.view.NewPasswordView
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class NewPasswordFragment : BaseFragment<NewPasswordViewState>(), NewPasswordView {

    /**
     * Resolved lazily by Koin on first access, with this fragment passed to the definition as a
     * parameter so the contract can reach the view methods below.
     */
    private val viewModel: NewPasswordStateContract by inject { parametersOf(this) }

    /**
     * Hands BaseFragment the same injected instance, so the first call here is what triggers the
     * injection.
     */
    override fun getPresenter(): ViewStateContract<NewPasswordViewState> {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_new_password, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun addButton(builder: ButtonBuilder) {
        // Binding is skipped silently if the view is gone or the button is absent.
        view?.findViewById<CustomButton>(R.id.saveButton)?.bind(builder)
    }

    override fun setLoading(loading: Boolean) {
        view?.findViewById<CustomButton>(R.id.saveButton)?.setLoadingState(loading)
    }

    override fun showInputStatus(status: InputStatus, message: String?) {
        view?.findViewById<InputWithError>(R.id.passwordInput)?.let {
            it.showStatusWithDefaults(status, message)
        }
    }

    override fun setTextChangeListener(callback: (String) -> Unit) {
        view?.findViewById<InputWithError>(R.id.passwordConfirmInput)?.let {
            it.setTextWatcherCallback(callback)
        }
    }

    /**
     * Reads the confirmation field, unlike getInputText, which reads the first password field.
     */
    override fun getPassword(): String? {
        return view?.findViewById<InputWithError>(R.id.passwordConfirmInput)?.getValue()
    }

    override fun showInputError(status: InputStatus, message: String?) {
        view?.findViewById<InputWithError>(R.id.passwordConfirmInput)?.let {
            it.showStatusWithDefaults(status, message)
        }
    }

    override fun setButtonClickListener(clickListener: View.OnClickListener) {
        // The back control is looked up as a TextView, so any TextView subclass in the layout
        // works.
        view?.findViewById<TextView>(R.id.backButton)?.let {
            it.setOnClickListener(clickListener)
        }
    }

    override fun setInputChangeListener(callback: (String) -> Unit) {
        view?.findViewById<InputWithError>(R.id.passwordInput)?.let {
            it.setTextWatcherCallback(callback)
        }
    }

    override fun getInputText(): String? {
        return view?.findViewById<InputWithError>(R.id.passwordInput)?.getValue()
    }
}

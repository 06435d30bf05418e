/*
 * Inflates the account-created layout and lets a Koin-injected presenter drive its widgets: a role
 * dropdown, four labelled checkboxes, a shared error text, a finish button and a skip button. The
 * presenter receives this fragment through parametersOf(this), and BaseFragment reaches the
 * presenter through getPresenter. Setters look widgets up through the nullable view, so they do
 * nothing before onCreateView or after the view is destroyed. The is* readers use requireView, so
 * they throw outside that window.
 */
package com.belriria.classroom.authentication.registration.accountcreated.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.auth.createaccount.view.CreateAccountPresenterContract
import app.auth.createaccount.view.CreateAccountViewContract
import app.teacher.accountcreated.AccountCreatedViewState
import app.base.localization.BaseFragment
import app.viewstate.ViewStateContract
import app.dialog.button.ButtonBuilder
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.button.CustomButton
import com.belriria.classroom.view.custom.checkbox.CheckboxWithText
import com.belriria.classroom.view.custom.dropdown.DropDownList
import com.belriria.network.entities.DropDownItemData
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class AccountCreatedFragment : BaseFragment<AccountCreatedViewState>(), CreateAccountViewContract {

    // Presenter resolved from Koin with this fragment as its parameter
    private val createAccountPresenter: CreateAccountPresenterContract by inject { parametersOf(this) }

    /**
     * The one injected instance serves both as this fragment's create-account presenter and as its
     * view-state source.
     */
    override fun getPresenter(): ViewStateContract<AccountCreatedViewState> = createAccountPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_account_created, container, false)
    }

    /**
     * The elvis to Unit keeps this expression-bodied override typed as Unit and makes it a no-op
     * when the view or roleDropdown is absent.
     */
    override fun showDropDown(dataSet: List<DropDownItemData>, selected: String?, itemSelectedCallback: (item: DropDownItemData) -> Unit) =
            view?.findViewById<DropDownList?>(R.id.roleDropdown)?.bind(dataSet, selected, true, itemSelectedCallback, null) ?: Unit

    /**
     * Each field-state setter configures one checkbox with a label and a checked flag: email
     * targets forHomeAssignments, name toLookForInspiration, password duringMyClassesCheckbox and
     * confirm curiousAboutProduct.
     */
    override fun setEmailFieldState(label: String, checked: Boolean) =
            view?.findViewById<CheckboxWithText?>(R.id.forHomeAssignments)?.configure(label, checked) ?: Unit

    override fun setNameFieldState(label: String, checked: Boolean) =
            view?.findViewById<CheckboxWithText?>(R.id.toLookForInspiration)?.configure(label, checked) ?: Unit

    override fun setPasswordFieldState(label: String, checked: Boolean) =
            view?.findViewById<CheckboxWithText?>(R.id.duringMyClassesCheckbox)?.configure(label, checked) ?: Unit

    override fun setConfirmFieldState(label: String, checked: Boolean) =
            view?.findViewById<CheckboxWithText?>(R.id.curiousAboutProduct)?.configure(label, checked) ?: Unit

    /**
     * Drives the loading state of finishButton, the same button that setButton binds.
     */
    override fun setLoading(loading: Boolean) {
        view?.findViewById<CustomButton?>(R.id.finishButton)?.setLoadingState(loading)
    }

    /**
     * One flag shows or hides the shared error text and sets the error state of all four
     * checkboxes, so they always change together; GONE also frees the text's layout space.
     */
    override fun setPasswordVisible(visible: Boolean) {
        view?.findViewById<TextView?>(R.id.checkBoxListError)?.run {
            visibility = if (visible) View.VISIBLE else View.GONE
        }
        view?.findViewById<CheckboxWithText?>(R.id.duringMyClassesCheckbox)?.setErrorState(visible)
        view?.findViewById<CheckboxWithText?>(R.id.forHomeAssignments)?.setErrorState(visible)
        view?.findViewById<CheckboxWithText?>(R.id.toLookForInspiration)?.setErrorState(visible)
        view?.findViewById<CheckboxWithText?>(R.id.curiousAboutProduct)?.setErrorState(visible)
    }

    /**
     * Name reads forHomeAssignments, email reads toLookForInspiration, password reads
     * curiousAboutProduct and terms reads duringMyClassesCheckbox.
     */
    override fun isNameValid() = requireView().findViewById<CheckboxWithText>(R.id.forHomeAssignments).checked
    override fun isEmailValid() = requireView().findViewById<CheckboxWithText>(R.id.toLookForInspiration).checked
    override fun isPasswordValid() = requireView().findViewById<CheckboxWithText>(R.id.curiousAboutProduct).checked
    override fun isTermsAccepted() = requireView().findViewById<CheckboxWithText>(R.id.duringMyClassesCheckbox).checked
    /**
     * The listener goes on skipButton; if no view exists yet, it is dropped silently, so call this
     * only after onCreateView.
     */
    override fun setSubmitClickListener(clickListener: View.OnClickListener) {
        view?.findViewById<TextView?>(R.id.skipButton)?.setOnClickListener(clickListener)
    }

    override fun setButton(builder: ButtonBuilder) =
            view?.findViewById<CustomButton?>(R.id.finishButton)?.bind(builder) ?: Unit

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

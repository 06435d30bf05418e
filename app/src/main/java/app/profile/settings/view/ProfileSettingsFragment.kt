package app.profile.settings.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.account.settings.ProfileSettingsPresenter
import app.account.settings.ProfileSettingsViewState
import app.base.localization.BaseFragment
import app.dialog.button.ButtonBuilder
import app.photo.listener.DialogActionListener
import app.photo.listener.PhotoPickListener
import app.ui.callback.PendingUriHolder
import app.ui.text.DebouncedTextWatcher
import app.ui.text.PasswordValidationResult
import app.ui.text.PasswordValidator
import app.viewstate.ViewStateContract
import com.belriria.classroom.R
import com.belriria.classroom.model.inputwitherror.InputStatus
import com.belriria.classroom.model.language.Language
import com.belriria.classroom.view.custom.button.CustomButton
import com.belriria.classroom.view.custom.input.InputWithError
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * The profile settings screen (nav_dashboard's profileSettingsFragment, argument "wrapper"): the
 * view ProfileSettingsPresenter drives. The hosting DashboardActivity hands the picked or captured
 * avatar back through PhotoPickListener, and the granted camera permission through
 * DialogActionListener.
 */
class ProfileSettingsFragment : BaseFragment<ProfileSettingsViewState>(), ProfileSettingsView, PhotoPickListener,
    DialogActionListener {

    /**
     * Koin resolves this on first access and passes this fragment as the parameter.
     */
    private val presenter: ProfileSettingsPresenter by inject { parametersOf(this) }

    override fun getPresenter(): ViewStateContract<ProfileSettingsViewState> {
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile_settings, container, false)
    }

    /**
     * The camera writes to the pending URI and returns no data, so that URI stands in for a
     * missing one.
     */
    override fun onPhotoPicked(photoUri: Uri?) {
        presenter.onImageSelected(photoUri ?: PendingUriHolder.pendingUri)
    }

    // The camera permission was granted: the capture starts (the presenter's capture entry).
    override fun onRetry() {
        presenter.onBackPressed()
    }

    private fun <V : View> find(id: Int): V? = view?.findViewById(id)

    override fun setTitle(string: String?) {
        string?.let { find<InputWithError>(R.id.nameInput)?.setValue(it) }
    }

    override fun setOnBackClickListener(onClickListener: View.OnClickListener?) {
        find<View>(R.id.backButton)?.setOnClickListener(onClickListener)
    }

    /**
     * The screen's toolbar. The arguments are, in order: title, isSectionVisible, hasBack,
     * isCloseVisible, closeIcon, backClick, isTitleVisible, isSaveButtonVisible, saveButtonText,
     * saveButtonClick, toolbarTitleGravity, isSwipeEnabled (the screen has no swipe or section
     * views, so those two flags change nothing).
     */
    override fun configureSections(
        title: String?, isSectionVisible: Boolean, hasBack: Boolean, isCloseVisible: Boolean, closeIcon: Int,
        backClick: View.OnClickListener?, isTitleVisible: Boolean, isSaveButtonVisible: Boolean, saveButtonText: String?,
        saveButtonClick: View.OnClickListener?, toolbarTitleGravity: Int, isSwipeEnabled: Boolean
    ) {
        find<TextView>(R.id.toolbarTitle)?.apply {
            text = title
            gravity = toolbarTitleGravity
            visibility = if (isTitleVisible) View.VISIBLE else View.INVISIBLE
        }
        find<View>(R.id.backButton)?.visibility = if (hasBack) View.VISIBLE else View.GONE
        find<ImageView>(R.id.closeButton)?.apply {
            setImageResource(closeIcon)
            setOnClickListener(backClick)
            visibility = if (isCloseVisible) View.VISIBLE else View.GONE
        }
        find<TextView>(R.id.saveButton)?.apply {
            text = saveButtonText
            setOnClickListener(saveButtonClick)
            visibility = if (isSaveButtonVisible) View.VISIBLE else View.GONE
        }
    }

    // The presenter shows this control only for a custom picture, which can be removed.
    override fun setLogoutVisible(visible: Boolean) {
        find<View>(R.id.removeAvatarButton)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setDeleteVisible(visible: Boolean) {
        find<View>(R.id.deleteAccountButton)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // The change-password action at the end of the password field.
    override fun showActionButton(string: String?, stringRes: Int, onClickListener: View.OnClickListener?, visible: Boolean) {
        find<InputWithError>(R.id.passwordPlaceholderInput)?.configureEndButtons(
            topButtonTitle = string,
            topButtonTitleColor = stringRes,
            topButtonClickListener = onClickListener,
            isTopButtonVisible = visible
        )
    }

    override fun setOnSaveClickListener(clickListener: View.OnClickListener?) {
        find<View>(R.id.saveButton)?.setOnClickListener(clickListener)
    }

    override fun setOnLogoutClickListener(clickListener: View.OnClickListener?) {
        find<View>(R.id.logOutButton)?.setOnClickListener(clickListener)
    }

    // Removes the custom profile picture.
    override fun setOnDeleteClickListener(onDeleteAccountClick: View.OnClickListener?) {
        find<View>(R.id.removeAvatarButton)?.setOnClickListener(onDeleteAccountClick)
    }

    override fun setOnDeleteAccountClickListener(onDeleteAccountClick: View.OnClickListener?) {
        find<View>(R.id.deleteAccountButton)?.setOnClickListener(onDeleteAccountClick)
    }

    override fun setSaveEnabled(enable: Boolean) {
        find<View>(R.id.saveButton)?.isEnabled = enable
    }

    override fun setEmailEnabled(enable: Boolean) {
        find<InputWithError>(R.id.emailInput)?.setInputEnabled(enable)
    }

    override fun setPasswordVisible(visible: Boolean) {
        find<View>(R.id.passwordPlaceholderInput)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setLanguageEnabled(enable: Boolean) {
        find<View>(R.id.appLanguageDropdown)?.isEnabled = enable
    }

    // Shown only to users who are not managed (DKT): their name can be edited; a managed user's
    // name stays as the school gave it.
    override fun setProgressVisible(visible: Boolean) {
        find<InputWithError>(R.id.nameInput)?.setInputEnabled(visible)
    }

    override fun getEmail(): String? = find<InputWithError>(R.id.emailInput)?.getValue()

    override fun getPassword(): String? = find<InputWithError>(R.id.passwordPlaceholderInput)?.getValue()

    override fun getUserName(): String? = find<InputWithError>(R.id.nameInput)?.getValue()

    // The profile picture from the URL, the placeholder while it loads or when there is none.
    override fun showInfoMessage(string: String?, stringRes: Int) {
        val imageView = find<ImageView>(R.id.profileImage) ?: return
        Glide.with(this).load(string).placeholder(stringRes).error(stringRes).into(imageView)
    }

    override fun setEmailText(string: String?) {
        string?.let { find<InputWithError>(R.id.emailInput)?.setValue(it) }
    }

    override fun showInputStatus(inputStatus: InputStatus, string: String?) {
        find<InputWithError>(R.id.emailInput)?.showStatusMessage(inputStatus, string)
    }

    override fun showPasswordRequirements(owner: DebouncedTextWatcher) {
        find<InputWithError>(R.id.passwordPlaceholderInput)?.setTextWatcher(owner)
    }

    override fun setPasswordStrength(requirements: DebouncedTextWatcher) {
        find<InputWithError>(R.id.passwordPlaceholderInput)?.setTextWatcher(requirements)
    }

    override fun showWeakPasswordWarningMessage(password: String?) {
        val input = find<InputWithError>(R.id.passwordPlaceholderInput) ?: return
        if (PasswordValidator.validatePassword(password) == PasswordValidationResult.PASSWORD_IS_CORRECT) {
            input.showStatusMessage(InputStatus.CORRECT, getString(R.string.looks_good))
        } else {
            input.showStatusMessage(InputStatus.ERROR, getString(R.string.password_validation_error_min))
        }
    }

    override fun showStatusHint(inputStatus: InputStatus, hint: String?) {
        find<InputWithError>(R.id.nameInput)?.showStatusMessage(inputStatus, hint)
    }

    /**
     * The app languages in a drop-down, the user's one selected; a new choice goes to the callback.
     */
    override fun showLanguagePicker(languageCode: String?, onLanguageSelected: (Language) -> Unit) {
        val spinner = find<Spinner>(R.id.appLanguageDropdown) ?: return
        val languages = Language.appLanguageList
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item,
            languages.map { getString(it.languageResId) }).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        // The spinner reports its first selection on layout; only a different choice is passed on.
        var selected = languages.indexOf(Language.from(languageCode)).coerceAtLeast(0)
        spinner.setSelection(selected, false)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position != selected) {
                    selected = position
                    onLanguageSelected(languages[position])
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun showLanguageOptions(buttonBuilder: ButtonBuilder) {
        find<CustomButton>(R.id.changeAvatarButton)?.bind(buttonBuilder)
    }
}

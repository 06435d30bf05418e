package app.account.settings

import android.view.View
import app.data.repository.UserRepository
import app.dialog.button.ButtonBuilder
import app.dialog.button.ButtonStyle
import app.network.api.UserApi
import app.profile.settings.view.ProfileSettingsView
import app.ui.text.DebouncedTextWatcher
import com.belriria.classroom.model.language.Language
import com.belriria.classroom.view.custom.input.InputWithError
import com.belriria.network.entities.User
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.OkHttpClient

// The names the profile settings presenter uses for members that stand elsewhere under other
// names or take their arguments in another form (Java methods take no named arguments).

// The toolbar of the screen: the view's configureSections in the order it declares.
fun ProfileSettingsView.configureSections(
    title: String,
    isSectionVisible: Boolean,
    hasBack: Boolean,
    isCloseVisible: Boolean,
    closeIcon: Int,
    backClick: View.OnClickListener,
    isTitleVisible: Boolean,
    isSaveButtonVisible: Boolean,
    saveButtonText: String,
    saveButtonClick: View.OnClickListener,
    toolbarTitleGravity: Int,
    isSwipeEnabled: Boolean
) = configureSections(title, isSectionVisible, hasBack, isCloseVisible, closeIcon, backClick, isTitleVisible,
    isSaveButtonVisible, saveButtonText, saveButtonClick, toolbarTitleGravity, isSwipeEnabled)

fun ProfileSettingsView.showActionButton(title: String, titleColor: Int, onClick: View.OnClickListener, isEnabled: Boolean) =
    showActionButton(title, titleColor, onClick, isEnabled)

fun DebouncedTextWatcher(textWatcherCallback: (String) -> Unit): DebouncedTextWatcher =
    DebouncedTextWatcher(textWatcherCallback)

// The fourth flag is the builder's thin-button flag.
fun ButtonBuilder(title: String, onClick: View.OnClickListener, buttonStyle: ButtonStyle, isVisible: Boolean): ButtonBuilder =
    ButtonBuilder(title, onClick, buttonStyle, isVisible)

// Only the app language is replaced (mask 11 keeps the loading flag, the password and the initial language).
fun ProfileSettingsViewState.copy(language: Language?): ProfileSettingsViewState =
    ProfileSettingsViewState.copy(this, false, null, language, null, 11)

val User.isDktMember: Boolean
    get() = isDktMember()

// The OkHttp client that sends the access token.
fun UserRepository.getAuthToken(): OkHttpClient = getClientWithToken()

fun UserApi.uploadProfileImage(picture: MultipartBody.Part?): Single<User> = uploadProfilePicture(picture)

// configure under the argument names the change-password dialog passes.
fun InputWithError.configure(hint: String?, floatingHint: String?, isPasswordField: Boolean?, errorTextAppearance: Int?) =
    configure(hint, title = floatingHint, isPassword = isPasswordField, inputStatusTextAppearance = errorTextAppearance)

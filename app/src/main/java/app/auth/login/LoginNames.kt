/*
 * Gives the login code extra names for members of FeedbackView, LoginPresenter, BaseApplication,
 * TrackingEvent, AuthenticationParentActivity and SocialAuthManager. Each function or property
 * forwards to one member of its receiver and adds no logic. Each var property reads and writes the
 * same member it wraps, so a value set under one name is seen under the other. The typealiases
 * rename callback types in the same way.
 */
package app.auth.login

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import analytics.events.TrackingEvent
import app.auth.social.AuthType
import app.auth.social.SocialAuthManager
import app.dialog.button.LoginProvider
import com.belriria.classroom.core.BaseApplication
import com.belriria.classroom.model.event.SocialAuthErrorType
import com.belriria.classroom.model.inputwitherror.InputStatus
import com.belriria.classroom.splash.AuthenticationParentActivity
import com.belriria.network.entities.User
import feedback.view.FeedbackView

// The names the login helpers use for members that stand elsewhere under other names.

fun FeedbackView.getActivity(): AppCompatActivity = getHostActivity()

val FeedbackView.activity: AppCompatActivity
    /**
     * The property and getActivity() would both compile to a static getActivity on FeedbackView,
     * so the getter is renamed to activityOf to avoid the clash.
     */
    @JvmName("activityOf") get() = getHostActivity()

/**
 * These four pass the flag through unchanged; for example, setLoading(true) calls
 * setDividerVisible(true).
 */
fun FeedbackView.setFacebookLoading(loading: Boolean) = setSubmitEnabled(loading)

fun FeedbackView.setGoogleLoading(loading: Boolean) = setInputEnabled(loading)

fun FeedbackView.setTouchable(loading: Boolean) = setProgressVisible(loading)

fun FeedbackView.setLoading(loading: Boolean) = setDividerVisible(loading)

/**
 * The nullable title and message are passed on as given.
 */
fun FeedbackView.showInputStatus(status: InputStatus, title: String?, message: String?) = showInputError(status, title, message)

/**
 * Both call static factories on LoginPresenter, with the receiver as the first argument.
 */
fun LoginPresenter.createSocialLoginHandler(label: String) = LoginPresenter.createLoginResultCallback(this, label)

fun LoginPresenter.createEmailErrorHandler(provider: LoginProvider) = LoginPresenter.createProviderStateDispatcher(this, provider)

fun LoginPresenter.onSocialLoginError(provider: LoginProvider) = showSocialLoginError(provider)

fun LoginPresenter.saveUser(user: User) = setCurrentUser(user)

fun BaseApplication.setAppLanguage(languageId: String) = setLocale(languageId)

/**
 * Read-only and evaluated on each access; category returns label and action returns subtitle.
 */
val TrackingEvent.category: String
    get() = label

val TrackingEvent.action: String
    get() = subtitle

// The Google sign-in hands its result to afterSignIn (AuthenticationParentActivity.onActivityResult).
var AuthenticationParentActivity.googleSignInCancelledCallback: (() -> Unit)?
    get() = afterSignIn
    set(value) {
        // Assigning null clears afterSignIn itself.
        afterSignIn = value
    }

/**
 * Returns the activity's viewModel, typed as SocialAuthManager.
 */
val AuthenticationParentActivity.userRepository: SocialAuthManager
    get() = viewModel

// SocialAuthManager reads these callbacks as errorCallback, idpAuthSuccessCallback and completionCallback.
var SocialAuthManager.activityErrorCallback: Function1<SocialAuthErrorType, Unit>?
    get() = errorCallback
    set(value) {
        // As with the two setters below, null clears the wrapped callback.
        errorCallback = value
    }

var SocialAuthManager.googleSignInSuccessCallback: Function2<AuthType, User, Unit>?
    get() = idpAuthSuccessCallback
    set(value) {
        idpAuthSuccessCallback = value
    }

var SocialAuthManager.googleSignInErrorCallback: Function0<Unit>?
    get() = completionCallback
    set(value) {
        completionCallback = value
    }

/**
 * Each alias is the same type under another name, so the two names can be used interchangeably.
 */
typealias FacebookLoginCanceledCallback = DismissLoadingAction

typealias GoogleSignInCancelledCallback = StopLoadingAction

typealias GoogleActivityErrorCallback = SocialErrorCallback

typealias IdpAuthenticationResultCallback = IdpActivityResultCallback<ActivityResult>

typealias IdpSignInCallback = SocialLoginErrorHandler

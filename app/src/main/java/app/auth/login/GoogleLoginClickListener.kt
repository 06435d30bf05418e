/*
 * Starts Google sign-in on click when a connected network is present, and reports a Google social
 * login error otherwise. On the online path it closes the presenter dialog and turns on the Google
 * loading state. Only if the host activity is an AuthenticationParentActivity, it stores the auth
 * type and the success, error and activity-error callbacks on that activity's user repository, and
 * the cancel callback on the activity itself. It then launches the client's sign-in intent, so the
 * activity's result handling must read these fields when the result with code 203 arrives.
 */
package app.auth.login

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import app.auth.social.AuthType
import app.dialog.button.LoginProvider
import com.belriria.classroom.splash.AuthenticationParentActivity

class GoogleLoginClickListener(private val presenter: LoginPresenter) : View.OnClickListener {
    override fun onClick(v: View) {

        // Store provider name
        val provider: LoginProvider = LoginProvider.GOOGLE

        // CHeck network state
        val connectivityManager: ConnectivityManager = presenter.view.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo

        if (networkInfo != null && networkInfo.isConnected) {
            presenter.dialog?.dialog?.dismiss()
            presenter.view.setGoogleLoading(true)

            // Any other activity type ends the click here without launching sign-in.
            val activity = presenter.view.getActivity() as? AuthenticationParentActivity ?: return

            val googleSignInClient: GoogleSignInClient? = presenter.viewModel.userRepository.googleSignInClient

            val authType = AuthType.LOGIN

            val activityCancelled = GoogleSignInCancelledCallback(presenter)

            val activityError = GoogleActivityErrorCallback(presenter)

            val createSocialLoginHandler = presenter.createSocialLoginHandler("Google")

            val createEmailErrorHandler = presenter.createEmailErrorHandler(provider)

            activity.googleSignInCancelledCallback = activityCancelled

            val intent = googleSignInClient?.signInIntent

            activity.userRepository.googleAuthType = authType
            activity.userRepository.activityErrorCallback = activityError
            activity.userRepository.googleSignInSuccessCallback = createSocialLoginHandler
            activity.userRepository.googleSignInErrorCallback = createEmailErrorHandler

            // Request code of the Google sign-in result
            activity.startActivityForResult(intent, 203)
        } else {
            presenter.onSocialLoginError(provider)
        }
    }
}

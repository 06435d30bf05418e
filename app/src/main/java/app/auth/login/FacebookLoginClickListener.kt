/*
 * Starts a Facebook login when the bound view is clicked, but only if the device reports a
 * connected active network; otherwise it reports a social login error for Facebook through the
 * presenter. On the online path it closes any open presenter dialog, shows the Facebook loading
 * state, and builds success, error, cancel and social-error callbacks from the presenter. It hands
 * them to a FacebookAuthCallback registered on a fresh CallbackManager. That manager is also
 * stored on the user repository, so the result of the login screen opened by
 * logInWithReadPermissions can be routed back through it.
 */
package app.auth.login

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import app.auth.social.FacebookAuthCallback
import app.base.localization.BaseLocalizedActivity as BaseActivity
import app.dialog.button.LoginProvider

class FacebookLoginClickListener(private val presenter: LoginPresenter) : View.OnClickListener {
    override fun onClick(v: View) {

        // Store provider name
        val provider: LoginProvider = LoginProvider.FACEBOOK

        // CHeck network state
        val connectivityManager: ConnectivityManager = presenter.view.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo

        // A null NetworkInfo means there is no active network, so both a missing and a
        // disconnected network take the error branch.
        if (networkInfo != null && networkInfo.isConnected) {
            presenter.dialog?.dialog?.dismiss()
            presenter.view.setFacebookLoading(true)

            val viewModel = presenter.viewModel
            val facebookLoginCanceledCallback = FacebookLoginCanceledCallback(presenter)
            val socialErrorCallback = SocialErrorHandler(presenter)
            val facebookAuthIsSuccessCallback = presenter.createSocialLoginHandler("Facebook")
            val facebookAuthIsErrorCallback = presenter.createEmailErrorHandler(provider)
            val language = (presenter.view.getActivity() as BaseActivity).getAppLanguage()

            // Register the callback that receives the Facebook login result
            val userRepository = viewModel.userRepository
            // A new manager is created on each click and overwrites the one held by the
            // repository.
            val callbackManager = CallbackManager.Factory.create()
            userRepository.callbackManager = callbackManager
            LoginManager.getInstance().registerCallback(
                callbackManager,
                FacebookAuthCallback(
                    userRepository,
                    false,
                    facebookAuthIsSuccessCallback,
                    facebookAuthIsErrorCallback,
                    language,
                    socialErrorCallback,
                    facebookLoginCanceledCallback
                )
            )

            // Fetch facebook access code
            LoginManager.getInstance().logInWithReadPermissions(
                presenter.view.getActivity(),
                listOf("public_profile", "email")
            )
        } else {
            presenter.onSocialLoginError(provider)
        }
    }
}

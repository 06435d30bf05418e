/*
 * On click with a connected network, closes the presenter dialog and registers a result launcher
 * under the key "idp_authentication" with IdpAuthenticationResultCallback. It then asks the user
 * repository to run IdP sign-in with that launcher and an IdpSignInCallback. Without a network it
 * reports a Google social login error.
 */
package app.auth.login

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import app.dialog.button.LoginProvider

class GoogleSignInLauncherClickListener(private val presenter: LoginPresenter) : View.OnClickListener {
    override fun onClick(v: View) {

        // CHeck network state
        val connectivityManager: ConnectivityManager = presenter.view.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo

        if (networkInfo != null && networkInfo.isConnected) {
            presenter.dialog?.dialog?.dismiss()
            presenter.view.setTouchable(true)
            val viewModel = presenter.viewModel
            val activity = presenter.view.getActivity()
            // Registration happens on each click, producing a new launcher for each sign-in
            // attempt.
            val resultLauncher = presenter.activityResultRegistry.register(
                "idp_authentication",
                ActivityResultContracts.StartActivityForResult(),
                IdpAuthenticationResultCallback(presenter)
            )
            viewModel.userRepository.signInWithIdp(activity, resultLauncher, null, IdpSignInCallback(viewModel))
        } else {
            presenter.onSocialLoginError(LoginProvider.GOOGLE)
        }
    }
}

/*
 * Handles a tap that retries sign-in. With an active connection it closes any open error dialog,
 * re-enables touch and calls userRepository.authenticate with a newly registered result launcher.
 * Without one it shows a network error dialog, which is built on first use and kept in
 * presenter.loadingDialog. The try-again button is wired to NoOpClickListener.FIRST and the cancel
 * button to NetworkErrorCancelListener.
 */
package app.onboarding.landing

import android.content.Context
import android.net.ConnectivityManager
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.dialog.BaseDialog
import app.ui.dialog.DialogConfig
import com.belriria.classroom.R

class NetworkRetryClickListener(val presenter: LandingPresenter) : android.view.View.OnClickListener {

    override fun onClick(p0: android.view.View?) {
        val cm = presenter.view.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // activeNetworkInfo is null when there is no default network, so being connected requires
        // a non-null value whose isConnected is true.
        val isConnected = activeNetwork != null && activeNetwork.isConnected

        if (isConnected) {
            presenter.loadingDialog?.dialog?.dismiss()
            presenter.view.setTouchable(true)
            presenter.viewModel.userRepository.authenticate(
                    presenter.view.activity,
                    presenter.activityResultRegistry.register(
                            "idp_authentication",
                            ActivityResultContracts.StartActivityForResult(),
                            AuthResultHandler(presenter)),
                    null,
                    ErrorPresenter(presenter.viewModel))
        } else {
            // The dialog is built once per presenter; later failures dismiss and re-show the
            // cached instance instead of building another one.
            if (presenter.loadingDialog != null) {
                presenter.loadingDialog?.dialog?.dismiss()
                presenter.loadingDialog?.dialog?.show()
            } else {
                presenter.loadingDialog = DialogConfig.Builder().also {
                    it.title = presenter.view.activity.resources.getString(R.string.network_connection_error_dialog_title)
                    it.titleTextAppearance = R.style.RobotoMedium20BlackGray
                    it.message = presenter.view.activity.resources.getString(R.string.network_connection_error_dialog_message)
                    it.messageTextAppearance = R.style.RobotoRegular16MiddleGray
                    it.useCloseIcon = false
                    it.usePositiveNegativeButtons = true
                    it.positiveButtonText = presenter.view.activity.resources.getString(R.string.network_connection_error_dialog_try_again)
                    it.positiveButtonTextAppearance = R.style.RobotoMedium14Blue
                    it.positiveButtonAction = NoOpClickListener.FIRST
                    it.negativeButtonText = presenter.view.activity.resources.getString(R.string.network_connection_error_dialog_cancel)
                    it.negativeButtonTextAppearance = R.style.RobotoMedium14Red
                    it.negativeButtonAction = NetworkErrorCancelListener(presenter)
                    it.dialogWidthMultiplier = 0.777
                }.build().let { BaseDialog(presenter.view.activity, it) }
                
                presenter.loadingDialog?.dialog?.show()
            }
        }
    }

}

/*
 * Shows the home screen layout with Z-axis shared-axis window transitions and hands Google sign-in
 * and other activity results to the injected social auth manager. onCreate attaches the manager to
 * this activity, results come in through onActivityResult, and onStop clears the manager's
 * subscriptions.
 */
package com.belriria.classroom.splash

import android.content.Intent
import android.os.Bundle
import android.view.Window
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.transition.platform.MaterialSharedAxis
import com.belriria.classroom.R
import app.base.localization.BaseLocalizedActivity
import app.auth.social.SocialAuthManager
import org.koin.android.ext.android.inject

class HomeActivity : BaseLocalizedActivity() {

    val viewModel: SocialAuthManager by inject()

    /**
     * Clearing runs on every stop, so any sign-in work still pending on the manager's
     * subscriptions is dropped when the screen goes to the background.
     */
    override fun onStop() {
        viewModel.disposables.clearDisposables()
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode){
            // Request code 203 is read as a Google sign-in result, with no callback after sign-in.
            203 -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                viewModel.handleGoogleSignInResult(task, null, getAppLanguage())
            }
            else -> viewModel.onActivityResult(requestCode, resultCode, data)
        }
        // The base class is called after routing, so it still sees every result, including code
        // 203.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate and setContentView, or requestFeature throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        val transitionEnter = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        // Only home_container is animated by the shared-axis transitions; other views are left
        // out.
        transitionEnter.addTarget(R.id.home_container)
        window.exitTransition = transitionEnter
        val transitionExit = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        transitionExit.addTarget(R.id.home_container)
        window.enterTransition = transitionExit
        // Lets the return transition overlap the previous activity's animation instead of waiting
        // for it to finish.
        window.setAllowReturnTransitionOverlap(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        viewModel.attach(this)
    }
}

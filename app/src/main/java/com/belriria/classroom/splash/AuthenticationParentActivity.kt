/*
 * Hosts the authentication navigation graph, picks its start screen from boolean intent extras and
 * sets up a shared-axis window transition. The injected SocialAuthManager is attached in onCreate
 * and receives Google sign-in and other activity results. Its disposables are cleared in onStop,
 * and back press signs out when confirmExit is set.
 */
package com.belriria.classroom.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.material.transition.platform.MaterialSharedAxis
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.toolbar.CustomToolbar
import app.resources.ids.ViewIds
import app.base.localization.BaseLocalizedActivity
import app.auth.social.SocialAuthManager
import org.koin.android.ext.android.inject
import java.util.HashMap
import kotlin.concurrent.thread

class AuthenticationParentActivity : BaseLocalizedActivity() {

    val viewModel by inject<SocialAuthManager>()

    /**
     * When true, back press runs signOut on a new background thread before finishing.
     */
    @JvmField var confirmExit: Boolean = false

    override fun onBackPressed() {
        if (confirmExit) thread(block = viewModel::signOut)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Content transitions must be requested before setContentView, otherwise requestFeature
        // throws.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        val transitionEnter = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        window.enterTransition = transitionEnter
        val transitionExit = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        window.exitTransition = transitionExit
        window.setAllowEnterTransitionOverlap(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication_parent)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.authenticationNavHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.xml.nav_authentication)
        // The first true extra in this order wins, so isResetPassword beats startLoginScreen; with
        // none set, the start destination from the XML graph stays.
        if(intent.getBooleanExtra("isResetPassword", false)){
            graph.startDestination = R.id.newPasswordFragment
        } else if(intent.getBooleanExtra("startLoginScreen", false)){
            graph.startDestination = R.id.loginFragment
        } else if(intent.getBooleanExtra("isRegistration", false)){
            graph.startDestination = R.id.createAccountFragment
        } else if(intent.getBooleanExtra("successSocialRegistration", false)){
            graph.startDestination = R.id.accountCreatedFragment
        }
        navController.setGraph(graph)

        viewModel.attach(this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Assigning replaces any other UI visibility flags; the light status bar flag exists
            // from API 23, hence the check.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        (findCachedViewById(ViewIds.toolbar) as CustomToolbar?)?.setBackButton(true)
    }

    override fun onStop() {
        // Stopping disposes the manager's pending Rx work, so results arriving after onStop are
        // dropped.
        viewModel.disposables.clearDisposables()
        super.onStop()
    }

    fun setToolbarVisibility(visibility: Int) {
        (findCachedViewById(ViewIds.toolbar) as CustomToolbar?)?.visibility = visibility
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode){
            // Request code 203 carries the Google sign-in result; afterSignIn is passed on even
            // when it is still null.
            203 -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                viewModel.handleGoogleSignInResult(task, afterSignIn, getAppLanguage())
            }
            else -> viewModel.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    var afterSignIn: (() -> Unit)? = null

    private var viewCache : HashMap<Int, View?>? = null

    /**
     * Looks a view up once and caches it by id; a miss stores null, which get reads back as null,
     * so a missing view is searched again on every call.
     */
    fun findCachedViewById(id : Int) : View? {
        if(viewCache==null){
            viewCache=HashMap()
        }
        var view: View? = null
        view=viewCache!!.get(id)
        if(view==null){
            view=findViewById(id)
            viewCache!!.put(id,view)
        }
        return view
    }

}

// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_login (Fragment receiver): each
// property looks its view up by id in the fragment's view; it is null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_login

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.button.CustomButton
import com.belriria.classroom.view.custom.button.SocialButton
import com.belriria.classroom.view.custom.input.InputWithError
import kotlinx.android.synthetic.auth.SyntheticViews

val Fragment.emailInput get() = SyntheticViews.find<InputWithError>(this, R.id.emailInput)
val Fragment.passwordInput get() = SyntheticViews.find<InputWithError>(this, R.id.passwordInput)
val Fragment.logInButton get() = SyntheticViews.find<CustomButton>(this, R.id.logInButton)
val Fragment.loginWithGoogleButton get() = SyntheticViews.find<SocialButton>(this, R.id.loginWithGoogleButton)
val Fragment.loginWithFacebookButton get() = SyntheticViews.find<SocialButton>(this, R.id.loginWithFacebookButton)
val Fragment.continueWithKretaButton get() = SyntheticViews.find<SocialButton>(this, R.id.continueWithKretaButton)
val Fragment.socialLoginError get() = SyntheticViews.find<TextView>(this, R.id.socialLoginError)
val Fragment.notMemberYet get() = SyntheticViews.find<TextView>(this, R.id.notMemberYet)

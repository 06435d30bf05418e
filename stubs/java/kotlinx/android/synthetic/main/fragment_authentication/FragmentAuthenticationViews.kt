// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_authentication (Fragment receiver): each
// property looks its view up by id in the fragment's view; it is null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_authentication

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.button.CustomButton
import com.belriria.classroom.view.custom.button.SocialButton
import kotlinx.android.synthetic.auth.SyntheticViews

/**
 * Each read runs findViewById again, whereas the plugin's generated accessors keep found views in
 * a per-fragment cache that is cleared when the fragment's view is destroyed.
 */
val Fragment.continueWithKretaButton get() = SyntheticViews.find<SocialButton>(this, R.id.continueWithKretaButton)
val Fragment.contactToRequestButton get() = SyntheticViews.find<CustomButton>(this, R.id.contactToRequestButton)
val Fragment.topContentContainer get() = SyntheticViews.find<ConstraintLayout>(this, R.id.topContentContainer)
val Fragment.authenticationTitle get() = SyntheticViews.find<TextView>(this, R.id.authenticationTitle)
val Fragment.description get() = SyntheticViews.find<TextView>(this, R.id.description)
val Fragment.alreadyHaveAccount get() = SyntheticViews.find<TextView>(this, R.id.alreadyHaveAccount)
val Fragment.appName get() = SyntheticViews.find<TextView>(this, R.id.appName)
val Fragment.dividerText get() = SyntheticViews.find<TextView>(this, R.id.dividerText)
val Fragment.contactToRequestButtonDescription get() = SyntheticViews.find<TextView>(this, R.id.contactToRequestButtonDescription)
val Fragment.belririaIcon get() = SyntheticViews.find<ImageView>(this, R.id.belririaIcon)
val Fragment.notchContainer get() = SyntheticViews.find<FrameLayout>(this, R.id.notchContainer)
val Fragment.bottomContainer get() = SyntheticViews.find<LinearLayout>(this, R.id.bottomContainer)
val Fragment.backgroundImage get() = SyntheticViews.find<ImageView>(this, R.id.backgroundImage)
val Fragment.backgroundImageGuideline get() = SyntheticViews.find<Guideline>(this, R.id.backgroundImageGuideline)
val Fragment.appLanguageSpinnerHolder get() = SyntheticViews.find<Spinner>(this, R.id.appLanguageSpinnerHolder)
val Fragment.appLanguageSpinnerValueHolder get() = SyntheticViews.find<LinearLayout>(this, R.id.appLanguageSpinnerValueHolder)

// Stand-in for the kotlinx.android.synthetic accessors of layout social_button, as SocialButton
// (a View) reads them: each property looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.social_button

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belriria.classroom.R

val View.socialButtonRoot: ConstraintLayout get() = findViewById(R.id.socialButtonRoot)
val View.labelText: TextView get() = findViewById(R.id.labelText)
val View.socialIcon: ImageView get() = findViewById(R.id.socialIcon)
val View.socialIconContainer: FrameLayout get() = findViewById(R.id.socialIconContainer)
val View.buttonLoading: ProgressBar get() = findViewById(R.id.buttonLoading)

// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_reset_password (Fragment receiver): each
// property looks its view up by id in the fragment's view; it is null while the fragment has no view.
package kotlinx.android.synthetic.main.fragment_reset_password

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.button.CustomButton
import com.belriria.classroom.view.custom.input.InputWithError
import kotlinx.android.synthetic.auth.SyntheticViews

val Fragment.emailInput get() = SyntheticViews.find<InputWithError>(this, R.id.emailInput)
val Fragment.resetPasswordButton get() = SyntheticViews.find<CustomButton>(this, R.id.resetPasswordButton)
val Fragment.backButton get() = SyntheticViews.find<TextView>(this, R.id.backButton)

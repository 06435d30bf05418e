// Stand-in for the kotlinx.android.synthetic accessors of layout input_with_error (View receiver):
// each property looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.input_with_error.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.input.CustomEditText
import kotlinx.android.synthetic.auth.SyntheticViews

val View.inputWithErrorRootContainer get() = SyntheticViews.find<ConstraintLayout>(this, R.id.inputWithErrorRootContainer)
val View.title get() = SyntheticViews.find<TextView>(this, R.id.title)
val View.inputStatusText get() = SyntheticViews.find<TextView>(this, R.id.inputStatusText)
val View.input get() = SyntheticViews.find<CustomEditText>(this, R.id.input)
val View.eyeIconContainer get() = SyntheticViews.find<FrameLayout>(this, R.id.eyeIconContainer)
val View.errorInfo get() = SyntheticViews.find<TextView>(this, R.id.errorInfo)
val View.topEndTextButton get() = SyntheticViews.find<TextView>(this, R.id.topEndTextButton)
val View.bottomEndTextButton get() = SyntheticViews.find<TextView>(this, R.id.bottomEndTextButton)

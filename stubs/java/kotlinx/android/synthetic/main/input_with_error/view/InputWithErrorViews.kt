// Stand-in for the kotlinx.android.synthetic accessors of layout input_with_error (View receiver):
// each property looks its view up by id in the receiver (non-null, as the layout always holds it).
package kotlinx.android.synthetic.main.input_with_error.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.input.CustomEditText

val View.inputWithErrorRootContainer: ConstraintLayout get() = findViewById(R.id.inputWithErrorRootContainer)
val View.title: TextView get() = findViewById(R.id.title)
val View.inputStatusText: TextView get() = findViewById(R.id.inputStatusText)
val View.input: CustomEditText get() = findViewById(R.id.input)
val View.eyeIconContainer: FrameLayout get() = findViewById(R.id.eyeIconContainer)
val View.errorInfo: TextView get() = findViewById(R.id.errorInfo)
val View.topEndTextButton: TextView get() = findViewById(R.id.topEndTextButton)
val View.bottomEndTextButton: TextView get() = findViewById(R.id.bottomEndTextButton)

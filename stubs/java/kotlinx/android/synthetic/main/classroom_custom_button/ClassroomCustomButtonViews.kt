// Stand-in for the kotlinx.android.synthetic accessors of layout classroom_custom_button, as
// CustomButton (a View) reads them: each property looks its view up by id in the receiver.
package kotlinx.android.synthetic.main.classroom_custom_button

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.belriria.classroom.R

val View.buttonRoot: FrameLayout get() = findViewById(R.id.buttonRoot)
val View.labelText: TextView get() = findViewById(R.id.labelText)
val View.buttonLoading: ProgressBar get() = findViewById(R.id.buttonLoading)

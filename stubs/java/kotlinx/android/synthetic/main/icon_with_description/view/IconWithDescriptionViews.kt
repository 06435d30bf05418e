// Stand-in for the kotlinx.android.synthetic accessors of layout icon_with_description (View
// receiver), as IconWithDescription reads them: each property looks its view up by id.
package kotlinx.android.synthetic.main.icon_with_description.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belriria.classroom.R

val View.type: TextView get() = findViewById(R.id.type)
val View.title: TextView get() = findViewById(R.id.title)
val View.icon: ImageView get() = findViewById(R.id.icon)
val View.iconContainer: FrameLayout get() = findViewById(R.id.iconContainer)

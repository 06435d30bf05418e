// Stand-in for the kotlinx.android.synthetic accessors of layout progress_bar_with_description
// (View receiver), as ProgressBarWithDescription reads them: each property looks its view up by id.
package kotlinx.android.synthetic.main.progress_bar_with_description.view

import android.view.View
import android.widget.TextView
import com.belriria.classroom.R
import com.ramijemli.percentagechartview.PercentageChartView

val View.resultProgress: PercentageChartView get() = findViewById(R.id.resultProgress)
val View.progressIsNull: TextView get() = findViewById(R.id.progressIsNull)
val View.date: TextView get() = findViewById(R.id.date)

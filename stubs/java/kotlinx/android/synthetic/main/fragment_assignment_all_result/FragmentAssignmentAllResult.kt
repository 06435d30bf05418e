// Stands in for the view accessors that the kotlin-android-extensions plugin (kotlinx.android.synthetic,
// Gradle only) generated for layout fragment_assignment_all_result: one property per view the code reads,
// found by id in the fragment's view (null before the view exists or after it is destroyed).
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_assignment_all_result

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belriria.classroom.R

val Fragment.studentResultList: RecyclerView?
    get() = view?.findViewById(R.id.studentResultList)

// Stands in for the view accessors that the kotlin-android-extensions plugin (kotlinx.android.synthetic,
// Gradle only) generated for layout assignment_list_empty_view, View receiver: one property per view the
// code reads, found by id under the receiver.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.assignment_list_empty_view.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.button.CustomButton

val View.inviteStudentsContainer: ConstraintLayout?
    get() = findViewById(R.id.inviteStudentsContainer)

val View.inviteStudentButton: CustomButton?
    get() = findViewById(R.id.inviteStudentButton)

val View.newAssignment: CustomButton?
    get() = findViewById(R.id.newAssignment)

/*
 * Gives the assignment details presenter named-argument entry points that forward each call, with
 * its arguments in the same order, to the view's result slots, the lesson adapter, the span
 * highlighter and the model constructors. The functions hold no state and add no logic of their
 * own.
 */
package app.assignment.actions

import android.content.Context
import android.view.View
import app.assignment.list.AssignmentAdapter
import assignment.details.view.AssignmentDetailsView
import com.belriria.network.entities.Assignment
import com.belriria.network.entities.Lesson
import com.belriria.network.entities.StudentAssignment

// The details presenter names the result slots' arguments; these pass them on in order.
fun AssignmentDetailsView.showFirstStudentResult(studentAssignment: StudentAssignment?, onClickListener: View.OnClickListener?, isMerged: Boolean, lessonId: String?) =
    showFirstStudentResult(studentAssignment, onClickListener, isMerged, lessonId)

/**
 * The presenter calls this with all nulls to empty the second slot when only one result exists.
 */
fun AssignmentDetailsView.showSecondStudentResult(studentAssignment: StudentAssignment?, onClickListener: View.OnClickListener?, isMerged: Boolean, lessonId: String?) =
    showSecondStudentResult(studentAssignment, onClickListener, isMerged, lessonId)

/**
 * This is filled only when the sorted list has three or more entries; otherwise it receives nulls.
 */
fun AssignmentDetailsView.showThirdStudentResult(studentAssignment: StudentAssignment?, onClickListener: View.OnClickListener?, isMerged: Boolean, lessonId: String?) =
    showThirdStudentResult(studentAssignment, onClickListener, isMerged, lessonId)

/**
 * The bundle lessons' adapter, one row per lesson of the bundle (notInEditMode = lesson mode).
 */
fun AssignmentAdapter(
    items: List<Assignment>,
    openAssignmentClickListener: (Assignment, String?) -> Unit,
    context: Context,
    favoriteListener: (Lesson, Boolean) -> Unit,
    proVisibility: Boolean?,
    notInEditMode: Boolean
) = AssignmentAdapter(items, openAssignmentClickListener, context, favoriteListener, proVisibility, notInEditMode)

/**
 * The presenter uses this to make only the "refresh" word in the stat sentence clickable.
 */
fun app.ui.text.SpanHighlighter.Highlighter.highlight(textView: android.widget.TextView, fullString: String, strings: List<com.belriria.classroom.model.StringForSpan>) =
    highlight(textView, fullString, strings)

/**
 * A clickable span: color is the text colour, clickListener runs on a tap.
 */
fun StringForSpan(text: String, color: Int, clickListener: (() -> Unit)?, fontResId: Int?) =
    com.belriria.classroom.model.StringForSpan(text, color, clickListener, fontResId)

/**
 * The classroom may be null when the context is not an AssignmentActivity.
 */
fun AssignmentWrapper(classroom: com.belriria.network.entities.Classroom?, item: Assignment) =
    com.belriria.classroom.model.wrapper.AssignmentWrapper(classroom, item)

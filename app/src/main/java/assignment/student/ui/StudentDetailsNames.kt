package assignment.student.ui

import android.content.Context
import app.assignment.list.AssignmentAdapter
import com.belriria.network.entities.Assignment
import com.belriria.network.entities.Lesson

/**
 * The bundle lessons' adapter of the student screen, one row per lesson (hasTwoLine = lesson mode).
 */
fun AssignmentAdapter(
    items: List<Assignment>,
    openAssignmentClickListener: ((Assignment, String?) -> Unit)?,
    context: Context,
    favoriteListener: ((Lesson, Boolean) -> Unit)?,
    proVisibility: Boolean?,
    hasTwoLine: Boolean
) = AssignmentAdapter(items, openAssignmentClickListener, context, favoriteListener, proVisibility, hasTwoLine)

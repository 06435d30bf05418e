package app.assignment.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.data.repository.UserRepository

// The details presenter names its button actions by what they do; these are the listeners that do it.
typealias SwipeRefreshAction = AssignmentRefreshListener
typealias SeeAllResultsAction = OpenAllResultsClickListener
typealias ModifyAssignmentAction = OpenModifyAssignmentClickListener
typealias ReassignTaskAction = OpenReAssignClickListener
typealias NewAssignmentAction = OpenExercisesClickListener

/**
 * The details view's context is its host activity; results come back to that activity.
 */
fun Context.startActivityForResult(intent: Intent, requestCode: Int) {
    (this as Activity).startActivityForResult(intent, requestCode)
}

fun UserRepository.addFavorite(lessonId: String) = addFavoriteLesson(lessonId)

fun UserRepository.removeFavorite(lessonId: String) = removeFavoriteLesson(lessonId)

/*
 * Runnable that, when the owner's host activity is an AssignmentActivity whose assignment has an
 * id, asks the owner's view model to fetch that assignment, with results going to an
 * AssignmentLoadConsumer bound to the same activity.
 */
package app.assignment.actions

import app.classroom.actions.AssignmentLoadConsumer
import com.belriria.classroom.classrooms.AssignmentActivity

class AssignmentCacheLoader(
    val holder: StatsUpdateObserver<*>
) : Runnable {

    public override fun run() {
        val owner = holder.owner
        (owner.view.hostActivity() as? AssignmentActivity)?.assignment?.id?.let {
            holder.owner.viewModel.fetchAssignment(it,
                AssignmentLoadConsumer<Any>((owner.view.hostActivity() as AssignmentActivity)!!),
                true)
        }
    }
}

package app.assignment.actions

import app.classroom.actions.AssignmentLoadConsumer
import com.belriria.classroom.classrooms.AssignmentActivity
import io.reactivex.functions.Consumer

class AssignmentCacheLoader(
    val holder: StatsUpdateObserver<*>
) : Runnable {

    /**
     * Refetches the assignment only when the host is an AssignmentActivity that has an assignment
     * id.
     */
    public override fun run() {
        val owner = holder.owner
        (owner.view.getHostActivity() as? AssignmentActivity)?.assignment?.id?.let {
            val loadConsumer = AssignmentLoadConsumer<Any>(owner.view.getHostActivity() as AssignmentActivity)
            holder.owner.viewModel.fetchAssignment(it,
                Consumer { loaded -> loadConsumer.accept(loaded) },
                true)
        }
    }
}

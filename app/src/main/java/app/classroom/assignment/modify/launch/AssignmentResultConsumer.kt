/*
 * Casts each emitted value to Assignment, marks the owner's fragment as showing its last update,
 * then passes the assignment to a load consumer built on the host activity.
 */
package app.classroom.assignment.modify.launch

import app.classroom.actions.AssignmentLoadConsumer
import com.belriria.classroom.classrooms.AssignmentActivity
import com.belriria.network.entities.Assignment
import io.reactivex.functions.Consumer

class AssignmentResultConsumer<T>(private val owner: AssignmentRefreshObserver<*>) :
    Consumer<T> {
    override fun accept(assignment: T) {
        // Throws ClassCastException when T is not an Assignment.
        assignment as Assignment
        owner.fragment.showLastUpdated(true)
        AssignmentLoadConsumer<Assignment>(
            owner.fragment.view.getHostActivity() as AssignmentActivity
        ).accept(assignment)
    }

}

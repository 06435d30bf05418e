/*
 * Success handler for the per-student assign request: the wrapped consumer receives true whatever
 * the response list holds, and a non-List value fails the cast first.
 */
package app.classroom.assignment.generate;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class AssignSuccessConsumer<T> implements Consumer {
    public final Consumer $assignAssignmentConsumer;

    @Override
    public void accept(Object o) throws Exception {
        List list = (List) o;
        this.$assignAssignmentConsumer.accept(true);
    }

    public AssignSuccessConsumer(Consumer assignAssignmentConsumer) {
        this.$assignAssignmentConsumer = assignAssignmentConsumer;
    }
}

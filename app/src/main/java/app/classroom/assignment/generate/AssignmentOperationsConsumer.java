/*
 * Adapts an assignment operations response into a plain success signal: the response is cast, and
 * then TRUE is passed to the wrapped consumer.
 */
package app.classroom.assignment.generate;

import com.belriria.network.entities.response.AssignmentOperationsResponse;

import io.reactivex.functions.Consumer;

public final class AssignmentOperationsConsumer<T> implements Consumer {
    public final Consumer downstream;

    public AssignmentOperationsConsumer(Consumer consumer) {
        this.downstream = consumer;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // The cast throws ClassCastException for any other payload, and the response's contents
        // never change the forwarded value.
        AssignmentOperationsResponse it = (AssignmentOperationsResponse) obj;

        this.downstream.accept(Boolean.TRUE);
    }
}

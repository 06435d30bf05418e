/*
 * Turns any list result into TRUE for the wrapped consumer; the list is not read, so an empty list
 * also counts as success.
 */
package app.classroom.assignment.generate;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ClassListResultConsumer<T> implements Consumer {
    public final Consumer downstream;

    public ClassListResultConsumer(Consumer consumer) {
        this.downstream = consumer;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        List it = (List) obj;

        this.downstream.accept(Boolean.TRUE);
    }
}

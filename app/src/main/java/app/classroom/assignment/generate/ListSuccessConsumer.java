/*
 * Success handler that casts the response to a List and passes true to its delegate, whatever the
 * list contains.
 */
package app.classroom.assignment.generate;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ListSuccessConsumer implements Consumer {
    public final Consumer $delegate;

    @Override
    public void accept(Object responses) throws Exception {
        List list = (List) responses;
        this.$delegate.accept(true);
    }

    public ListSuccessConsumer(Consumer delegate) {
        this.$delegate = delegate;
    }
}

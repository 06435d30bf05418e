/*
 * Success handler that ignores the ModifyAssignmentResponse content and passes true to its
 * delegate; a value of another type fails the cast before the delegate is called.
 */
package app.classroom.assignment.generate;

import com.belriria.network.entities.response.ModifyAssignmentResponse;

import io.reactivex.functions.Consumer;

public final class ResponseSuccessConsumer<T> implements Consumer {
    public final Consumer $delegate;

    @Override
    public void accept(Object o) throws Exception {
        ModifyAssignmentResponse modifyAssignmentResponse = (ModifyAssignmentResponse) o;
        this.$delegate.accept(true);
    }

    public ResponseSuccessConsumer(Consumer delegate) {
        this.$delegate = delegate;
    }
}

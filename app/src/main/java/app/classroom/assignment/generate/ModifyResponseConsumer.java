/*
 * Success handler for a call returning a ModifyAssignmentResponse: it passes true to the delegate
 * whatever the response holds, and a value of another type fails the cast first.
 */
package app.classroom.assignment.generate;

import com.belriria.network.entities.response.ModifyAssignmentResponse;

import io.reactivex.functions.Consumer;

public final class ModifyResponseConsumer<T> implements Consumer {
    public final Consumer $delegate;

    @Override
    public void accept(Object o) throws Exception {
        ModifyAssignmentResponse modifyAssignmentResponse = (ModifyAssignmentResponse) o;
        this.$delegate.accept(true);
    }

    public ModifyResponseConsumer(Consumer delegate) {
        this.$delegate = delegate;
    }
}

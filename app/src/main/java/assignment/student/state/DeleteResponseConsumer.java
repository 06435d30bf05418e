/*
 * Stateless Rx consumer that accepts a DeleteResponse and drops it, for subscriptions where only
 * completion matters.
 */
package assignment.student.state;

import com.belriria.network.entities.response.DeleteResponse;

public final class DeleteResponseConsumer<T> implements io.reactivex.functions.Consumer<DeleteResponse> {
    /**
     * One shared raw-typed instance is enough because accept keeps no state.
     */
    public static final DeleteResponseConsumer INSTANCE = new DeleteResponseConsumer();

    @Override // io.reactivex.functions.Consumer
    public void accept(DeleteResponse deleteResponse) {
        // The response needs no handling.
    }
}

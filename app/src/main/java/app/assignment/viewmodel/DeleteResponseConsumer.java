/*
 * Rx consumer that discards DeleteResponse values; the single stateless INSTANCE can serve as the
 * success handler of any delete request.
 */
package app.assignment.viewmodel;

import com.belriria.network.entities.response.DeleteResponse;

import io.reactivex.functions.Consumer;

public final class DeleteResponseConsumer<T> implements Consumer<DeleteResponse> {
    public static final DeleteResponseConsumer INSTANCE = new DeleteResponseConsumer();

    @Override
    public final void accept(DeleteResponse deleteResponse) {
        // The response is not needed.
    }
}

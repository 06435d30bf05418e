/*
 * Ignores the delete response it receives. Its shared INSTANCE is the success handler used when a
 * favourite lesson is removed.
 */
package app.lesson.language;

import com.belriria.network.entities.response.DeleteResponse;

import io.reactivex.functions.Consumer;

public final class DeleteResponseConsumer<T> implements Consumer<DeleteResponse> {
    public static final DeleteResponseConsumer INSTANCE = new DeleteResponseConsumer();

    @Override
    public final void accept(DeleteResponse deleteResponse) {
    }
}

/*
 * Success consumer for a DeleteResponse that does nothing with it. The shared INSTANCE is used by
 * ToggleFavoriteLessonFunction when a lesson is unfavourited.
 */
package app.classroom.overview;

import com.belriria.network.entities.response.DeleteResponse;

public final class DeleteResponseConsumer<T> implements io.reactivex.functions.Consumer<DeleteResponse> {
    public static final DeleteResponseConsumer INSTANCE = new DeleteResponseConsumer<>();

    public DeleteResponseConsumer() {
    }

    @Override
    public final void accept(DeleteResponse deleteResponse) {
        // The response is not used
    }
}

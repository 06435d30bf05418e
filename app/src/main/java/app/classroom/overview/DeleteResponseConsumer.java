package app.classroom.overview;

import com.belriria.network.entities.response.DeleteResponse;

/**
 * Shared stateless success handler that ignores the response, so one INSTANCE serves every call.
 */
public final class DeleteResponseConsumer<T> implements g0.c.s.b<DeleteResponse> {
    public static final DeleteResponseConsumer INSTANCE = new DeleteResponseConsumer<>();

    public DeleteResponseConsumer() {
    }

    @Override
    public final void g(DeleteResponse deleteResponse) {
        // The response is not used
    }
}

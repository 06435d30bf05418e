package assignment.student.state;

import com.belriria.network.entities.response.DeleteResponse;

/**
 * Holds no state, so the one shared INSTANCE serves every delete subscription.
 */
public final class DeleteResponseConsumer<T> implements g0.c.s.b<DeleteResponse> {
    public static final DeleteResponseConsumer INSTANCE = new DeleteResponseConsumer();

    @Override // g0.c.s.b
    public void g(DeleteResponse deleteResponse) {
        // The response needs no handling.
    }
}

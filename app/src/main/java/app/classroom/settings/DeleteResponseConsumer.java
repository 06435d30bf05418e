package app.classroom.settings;

import com.belriria.network.entities.response.DeleteResponse;

/**
 * Passes only the deleted value of a DeleteResponse on to the delegate.
 */
public final class DeleteResponseConsumer<T> implements g0.c.s.b {

    public final g0.c.s.b delegate;

    public DeleteResponseConsumer(final g0.c.s.b delegate) {

        this.delegate = delegate;
    }

    @Override
    public void g(Object any) {

        this.delegate.g(((DeleteResponse) any).getDeleted());
    }
}

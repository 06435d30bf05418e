package app.classroom.settings;

import com.belriria.network.entities.response.DeleteResponse;

/**
 * Passes only the deleted value of a DeleteResponse on to the delegate.
 */
public final class DeleteResponseConsumer<T> implements io.reactivex.functions.Consumer {

    public final g0.c.s.b delegate;

    public DeleteResponseConsumer(final g0.c.s.b delegate) {

        this.delegate = delegate;
    }

    @Override
    public void accept(Object any) {

        this.delegate.g(((DeleteResponse) any).getDeleted());
    }
}

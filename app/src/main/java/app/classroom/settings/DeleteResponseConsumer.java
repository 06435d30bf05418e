/*
 * Rx success consumer that passes only the response's deleted value to the delegate; an exception
 * from the delegate is thrown on to the caller.
 */
package app.classroom.settings;

import com.belriria.network.entities.response.DeleteResponse;

public final class DeleteResponseConsumer<T> implements io.reactivex.functions.Consumer {

    public final io.reactivex.functions.Consumer delegate;

    public DeleteResponseConsumer(final io.reactivex.functions.Consumer delegate) {

        this.delegate = delegate;
    }

    @Override
    public void accept(Object any) throws Exception {

        this.delegate.accept(((DeleteResponse) any).getDeleted());
    }
}

/*
 * Implements a consumer that ignores each DeleteResponse; it holds no state, so a single INSTANCE
 * can be reused.
 */
package app.assignment.ui;

import com.belriria.network.entities.response.DeleteResponse;

import io.reactivex.functions.Consumer;

public final class NoOpDeleteConsumer<T> implements Consumer<DeleteResponse> {
    public static final NoOpDeleteConsumer INSTANCE = new NoOpDeleteConsumer<>();

    @Override
    public void accept(DeleteResponse deleteResponse) {
    }
}

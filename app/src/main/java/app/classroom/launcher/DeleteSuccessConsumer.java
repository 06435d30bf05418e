/*
 * Stateless no-op success handler for the remove-favorite call in FavoriteToggleLambda, served by
 * one shared INSTANCE.
 */
package app.classroom.launcher;

import io.reactivex.functions.Consumer;

public final class DeleteSuccessConsumer<T> implements Consumer {
    public static final DeleteSuccessConsumer INSTANCE = new DeleteSuccessConsumer<>();

    @Override
    public final void accept(Object response) {
        // The delete response needs no handling
    }
}

/*
 * Stateless no-op success handler for the add-favorite call in FavoriteToggleLambda, which uses
 * the single shared INSTANCE.
 */
package app.classroom.launcher;

import io.reactivex.functions.Consumer;

public final class AddFavoriteSuccessConsumer<T> implements Consumer {
    public static final AddFavoriteSuccessConsumer INSTANCE = new AddFavoriteSuccessConsumer<>();

    @Override
    public final void accept(Object response) {
        // The add-favorite response needs no handling
    }
}

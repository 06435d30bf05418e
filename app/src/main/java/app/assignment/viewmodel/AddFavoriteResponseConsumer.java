/*
 * Rx consumer that ignores add-favorite-lesson responses; its stateless shared INSTANCE can be
 * passed as the success handler of any such subscription.
 */
package app.assignment.viewmodel;

import com.belriria.network.entities.response.AddFavoriteLessonResponse;

import io.reactivex.functions.Consumer;

public final class AddFavoriteResponseConsumer<T> implements Consumer<AddFavoriteLessonResponse> {
    public static final AddFavoriteResponseConsumer INSTANCE = new AddFavoriteResponseConsumer();

    @Override
    public final void accept(AddFavoriteLessonResponse addFavoriteLessonResponse) {
        // The response is not needed.
    }
}

/*
 * Rx consumer for add-favorite-lesson responses that ignores each response; the one shared
 * INSTANCE serves every subscriber since it holds no state.
 */
package app.assignment.ui;

import com.belriria.network.entities.response.AddFavoriteLessonResponse;

import io.reactivex.functions.Consumer;

public final class AddFavoriteLessonSuccessConsumer<T> implements Consumer<AddFavoriteLessonResponse> {
    public static final AddFavoriteLessonSuccessConsumer INSTANCE = new AddFavoriteLessonSuccessConsumer();

    @Override
    public final void accept(AddFavoriteLessonResponse addFavoriteLessonResponse) {
        // The response is not needed.
    }
}

/*
 * Success handler for adding a favorite lesson. A single shared instance is used, and it only
 * casts the response.
 */
package app.lesson.language;

import com.belriria.network.entities.response.AddFavoriteLessonResponse;

public final class FavoriteAddedConsumer<T> implements io.reactivex.functions.Consumer {
    public static final FavoriteAddedConsumer INSTANCE = new FavoriteAddedConsumer<>();

    @Override
    public void accept(Object value) {
        // the response is ignored
        AddFavoriteLessonResponse addFavoriteLessonResponse = (AddFavoriteLessonResponse) value;
    }
}

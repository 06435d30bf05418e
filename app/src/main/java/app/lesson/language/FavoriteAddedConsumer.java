package app.lesson.language;

import com.belriria.network.entities.response.AddFavoriteLessonResponse;

/**
 * One shared stateless instance; a value that is not an AddFavoriteLessonResponse throws
 * ClassCastException.
 */
public final class FavoriteAddedConsumer<T> implements g0.c.s.b {
    public static final FavoriteAddedConsumer INSTANCE = new FavoriteAddedConsumer<>();

    @Override
    public void g(Object value) {
        // the response is ignored
        AddFavoriteLessonResponse addFavoriteLessonResponse = (AddFavoriteLessonResponse) value;
    }
}

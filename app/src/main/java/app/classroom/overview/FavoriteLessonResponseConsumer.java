package app.classroom.overview;

import com.belriria.network.entities.response.AddFavoriteLessonResponse;

// Accepts the response of adding a favorite lesson without doing anything with it.
public final class FavoriteLessonResponseConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * It holds no state, so this one shared instance can serve every subscription.
     */
    public static final FavoriteLessonResponseConsumer INSTANCE = new FavoriteLessonResponseConsumer<>();

    @Override
    public void accept(Object value) {
        AddFavoriteLessonResponse response = (AddFavoriteLessonResponse) value;
    }
}

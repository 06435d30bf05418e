package assignment.student.state;

import com.belriria.network.entities.response.AddFavoriteLessonResponse;

/**
 * Holds no state, so the one shared INSTANCE can be passed to every subscription that adds a
 * favorite lesson.
 */
public final class AddFavoriteLessonResponseConsumer<T> implements g0.c.s.b<AddFavoriteLessonResponse> {
    public static final AddFavoriteLessonResponseConsumer INSTANCE = new AddFavoriteLessonResponseConsumer();

    @Override // g0.c.s.b
    public void g(AddFavoriteLessonResponse addFavoriteLessonResponse) {
        // The response needs no handling.
    }
}

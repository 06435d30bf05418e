/*
 * Stateless Rx consumer that accepts an AddFavoriteLessonResponse and ignores it, so a
 * subscription can succeed with no side effect.
 */
package assignment.student.state;

import com.belriria.network.entities.response.AddFavoriteLessonResponse;

public final class AddFavoriteLessonResponseConsumer<T> implements io.reactivex.functions.Consumer<AddFavoriteLessonResponse> {
    /**
     * One shared raw-typed instance is enough because accept keeps no state.
     */
    public static final AddFavoriteLessonResponseConsumer INSTANCE = new AddFavoriteLessonResponseConsumer();

    @Override // io.reactivex.functions.Consumer
    public void accept(AddFavoriteLessonResponse addFavoriteLessonResponse) {
        // The response needs no handling.
    }
}

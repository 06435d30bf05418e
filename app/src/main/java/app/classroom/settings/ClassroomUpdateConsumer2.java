package app.classroom.settings;

/**
 * A single shared success handler that does nothing with the updated classroom.
 */
public final class ClassroomUpdateConsumer2<T> implements io.reactivex.functions.Consumer {
    public static final ClassroomUpdateConsumer2 INSTANCE = new ClassroomUpdateConsumer2<>();

    @Override
    public void accept(Object value) {
        // The updated classroom is not used.
    }
}

/*
 * Rx consumer that accepts any value and does nothing with it. INSTANCE is a single shared
 * stateless object.
 */
package app.classroom.actions;

public final class IgnoreErrorConsumer<T> implements 
								io.reactivex.functions.Consumer {

    @Override
    public final void accept(Object obj) {
        // Errors are ignored
    }

    public static final IgnoreErrorConsumer INSTANCE;

    static {
        INSTANCE = new IgnoreErrorConsumer();
    }
}

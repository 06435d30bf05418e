/*
 * Forwards a Boolean to the wrapped consumer, replacing null with false so the callback never
 * receives null.
 */
package app.classroom.overview;

public final class DefaultFalseBooleanConsumer<T> implements io.reactivex.functions.Consumer<Boolean> {
    public final io.reactivex.functions.Consumer<Boolean> onResult;

    public DefaultFalseBooleanConsumer(io.reactivex.functions.Consumer<Boolean> callback) {
        this.onResult = callback;
    }

    @Override
    public final void accept(Boolean value) throws Exception {
        io.reactivex.functions.Consumer<Boolean> callback = this.onResult;
        if (value == null) {
            value = Boolean.FALSE;
        }
        // Exceptions thrown by the callback propagate to the caller, since accept declares throws
        // Exception.
        callback.accept(value);
    }
}

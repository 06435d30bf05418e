/*
 * Forwards each Boolean to the wrapped callback, substituting false for null so that downstream
 * code which unboxes the value does not fail.
 */
package app.classroom.overview;

public final class NullSafeBooleanConsumer<T> implements io.reactivex.functions.Consumer<Boolean> {
    public final io.reactivex.functions.Consumer<Boolean> onResult;

    public NullSafeBooleanConsumer(io.reactivex.functions.Consumer<Boolean> callback) {
        this.onResult = callback;
    }

    @Override
    public final void accept(Boolean value) throws Exception {
        io.reactivex.functions.Consumer<Boolean> callback = this.onResult;
        if (value == null) {
            value = Boolean.FALSE;
        }
        // Exceptions from the callback propagate, since accept declares throws Exception.
        callback.accept(value);
    }
}

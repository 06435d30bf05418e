/*
 * Passes a successful skill-stat update result on to StudentUpdateConsumer, turning a null Boolean
 * into false so the delegate's non-null check is not hit.
 */
package app.classroom.skills.overview;

public final class NullSafeBooleanConsumer<T> implements io.reactivex.functions.Consumer {
    public final StudentUpdateConsumer delegate;

    public NullSafeBooleanConsumer(StudentUpdateConsumer consumer) {
        this.delegate = consumer;
    }

    @Override
    public void accept(Object o) {
        Boolean bool = (Boolean) o;
        this.delegate.accept(bool == null ? Boolean.FALSE : bool);
    }
}

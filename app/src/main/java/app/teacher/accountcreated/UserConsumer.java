/*
 * Success callback that casts each value to User and forwards it to the wrapped consumer.
 */
package app.teacher.accountcreated;

import com.belriria.network.entities.User;

import io.reactivex.functions.Consumer;

public final class UserConsumer<T> implements Consumer {
    public final Consumer delegate;

    public UserConsumer(Consumer delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(Object value) throws Exception {
        User user = (User)value;
        this.delegate.accept(user);
    }
}

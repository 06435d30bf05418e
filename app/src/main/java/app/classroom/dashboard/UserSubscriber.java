package app.classroom.dashboard;

import com.belriria.network.entities.User;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Casts each emitted item to User and passes it to the callback.
 */
public final class UserSubscriber<T> implements io.reactivex.functions.Consumer {
    public final Function1 callback;

    public UserSubscriber(Function1 callback) {
        this.callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        User user = (User) obj;
        Function1 function = this.callback;
        Intrinsics.checkNotNullExpressionValue(user, "it");
        function.invoke(user);
    }
}

/*
 * Shared consumer that prints the stack trace of each error it receives; a value that is not a
 * Throwable fails the cast.
 */
package app.account.settings;

import io.reactivex.functions.Consumer;

public final class LogErrorConsumer<T> implements Consumer {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}

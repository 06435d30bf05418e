/*
 * Shared consumer for error callbacks that prints the stack trace of each Throwable it receives
 * and does nothing else.
 */
package app.account.settings;

import io.reactivex.functions.Consumer;

public final class PrintErrorConsumer<T> implements Consumer {
    public static final PrintErrorConsumer INSTANCE = new PrintErrorConsumer();

    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}

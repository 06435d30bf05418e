/*
 * Kotlin one-argument function singleton that prints a Throwable's stack trace and returns Unit.
 * The not-null check makes a null argument fail before anything is printed.
 */
package app.splash.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StackTracePrinter extends Lambda implements Function1 {
    public static final StackTracePrinter INSTANCE = new StackTracePrinter();

    @Override
    public Object invoke(Object object) {
        Throwable throwable = (Throwable) object;
        Intrinsics.checkNotNullParameter(throwable, "it");
        throwable.printStackTrace();
        // Returning Unit lets it serve wherever a Kotlin error callback is expected.
        return Unit.INSTANCE;
    }

    public StackTracePrinter() {
        super(1);
    }
}

/*
 * A zero-argument Kotlin function that has no effect and returns Unit. It holds no state, so the
 * single INSTANCE can be shared.
 */
package app.classroom.overview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitFunction extends Lambda<kotlin.Unit> implements Function0<Unit> {
    public static final EmptyUnitFunction INSTANCE = new EmptyUnitFunction();

    public EmptyUnitFunction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}

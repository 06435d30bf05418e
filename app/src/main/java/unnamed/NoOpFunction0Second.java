/*
 * No-argument function that only returns Unit. The static FIRST and SECOND instances carry ids 0
 * and 1 and may be reused freely.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpFunction0Second extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpFunction0Second FIRST  = new NoOpFunction0Second(0);
    public static final NoOpFunction0Second SECOND = new NoOpFunction0Second(1);
    // Selects which merged lambda body runs.
    public final int id;

    @Override
    public final Unit invoke() {
        switch (this.id) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return Unit.INSTANCE;
            }
            // Ids beyond 0 and 1 pass construction but throw NullPointerException on invoke.
            default: {
                throw null;
            }
        }
    }

    public NoOpFunction0Second(int id) {
        // Arity 0 agrees with Function0.
        super(0);
        this.id = id;
    }
}

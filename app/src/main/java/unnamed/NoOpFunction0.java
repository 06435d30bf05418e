/*
 * No-argument Kotlin function that does nothing and returns Unit. FIRST and SECOND are shared
 * instances with ids 0 and 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpFunction0 extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpFunction0 FIRST  = new NoOpFunction0(0);
    public static final NoOpFunction0 SECOND = new NoOpFunction0(1);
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
            // Constructing with any other id succeeds, but invoke then throws
            // NullPointerException.
            default: {
                throw null;
            }
        }
    }

    public NoOpFunction0(int id) {
        // Arity 0 matches Function0.
        super(0);
        this.id = id;
    }
}

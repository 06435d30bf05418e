package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import t.a.a.a.u0.b.i0_2;

/**
 * Every call returns the same captured object. A consumer that is not an i0_2 fails only when
 * invoked, with ClassCastException.
 */
public final class ReturnFieldFunction
extends Lambda
implements Function0<i0_2> {
    // Selects which merged lambda body runs.
    public final int id;
    public final Object consumer;

    @Override
    public final i0_2 invoke() {
        switch (this.id) {
            case 0: {
                return (i0_2)this.consumer;
            }
            case 1: {
                return (i0_2)this.consumer;
            }
            default: {
                throw null;
            }
        }
    }

    public ReturnFieldFunction(int id, Object consumer) {
        super(0);
        this.id = id;
        this.consumer = consumer;
    }
}

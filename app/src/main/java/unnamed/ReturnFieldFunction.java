/*
 * No-argument function that returns the object given at construction, unchanged, for ids 0 and 1;
 * other ids throw NullPointerException on invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ReturnFieldFunction
extends Lambda<Object>
implements Function0<Object> {
    // Selects which merged lambda body runs.
    public final int id;
    /**
     * Returned as is, null included; invoke does not check it.
     */
    public final Object consumer;

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                return (Object)this.consumer;
            }
            case 1: {
                return (Object)this.consumer;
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

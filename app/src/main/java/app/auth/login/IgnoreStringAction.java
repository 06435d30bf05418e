/*
 * Do-nothing one-argument callback; its shared INSTANCE fills any slot that requires a callback
 * taking a value when nothing should happen.
 */
package app.auth.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreStringAction extends Lambda implements Function1 {
    public static final IgnoreStringAction INSTANCE = new IgnoreStringAction();

    public IgnoreStringAction() {
        super(1);
    }

    @Override
    public Object invoke(Object text) {
        //no op
        return Unit.INSTANCE;
    }

}

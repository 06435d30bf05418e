/*
 * Stateless no-op callback: invoke ignores everything and returns Unit, so the single shared
 * INSTANCE serves every caller.
 */
package app.classroom.dashboard;

public final class DoNothingAction2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DoNothingAction2 INSTANCE = new DoNothingAction2();

    public DoNothingAction2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}

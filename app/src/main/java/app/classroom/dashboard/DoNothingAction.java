/*
 * A no-argument Kotlin function that does nothing and returns Unit, shared through the single
 * INSTANCE wherever an empty callback is needed.
 */
package app.classroom.dashboard;

public final class DoNothingAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DoNothingAction INSTANCE = new DoNothingAction();

    public DoNothingAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}

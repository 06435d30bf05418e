package app.classroom.dashboard;

/**
 * Stateless no-op whose o() only returns t.s.a, so one INSTANCE is shared.
 */
public final class DoNothingAction extends t.z.c.j implements t.z.b.a {
    public static final DoNothingAction INSTANCE = new DoNothingAction();

    public DoNothingAction() {
        super(0);
    }

    @Override
    public Object o() {
        return t.s.a;
    }
}

package app.classroom.dashboard;

public final class DoNothingAction2 extends t.z.c.j implements t.z.b.a {
    public static final DoNothingAction2 INSTANCE = new DoNothingAction2();

    public DoNothingAction2() {
        super(0);
    }

    @Override
    public Object o() {
        return t.s.a;
    }
}

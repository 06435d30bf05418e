package app.di;

import com.belriria.classroom.classrooms.AssignmentActivity;

import t.z.c.i;

/**
 * Each call returns a new AssignmentActivity; both arguments are only checked, never used.
 */
public final class AssignmentActivityFactory extends t.z.c.j implements t.z.b.p {
    public static final AssignmentActivityFactory instance;

    @Override
    public Object t(Object o, Object o1) {
        l0.b.b.p.a scope = (l0.b.b.p.a) o;
        l0.b.b.m.a it = (l0.b.b.m.a) o1;
        i.f(scope, "$receiver");
        i.f(it, "it");
        return new AssignmentActivity();
    }

    static {
        // Created once at class load and shared through instance.
        AssignmentActivityFactory factory = new AssignmentActivityFactory();
        instance = factory;
    }

    public AssignmentActivityFactory() {
        // The 2 matches the two parameters of t.
        super(2);
    }
}

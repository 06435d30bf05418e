package app.di;

import app.classroom.students.list.ClassroomStudentsViewModel;
import classroom.students.StudentsPresenter;

/**
 * ComponentBinder is registered with the Single kind; ClassroomStudentsViewModel and
 * StudentsPresenter are registered with the Factory kind.
 */
public final class ClassroomModuleDefinitions extends t.z.c.j implements t.z.b.l {
    public static final ClassroomModuleDefinitions INSTANCE = new ClassroomModuleDefinitions();

    public ClassroomModuleDefinitions() {
        super(1);
    }

    @Override // t.z.b.l
    public Object u(Object module) {
        l0.b.b.l.a definitions = (l0.b.b.l.a) module;
        l0.b.b.h.c factory = l0.b.b.h.c.Factory;
        t.z.c.i.f(definitions, "$receiver");
        SyncDefinition syncDefinition = SyncDefinition.instance;
        l0.b.b.p.b scopeDefinition = definitions.a;
        l0.b.b.h.d options = definitions.a(false, false);
        t.v.p emptyList = t.v.p.o_2;
        // This definition comes from SyncDefinition.instance rather than an INSTANCE field like
        // the others.
        l0.b.b.p.b.a(scopeDefinition,
                new l0.b.b.h.a<>(scopeDefinition, t.z.c.t_2.a(ComponentBinder.class), null, syncDefinition,
                        l0.b.b.h.c.Single, emptyList, options, null, null, 384),
                false, 2);
        ClassroomWrapperDefinition wrapperDefinition = ClassroomWrapperDefinition.INSTANCE;
        l0.b.b.p.b scopeDefinition2 = definitions.a;
        l0.b.b.h.d options2 = definitions.a(false, false);
        t.v.p emptyList2 = t.v.p.o_2;
        l0.b.b.h.a viewModelDefinition = new l0.b.b.h.a<>(scopeDefinition2,
                t.z.c.t_2.a(ClassroomStudentsViewModel.class), null, wrapperDefinition, factory, emptyList2, options2,
                null, null, 384);
        l0.b.b.p.b.a(scopeDefinition2, viewModelDefinition, false, 2);
        // Only the view-model definition is also passed to W0, and only after it has been
        // registered.
        t.a.a.a.u0.m.l1.a.W0(viewModelDefinition);
        ClassroomUseCaseDefinition useCaseDefinition = ClassroomUseCaseDefinition.INSTANCE;
        l0.b.b.p.b scopeDefinition3 = definitions.a;
        l0.b.b.h.d options3 = definitions.a(false, false);
        t.v.p emptyList3 = t.v.p.o_2;
        // The key is StudentsPresenter, while ClassroomUseCaseDefinition returns a
        // ClassroomStudentsFragment built from a StudentsView supplied by the caller.
        l0.b.b.p.b.a(scopeDefinition3,
                new l0.b.b.h.a<>(scopeDefinition3, t.z.c.t_2.a(StudentsPresenter.class), null, useCaseDefinition,
                        factory, emptyList3, options3, null, null, 384),
                false, 2);
        return t.s.a;
    }
}

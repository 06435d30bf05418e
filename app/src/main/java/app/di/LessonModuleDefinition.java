package app.di;

import app.classroom.contract.LeaderboardContractView;
import app.classroom.launcher.LessonsViewModel;

import t.z.c.i;
import t.z.c.t_2;

public final class LessonModuleDefinition extends t.z.c.j implements t.z.b.l {
    public static final LessonModuleDefinition instance = new LessonModuleDefinition();

    @Override
    public Object u(Object receiver0) {
        l0.b.b.l.a koinModule = (l0.b.b.l.a)receiver0;
        // The Factory kind applies to the second and third registrations only.
        l0.b.b.h.c factory = l0.b.b.h.c.Factory;
        i.f(koinModule, "$receiver");

        AppComponentHolderFactoryE factory1 = AppComponentHolderFactoryE.instance;
        l0.b.b.p.b scope1 = koinModule.a;
        l0.b.b.h.d options1 = koinModule.a(false, false);
        t.v.p types1 = t.v.p.o_2;
        // AppComponentHolderD is the only registration here with the Single kind.
        l0.b.b.p.b.a(scope1, new l0.b.b.h.a(scope1, t_2.a(AppComponentHolderD.class), null, factory1,
            l0.b.b.h.c.Single, types1, options1, null, null, 384), false, 2);

        AssignmentLessonFactory factory2 = AssignmentLessonFactory.instance;
        l0.b.b.p.b scope2 = koinModule.a;
        l0.b.b.h.d options2 = koinModule.a(false, false);
        t.v.p types2 = t.v.p.o_2;
        // The definition is kept in a local because it is also passed to W0.
        l0.b.b.h.a definition2 = new l0.b.b.h.a(scope2, t_2.a(LessonsViewModel.class), null, factory2,
            factory, types2, options2, null, null, 384);
        l0.b.b.p.b.a(scope2, definition2, false, 2);

        // Only the LessonsViewModel definition goes through W0.
        t.a.a.a.u0.m.l1.a.W0(definition2);

        AssignmentLessonProgressFactory factory3 = AssignmentLessonProgressFactory.instance;
        l0.b.b.p.b scope3 = koinModule.a;
        l0.b.b.h.d options3 = koinModule.a(false, false);
        t.v.p types3 = t.v.p.o_2;
        // LeaderboardContractView uses the Factory kind, like LessonsViewModel.
        l0.b.b.p.b.a(scope3, new l0.b.b.h.a(scope3, t_2.a(LeaderboardContractView.class), null, factory3,
            factory, types3, options3, null, null, 384), false, 2);

        return t.s.a;
    }

    public LessonModuleDefinition() {
        super(1);
    }
}

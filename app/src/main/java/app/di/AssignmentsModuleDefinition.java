package app.di;

import app.classroom.assignment.generate.ModifyAssignmentViewModel;
import app.classroom.assignment.resultsby.presenter.ResultsByScreenPresenter;
import t.z.b.l;
import t.z.c.i;
import t.z.c.j;
import t.z.c.t_2;

/**
 * Registers SettingsComponentHolder as Single, then ModifyAssignmentViewModel and
 * ResultsByScreenPresenter with the Factory kind, all in module2's root scope.
 */
public final class AssignmentsModuleDefinition extends j implements l {
    public static final AssignmentsModuleDefinition INSTANCE = new AssignmentsModuleDefinition();

    public AssignmentsModuleDefinition() {
        super(1);
    }

    /**
     * Each definition gets its own options from module2.a(false, false) rather than sharing one
     * instance.
     */
    @Override
    public Object u(Object receiver) {
        l0.b.b.l.a module2 = (l0.b.b.l.a) receiver;
        l0.b.b.h.c kind = l0.b.b.h.c.Factory;
        i.f(module2, "$receiver");
        SettingsHolderFactory settingsHolderFactory = SettingsHolderFactory.INSTANCE;
        l0.b.b.p.b rootScope = module2.a;
        l0.b.b.h.d options = module2.a(false, false);
        t.v.p emptyList = t.v.p.o_2;
        l0.b.b.p.b.a(rootScope,
                new l0.b.b.h.a<>(rootScope, t_2.a(SettingsComponentHolder.class), null, settingsHolderFactory,
                        l0.b.b.h.c.Single, emptyList, options, null, null, 384),
                false, 2);
        FeedPresenterFactory feedPresenterFactory = FeedPresenterFactory.INSTANCE;
        l0.b.b.p.b rootScope2 = module2.a;
        l0.b.b.h.d options2 = module2.a(false, false);
        t.v.p emptyList2 = t.v.p.o_2;
        // ModifyAssignmentPresenterFactory resolves ModifyAssignmentViewModel from the scope, so
        // the presenter registered below depends on this definition.
        l0.b.b.h.a viewModelDefinition = new l0.b.b.h.a<>(rootScope2, t_2.a(ModifyAssignmentViewModel.class), null,
                feedPresenterFactory, kind, emptyList2, options2, null, null, 384);
        l0.b.b.p.b.a(rootScope2, viewModelDefinition, false, 2);
        // Only the view-model definition is passed to W0, as in the other module definitions.
        t.a.a.a.u0.m.l1.a.W0(viewModelDefinition);
        ModifyAssignmentPresenterFactory presenterFactory = ModifyAssignmentPresenterFactory.INSTANCE;
        l0.b.b.p.b rootScope3 = module2.a;
        l0.b.b.h.d options3 = module2.a(false, false);
        t.v.p emptyList3 = t.v.p.o_2;
        l0.b.b.p.b.a(rootScope3,
                new l0.b.b.h.a<>(rootScope3, t_2.a(ResultsByScreenPresenter.class), null, presenterFactory, kind,
                        emptyList3, options3, null, null, 384),
                false, 2);
        return t.s.a;
    }
}

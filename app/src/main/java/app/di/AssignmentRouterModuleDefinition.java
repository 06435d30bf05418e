package app.di;

import app.assignment.ui.ClassroomAssignmentsViewModel;
import app.assignment.list2.AssignmentsPresenter;
import t.z.b.l;
import t.z.c.i;
import t.z.c.j;
import t.z.c.t_2;

/**
 * Registers AppComponentHolderA as Single, then ClassroomAssignmentsViewModel and
 * AssignmentsPresenter with the Factory kind, in the root scope.
 */
public final class AssignmentRouterModuleDefinition extends j implements l {
    public static final AssignmentRouterModuleDefinition INSTANCE = new AssignmentRouterModuleDefinition();

    public AssignmentRouterModuleDefinition() {
        super(1);
    }

    @Override
    public Object u(Object receiver) {
        l0.b.b.l.a module2 = (l0.b.b.l.a) receiver;
        l0.b.b.h.c kind = l0.b.b.h.c.Factory;
        i.f(module2, "$receiver");
        AppComponentHolderFactoryA holderFactory = AppComponentHolderFactoryA.INSTANCE;
        l0.b.b.p.b rootScope = module2.a;
        l0.b.b.h.d options = module2.a(false, false);
        t.v.p emptyList = t.v.p.o_2;
        l0.b.b.p.b.a(rootScope,
                new l0.b.b.h.a<>(rootScope, t_2.a(AppComponentHolderA.class), null, holderFactory, l0.b.b.h.c.Single,
                        emptyList, options, null, null, 384),
                false, 2);
        AssignmentsRepositoryFactory repositoryFactory = AssignmentsRepositoryFactory.INSTANCE;
        l0.b.b.p.b rootScope2 = module2.a;
        l0.b.b.h.d options2 = module2.a(false, false);
        t.v.p emptyList2 = t.v.p.o_2;
        // AssignmentUseCaseFactory resolves this view model when it builds the
        // AssignmentsPresenter registered below.
        l0.b.b.h.a viewModelDefinition = new l0.b.b.h.a<>(rootScope2, t_2.a(ClassroomAssignmentsViewModel.class), null,
                repositoryFactory, kind, emptyList2, options2, null, null, 384);
        l0.b.b.p.b.a(rootScope2, viewModelDefinition, false, 2);
        // Only the view-model definition is passed to W0, as in the other module definitions.
        t.a.a.a.u0.m.l1.a.W0(viewModelDefinition);
        AssignmentUseCaseFactory useCaseFactory = AssignmentUseCaseFactory.INSTANCE;
        l0.b.b.p.b rootScope3 = module2.a;
        l0.b.b.h.d options3 = module2.a(false, false);
        t.v.p emptyList3 = t.v.p.o_2;
        l0.b.b.p.b.a(rootScope3,
                new l0.b.b.h.a<>(rootScope3, t_2.a(AssignmentsPresenter.class), null, useCaseFactory, kind,
                        emptyList3, options3, null, null, 384),
                false, 2);
        return t.s.a;
    }
}

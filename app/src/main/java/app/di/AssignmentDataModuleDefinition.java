package app.di;

import app.pelmetro.presenter.PelmeTroViewModel;
import app.pelmetro.view.LessonListCallback;
import t.z.b.l;
import t.z.c.i;
import t.z.c.j;
import t.z.c.t_2;

/**
 * Registers AppComponentHolderB as Single, then PelmeTroViewModel and LessonListCallback
 * with the Factory kind. Each gets fresh options from module2.a.
 */
public final class AssignmentDataModuleDefinition extends j implements l {
    public static final AssignmentDataModuleDefinition INSTANCE = new AssignmentDataModuleDefinition();

    public AssignmentDataModuleDefinition() {
        super(1);
    }

    @Override
    public Object u(Object receiver) {
        l0.b.b.l.a module2 = (l0.b.b.l.a) receiver;
        l0.b.b.h.c kind = l0.b.b.h.c.Factory;
        i.f(module2, "$receiver");
        AppComponentHolderFactoryB holderFactory = AppComponentHolderFactoryB.INSTANCE;
        l0.b.b.p.b rootScope = module2.a;
        l0.b.b.h.d options = module2.a(false, false);
        t.v.p emptyList = t.v.p.o_2;
        l0.b.b.p.b.a(rootScope,
                new l0.b.b.h.a<>(rootScope, t_2.a(AppComponentHolderB.class), null, holderFactory, l0.b.b.h.c.Single,
                        emptyList, options, null, null, 384),
                false, 2);
        ModelFactoryA modelFactory = ModelFactoryA.INSTANCE;
        l0.b.b.p.b rootScope2 = module2.a;
        l0.b.b.h.d options2 = module2.a(false, false);
        t.v.p emptyList2 = t.v.p.o_2;
        // AssignmentRepositoryFactory pulls PelmeTroViewModel from the scope when it builds
        // the LessonListCallback below.
        l0.b.b.h.a viewModelDefinition = new l0.b.b.h.a<>(rootScope2, t_2.a(PelmeTroViewModel.class), null,
                modelFactory, kind, emptyList2, options2, null, null, 384);
        l0.b.b.p.b.a(rootScope2, viewModelDefinition, false, 2);
        // W0 receives only this view-model definition, as in the sibling modules.
        t.a.a.a.u0.m.l1.a.W0(viewModelDefinition);
        AssignmentRepositoryFactory repositoryFactory = AssignmentRepositoryFactory.INSTANCE;
        l0.b.b.p.b rootScope3 = module2.a;
        l0.b.b.h.d options3 = module2.a(false, false);
        t.v.p emptyList3 = t.v.p.o_2;
        l0.b.b.p.b.a(rootScope3,
                new l0.b.b.h.a<>(rootScope3, t_2.a(LessonListCallback.class), null, repositoryFactory, kind,
                        emptyList3, options3, null, null, 384),
                false, 2);
        return t.s.a;
    }
}

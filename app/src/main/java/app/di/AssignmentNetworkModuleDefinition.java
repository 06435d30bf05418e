package app.di;

import app.data.repository.SkillStatsRepository;
import app.classroom.skills.overview.StudentProfileViewModel;
import app.profile.interest.ProfilePresenter;
import t.z.b.l;
import t.z.c.i;
import t.z.c.j;
import t.z.c.t_2;

/**
 * Registers LoginComponentHolder and SkillStatsRepository as Single, then StudentProfileViewModel
 * and ProfilePresenter with the Factory kind, in the root scope.
 */
public final class AssignmentNetworkModuleDefinition extends j implements l {
    public static final AssignmentNetworkModuleDefinition INSTANCE = new AssignmentNetworkModuleDefinition();

    public AssignmentNetworkModuleDefinition() {
        super(1);
    }

    @Override
    public Object u(Object receiver) {
        l0.b.b.l.a module2 = (l0.b.b.l.a) receiver;
        l0.b.b.h.c kind = l0.b.b.h.c.Factory;
        l0.b.b.h.c kind2 = l0.b.b.h.c.Single;
        i.f(module2, "$receiver");
        LoginHolderFactory loginHolderFactory = LoginHolderFactory.INSTANCE;
        l0.b.b.p.b rootScope = module2.a;
        l0.b.b.h.d options = module2.a(false, false);
        t.v.p emptyList = t.v.p.o_2;
        l0.b.b.p.b.a(rootScope,
                new l0.b.b.h.a<>(rootScope, t_2.a(LoginComponentHolder.class), null, loginHolderFactory, kind2,
                        emptyList, options, null, null, 384),
                false, 2);
        SessionFactory sessionFactory = SessionFactory.INSTANCE;
        l0.b.b.p.b rootScope2 = module2.a;
        l0.b.b.h.d options2 = module2.a(false, false);
        t.v.p emptyList2 = t.v.p.o_2;
        // AssignmentsRepositoryFactory also resolves SkillStatsRepository from its scope by class,
        // so this registration is shared beyond this module.
        l0.b.b.p.b.a(rootScope2,
                new l0.b.b.h.a<>(rootScope2, t_2.a(SkillStatsRepository.class), null, sessionFactory, kind2,
                        emptyList2, options2, null, null, 384),
                false, 2);
        AccountPresenterFactory accountPresenterFactory = AccountPresenterFactory.INSTANCE;
        l0.b.b.p.b rootScope3 = module2.a;
        l0.b.b.h.d options3 = module2.a(false, false);
        t.v.p emptyList3 = t.v.p.o_2;
        // AssignmentCourseFactory pulls this view model when it builds the ProfilePresenter
        // registered below.
        l0.b.b.h.a viewModelDefinition = new l0.b.b.h.a<>(rootScope3, t_2.a(StudentProfileViewModel.class), null,
                accountPresenterFactory, kind, emptyList3, options3, null, null, 384);
        l0.b.b.p.b.a(rootScope3, viewModelDefinition, false, 2);
        // Only the view-model definition goes through W0, matching the sibling module definitions.
        t.a.a.a.u0.m.l1.a.W0(viewModelDefinition);
        AssignmentCourseFactory courseFactory = AssignmentCourseFactory.INSTANCE;
        l0.b.b.p.b rootScope4 = module2.a;
        l0.b.b.h.d options4 = module2.a(false, false);
        t.v.p emptyList4 = t.v.p.o_2;
        l0.b.b.p.b.a(rootScope4,
                new l0.b.b.h.a<>(rootScope4, t_2.a(ProfilePresenter.class), null, courseFactory, kind, emptyList4,
                        options4, null, null, 384),
                false, 2);
        return t.s.a;
    }
}

package app.di;

import com.belriria.classroom.classrooms.AssignmentActivity;

import app.assignment.viewmodel.AssignmentViewModel;
import app.assignment.actions.AssignmentDetailsViewModel;
import assignment.details.view.AssignmentDetailsPresenter;
import app.data.repository.AssignmentRepository;

import t.z.c.i;
import t.z.c.t_2;

/**
 * Which registrations run is decided by variant: 0 for VIEW_MODEL, 1 for ACTIVITY.
 */
public final class ClassroomModuleDefinition extends t.z.c.j implements t.z.b.l {
    public static final ClassroomModuleDefinition VIEW_MODEL = new ClassroomModuleDefinition(0);
    public static final ClassroomModuleDefinition ACTIVITY = new ClassroomModuleDefinition(1);
    public final int variant;

    @Override
    public final Object u(Object receiver0) {
        // single is declared outside the switch, so both cases share it.
        l0.b.b.h.c single = l0.b.b.h.c.Single;
        switch(variant) {
            case 0: {
                l0.b.b.l.a koinModule = (l0.b.b.l.a)receiver0;
                // kind is Factory and is used only by the AssignmentDetailsViewModel and
                // AssignmentDetailsPresenter registrations.
                l0.b.b.h.c kind = l0.b.b.h.c.Factory;
                i.f(koinModule, "$receiver");

                ChatFragmentFactory definition1 = ChatFragmentFactory.instance;
                l0.b.b.p.b scope1 = koinModule.a;
                l0.b.b.h.d options1 = koinModule.a(false, false);
                t.v.p types1 = t.v.p.o_2;
                l0.b.b.h.c kind2;
                // kind2 is assigned inside this argument list, and the AssignmentRepository
                // registration reuses it. Both of them end up with the Single kind.
                l0.b.b.p.b.a(scope1, new l0.b.b.h.a(scope1, t_2.a(ChatFragment2.class), null, definition1,
                    kind2 = single, types1, options1, null, null, 384), false, 2);

                AssignmentRepositoryFactory definition2 = AssignmentRepositoryFactory.instance;
                l0.b.b.p.b scope2 = koinModule.a;
                l0.b.b.h.d options2 = koinModule.a(false, false);
                t.v.p types2 = t.v.p.o_2;
                // The AssignmentRepository registered here with kind2 is what the view model
                // factories fetch by class.
                l0.b.b.p.b.a(scope2, new l0.b.b.h.a(scope2, t_2.a(AssignmentRepository.class), null,
                    definition2, kind2, types2, options2, null, null, 384), false, 2);

                AssignmentDetailsViewModelFactory definition3 = AssignmentDetailsViewModelFactory.instance;
                l0.b.b.p.b scope3 = koinModule.a;
                l0.b.b.h.d options3 = koinModule.a(false, false);
                t.v.p types3 = t.v.p.o_2;
                // The definition is kept in a local because it is also passed to W0 below.
                l0.b.b.h.a definition3x = new l0.b.b.h.a(scope3, t_2.a(AssignmentDetailsViewModel.class),
                    null, definition3, kind, types3, options3, null, null, 384);
                l0.b.b.p.b.a(scope3, definition3x, false, 2);

                // Only the AssignmentDetailsViewModel definition goes through W0 in this case.
                t.a.a.a.u0.m.l1.a.W0(definition3x);

                AssignmentDetailsPresenterFactory definition4 = AssignmentDetailsPresenterFactory.instance;
                l0.b.b.p.b scope4 = koinModule.a;
                l0.b.b.h.d options4 = koinModule.a(false, false);
                t.v.p types4 = t.v.p.o_2;
                // The presenter uses the Factory kind, unlike the first two registrations.
                l0.b.b.p.b.a(scope4, new l0.b.b.h.a(scope4, t_2.a(AssignmentDetailsPresenter.class), null,
                    definition4, kind, types4, options4, null, null, 384), false, 2);

                return t.s.a;
            }
            case 1: {
                l0.b.b.l.a koinModule = (l0.b.b.l.a)receiver0;
                i.f(koinModule, "$receiver");

                ClassroomScreenFactory definition1 = ClassroomScreenFactory.instance;
                l0.b.b.p.b scope1 = koinModule.a;
                l0.b.b.h.d options1 = koinModule.a(false, false);
                t.v.p types1 = t.v.p.o_2;
                l0.b.b.h.c kind2;
                // kind2 is assigned here and reused by the next two registrations, so all three in
                // this case use Single.
                l0.b.b.p.b.a(scope1, new l0.b.b.h.a(scope1, t_2.a(ClassroomScreen2.class), null, definition1,
                    kind2 = single, types1, options1, null, null, 384), false, 2);

                AssignmentActivityFactory definition2 = AssignmentActivityFactory.instance;
                l0.b.b.p.b scope2 = koinModule.a;
                l0.b.b.h.d options2 = koinModule.a(false, false);
                t.v.p types2 = t.v.p.o_2;
                // AssignmentActivityFactory returns a new AssignmentActivity each time it is
                // called.
                l0.b.b.p.b.a(scope2, new l0.b.b.h.a(scope2, t_2.a(AssignmentActivity.class), null, definition2,
                    kind2, types2, options2, null, null, 384), false, 2);

                AssignmentViewModelFactory definition3 = AssignmentViewModelFactory.instance;
                l0.b.b.p.b scope3 = koinModule.a;
                l0.b.b.h.d options3 = koinModule.a(false, false);
                t.v.p types3 = t.v.p.o_2;
                // AssignmentViewModel is also registered with kind2, which is Single, in this
                // case.
                l0.b.b.p.b.a(scope3, new l0.b.b.h.a(scope3, t_2.a(AssignmentViewModel.class), null, definition3,
                    kind2, types3, options3, null, null, 384), false, 2);

                return t.s.a;
            }
            // Any variant other than 0 or 1 throws NullPointerException.
            default:
                throw null;
        }
    }

    public ClassroomModuleDefinition(int variant) {
        super(1);
        this.variant = variant;
    }
}

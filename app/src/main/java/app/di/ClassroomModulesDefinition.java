package app.di;

import com.belriria.classroom.classrooms.AssignmentStudentActivity;

import assignment.student.state.AssignmentStudentViewModel;
import assignment.student.ui.AssignmentStudentDetailsViewModel;
import app.classroom.assignment.studentdetails.StudentDetailsComponent;

import t.z.c.i;
import t.z.c.t_2;

/**
 * Which registrations run is decided by variant: 0 for VIEW_MODEL, 1 for ACTIVITY.
 */
public final class ClassroomModulesDefinition extends t.z.c.j implements t.z.b.l {
    public static final ClassroomModulesDefinition VIEW_MODEL = new ClassroomModulesDefinition(0);
    public static final ClassroomModulesDefinition ACTIVITY = new ClassroomModulesDefinition(1);
    public final int variant;

    @Override
    public final Object u(Object receiver0) {
        // single is declared outside the switch, so both cases share it.
        l0.b.b.h.c single = l0.b.b.h.c.Single;
        switch(variant) {
            // Factory kind here applies only to the second and third registrations; the first uses
            // Single.
            case 0: {
                l0.b.b.l.a koinModule = (l0.b.b.l.a)receiver0;
                l0.b.b.h.c kind = l0.b.b.h.c.Factory;
                i.f(koinModule, "$receiver");

                ComponentDefinition2 definition1 = ComponentDefinition2.instance;
                l0.b.b.p.b scope1 = koinModule.a;
                l0.b.b.h.d options1 = koinModule.a(false, false);
                t.v.p types1 = t.v.p.o_2;
                // SuccessCallback is registered with the Single kind through ComponentDefinition2.
                l0.b.b.p.b.a(scope1, new l0.b.b.h.a(scope1, t_2.a(SuccessCallback.class), null, definition1,
                    single, types1, options1, null, null, 384), false, 2);

                WordListDefinition definition2 = WordListDefinition.instance;
                l0.b.b.p.b scope2 = koinModule.a;
                l0.b.b.h.d options2 = koinModule.a(false, false);
                t.v.p types2 = t.v.p.o_2;
                // The definition is kept in a local because it is also passed to W0 below.
                l0.b.b.h.a definition2x = new l0.b.b.h.a(scope2, t_2.a(AssignmentStudentDetailsViewModel.class),
                    null, definition2, kind, types2, options2, null, null, 384);
                l0.b.b.p.b.a(scope2, definition2x, false, 2);

                // Only the AssignmentStudentDetailsViewModel definition goes through W0; the other
                // two do not.
                t.a.a.a.u0.m.l1.a.W0(definition2x);

                ExerciseResultDefinition definition3 = ExerciseResultDefinition.instance;
                l0.b.b.p.b scope3 = koinModule.a;
                l0.b.b.h.d options3 = koinModule.a(false, false);
                t.v.p types3 = t.v.p.o_2;
                // StudentDetailsComponent is registered with the Factory kind, unlike
                // SuccessCallback above.
                l0.b.b.p.b.a(scope3, new l0.b.b.h.a(scope3, t_2.a(StudentDetailsComponent.class), null,
                    definition3, kind, types3, options3, null, null, 384), false, 2);

                return t.s.a;
            }
            case 1: {
                l0.b.b.l.a koinModule = (l0.b.b.l.a)receiver0;
                i.f(koinModule, "$receiver");

                AppComponentInitializerFactory definition1 = AppComponentInitializerFactory.instance;
                l0.b.b.p.b scope1 = koinModule.a;
                l0.b.b.h.d options1 = koinModule.a(false, false);
                t.v.p types1 = t.v.p.o_2;
                l0.b.b.h.c kind2;
                // kind2 is assigned inside this argument list, and the next two registrations
                // reuse it. Changing the kind here therefore changes all three in this case.
                l0.b.b.p.b.a(scope1, new l0.b.b.h.a(scope1, t_2.a(AppComponentInitializer.class), null, definition1,
                    kind2 = single, types1, options1, null, null, 384), false, 2);

                AssignmentActivityDefinition definition2 = AssignmentActivityDefinition.instance;
                l0.b.b.p.b scope2 = koinModule.a;
                l0.b.b.h.d options2 = koinModule.a(false, false);
                t.v.p types2 = t.v.p.o_2;
                // AssignmentStudentActivity uses kind2, which is Single from the first
                // registration.
                l0.b.b.p.b.a(scope2, new l0.b.b.h.a(scope2, t_2.a(AssignmentStudentActivity.class), null, definition2,
                    kind2, types2, options2, null, null, 384), false, 2);

                ExerciseDefinition2 definition3 = ExerciseDefinition2.instance;
                l0.b.b.p.b scope3 = koinModule.a;
                l0.b.b.h.d options3 = koinModule.a(false, false);
                t.v.p types3 = t.v.p.o_2;
                l0.b.b.p.b.a(scope3, new l0.b.b.h.a(scope3, t_2.a(AssignmentStudentViewModel.class), null,
                    definition3, kind2, types3, options3, null, null, 384), false, 2);

                return t.s.a;
            }
            // Any variant other than 0 or 1 throws NullPointerException.
            default:
                throw null;
        }
    }

    public ClassroomModulesDefinition(int variant) {
        // The 1 matches the single parameter of u.
        super(1);
        this.variant = variant;
    }
}

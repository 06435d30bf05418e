/*
 * Koin definition function that returns a new InviteStudentsViewModel built around the
 * ClassroomRepository resolved from the receiving scope. Its parameters argument is checked for
 * null and then ignored.
 */
package app.di;

import app.classroom.invite.students.InviteStudentsViewModel;
import app.data.repository.ClassroomRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class UserProfileFactory extends Lambda implements Function2 {
    public static final UserProfileFactory instance;

    public Object t(Object o, Object o1) {
        // Each call builds a new InviteStudentsViewModel around the ClassroomRepository obtained
        // from both arguments.
        Intrinsics.checkParameterIsNotNull(o, "$receiver");
        Intrinsics.checkParameterIsNotNull(o1, "it");
        // The receiver is cast to Scope only here, so a non-Scope receiver that passed the null
        // check fails with ClassCastException at this line.
        Object classroomRepository = ((Scope) o).get(Reflection.getOrCreateKotlinClass(ClassroomRepository.class), null, null);
        return new InviteStudentsViewModel((ClassroomRepository)classroomRepository);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return t(o, o1);
    }

    static {
        UserProfileFactory factory = new UserProfileFactory();
        instance = factory;
    }

    public UserProfileFactory() {
        // Arity 2, matching the receiver and parameters of t.
        super(2);
    }
}

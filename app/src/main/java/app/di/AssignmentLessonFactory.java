/*
 * A Koin definition function that builds a LessonsViewModel from the UserRepository found in the
 * receiver scope. invoke forwards to t. t null-checks the scope and the unused parameters before
 * resolving the repository.
 */
package app.di;

import app.data.repository.UserRepository;
import app.classroom.launcher.LessonsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds a LessonsViewModel from one UserRepository. AssignmentLessonProgressFactory resolves this
 * view model by class.
 */
public final class AssignmentLessonFactory extends Lambda implements Function2 {
    public static final AssignmentLessonFactory INSTANCE = new AssignmentLessonFactory();
    /**
     * An alias of INSTANCE that refers to the same object.
     */
    public static final AssignmentLessonFactory instance = INSTANCE;

    public AssignmentLessonFactory() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The unqualified UserRepository is looked up on each call, and Koin throws if the scope
        // cannot supply one.
        UserRepository userRepository = (UserRepository) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        return new LessonsViewModel(userRepository);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}

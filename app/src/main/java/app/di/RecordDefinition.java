/*
 * Koin definition lambda that builds a new ClassroomSettingsViewModel from the ClassroomRepository
 * and UserRepository resolved in the receiving scope. Its parameters are null-checked but
 * otherwise unused.
 */
package app.di;

import app.classroom.settings.ClassroomSettingsViewModel;
import app.data.repository.ClassroomRepository;
import app.data.repository.UserRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;

public final class RecordDefinition extends Lambda implements Function2 {
    public static final RecordDefinition instance = new RecordDefinition();

    public RecordDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Both repositories are looked up by class with no qualifier, ClassroomRepository first;
        // if either has no definition, Koin throws and no view model is created.
        ClassroomRepository classroomRepository = (ClassroomRepository) scope.get(Reflection.getOrCreateKotlinClass(ClassroomRepository.class), null, null);
        UserRepository userRepository = (UserRepository) scope.get(
                Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        return new ClassroomSettingsViewModel(classroomRepository, userRepository);
    }
}

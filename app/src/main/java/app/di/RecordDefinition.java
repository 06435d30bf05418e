package app.di;

import app.classroom.settings.ClassroomSettingsViewModel;
import app.data.repository.ClassroomRepository;
import app.data.repository.UserRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds a ClassroomSettingsViewModel; UserModuleDefinitions binds it as Factory, so a new one is
 * built per request.
 */
public final class RecordDefinition extends Lambda implements Function2 {
    public static final RecordDefinition instance = new RecordDefinition();

    public RecordDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        ClassroomRepository classroomRepository = (ClassroomRepository) e.c.b.a.a.c(scope, "$receiver",
                (l0.b.b.m.a) it, "it", ClassroomRepository.class, null, null);
        UserRepository userRepository = (UserRepository) scope.a(
                Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        // Argument order follows the constructor: the classroom repository first, then the user
        // repository.
        return new ClassroomSettingsViewModel(classroomRepository, userRepository);
    }
}

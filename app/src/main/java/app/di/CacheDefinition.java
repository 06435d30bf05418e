/*
 * Koin definition producing a LeaderboardViewModel whose only dependency, a ClassroomRepository,
 * comes from the calling scope rather than from the parameters.
 */
package app.di;

import app.classroom.leaderboard.LeaderboardViewModel;
import app.data.repository.ClassroomRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds a new LeaderboardViewModel on every call from the ClassroomRepository taken from the
 * scope.
 */
public final class CacheDefinition extends Lambda implements Function2 {
    /**
     * One shared instance; the class holds no fields, so reusing it across calls carries no state.
     */
    public static final CacheDefinition instance = new CacheDefinition();

    public CacheDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Unqualified lookup; the parameters object is null-checked above but never read.
        ClassroomRepository classroomRepository = (ClassroomRepository) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(ClassroomRepository.class), null, null);
        return new LeaderboardViewModel(classroomRepository);
    }
}

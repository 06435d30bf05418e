package app.di;

import app.classroom.leaderboard.LeaderboardViewModel;
import app.data.repository.ClassroomRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new LeaderboardViewModel on every call from the ClassroomRepository taken from the
 * scope.
 */
public final class CacheDefinition extends Lambda implements Function2 {
    public static final CacheDefinition instance = new CacheDefinition();

    public CacheDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        ClassroomRepository classroomRepository = (ClassroomRepository) e.c.b.a.a.c((l0.b.b.p.a) receiver,
                "$receiver", (l0.b.b.m.a) it, "it", ClassroomRepository.class, null, null);
        return new LeaderboardViewModel(classroomRepository);
    }
}

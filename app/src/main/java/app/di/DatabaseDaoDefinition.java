package app.di;

import app.classroom.vocabulary.VocabularyViewModel;
import app.data.repository.SkillStatsRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a VocabularyViewModel from the scope's SkillStatsRepository; DatabaseModuleDefinitions2
 * binds it as Factory, so each request builds anew.
 */
public final class DatabaseDaoDefinition extends Lambda implements Function2 {
    public static final DatabaseDaoDefinition instance = new DatabaseDaoDefinition();

    public DatabaseDaoDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        SkillStatsRepository skillStatsRepository = (SkillStatsRepository) e.c.b.a.a.c((l0.b.b.p.a) receiver,
                "$receiver", (l0.b.b.m.a) it, "it", SkillStatsRepository.class, null, null);
        return new VocabularyViewModel(skillStatsRepository);
    }
}

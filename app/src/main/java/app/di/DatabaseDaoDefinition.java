/*
 * Koin definition that builds a VocabularyViewModel from the SkillStatsRepository in the calling
 * scope; DatabaseModuleDefinitions2 also marks that binding with the isViewModel property.
 */
package app.di;

import app.classroom.vocabulary.VocabularyViewModel;
import app.data.repository.SkillStatsRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds a VocabularyViewModel from the scope's SkillStatsRepository; DatabaseModuleDefinitions2
 * binds it as Factory, so each request builds anew.
 */
public final class DatabaseDaoDefinition extends Lambda implements Function2 {
    /**
     * Shared stateless instance, passed by DatabaseModuleDefinitions2 as the definition for the
     * VocabularyViewModel binding.
     */
    public static final DatabaseDaoDefinition instance = new DatabaseDaoDefinition();

    public DatabaseDaoDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Looked up on each call, since the Factory binding reruns this method for every request.
        SkillStatsRepository skillStatsRepository = (SkillStatsRepository) ((Scope) receiver).get(Reflection.getOrCreateKotlinClass(SkillStatsRepository.class), null, null);
        return new VocabularyViewModel(skillStatsRepository);
    }
}

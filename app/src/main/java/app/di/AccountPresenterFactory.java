/*
 * Koin factory function that builds a StudentProfileViewModel by resolving its two repositories
 * from the scope it is invoked on. Koin calls invoke with the requesting scope and the definition
 * parameters. invoke hands both to t, which uses the parameters for nothing beyond the null check.
 */
package app.di;

import app.data.repository.SkillStatsRepository;
import app.data.repository.UserRepository;
import app.classroom.skills.overview.StudentProfileViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds a StudentProfileViewModel from a SkillStatsRepository obtained through c and a
 * UserRepository obtained through scope.a.
 */
public final class AccountPresenterFactory extends Lambda implements Function2 {
    public static final AccountPresenterFactory INSTANCE = new AccountPresenterFactory();

    public AccountPresenterFactory() {
        super(2);
    }

    public Object t(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The SkillStatsRepository is resolved before the UserRepository, each with no qualifier
        // and no parameters, so a missing definition for either type makes the build fail.
        SkillStatsRepository skillStatsRepository = (SkillStatsRepository) scope.get(Reflection.getOrCreateKotlinClass(SkillStatsRepository.class), null, null);
        return new StudentProfileViewModel(skillStatsRepository, (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        return t(receiver, parameters);
    }
}

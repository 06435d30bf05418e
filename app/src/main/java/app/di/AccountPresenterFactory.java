package app.di;

import app.data.repository.SkillStatsRepository;
import app.data.repository.UserRepository;
import app.classroom.skills.overview.StudentProfileViewModel;

/**
 * Builds a StudentProfileViewModel from a SkillStatsRepository obtained through c and a
 * UserRepository obtained through scope.a.
 */
public final class AccountPresenterFactory extends t.z.c.j implements t.z.b.p {
    public static final AccountPresenterFactory INSTANCE = new AccountPresenterFactory();

    public AccountPresenterFactory() {
        super(2);
    }

    @Override
    public Object t(Object receiver, Object parameters) {
        l0.b.b.p.a scope = (l0.b.b.p.a) receiver;
        SkillStatsRepository skillStatsRepository = (SkillStatsRepository) e.c.b.a.a.c(scope, "$receiver", (l0.b.b.m.a) parameters, "it", SkillStatsRepository.class, null, null);
        return new StudentProfileViewModel(skillStatsRepository, (UserRepository) scope.a(t.z.c.t_2.a(UserRepository.class), null, null));
    }
}

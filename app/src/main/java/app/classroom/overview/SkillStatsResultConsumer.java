package app.classroom.overview;

public final class SkillStatsResultConsumer<T> implements g0.c.s.b<t.k> {
    public final SkillStatsRefreshConsumer statsRefresh;

    public SkillStatsResultConsumer(String id, SkillStatsRefreshConsumer skillStatsRefreshConsumer) {
        this.statsRefresh = skillStatsRefreshConsumer;
    }

    @Override
    public final void g(t.k result) {
        ClassroomOverviewPresenter fragment = this.statsRefresh.fragment;
        // Hands the result to the presenter of the refresh consumer that started the load.
        fragment.updateSkillStats(result, true);
    }
}

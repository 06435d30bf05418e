/*
 * Receives the Pair loaded for the skill-statistics section and passes it, with true, to
 * updateSkillStats on the presenter of the SkillStatsRefreshConsumer it was built with.
 */
package app.classroom.overview;

public final class SkillStatsResultConsumer<T> implements io.reactivex.functions.Consumer<kotlin.Pair> {
    public final SkillStatsRefreshConsumer statsRefresh;

    public SkillStatsResultConsumer(String id, SkillStatsRefreshConsumer skillStatsRefreshConsumer) {
        this.statsRefresh = skillStatsRefreshConsumer;
    }

    @Override
    public final void accept(kotlin.Pair result) {
        ClassroomOverviewPresenter fragment = this.statsRefresh.fragment;
        fragment.updateSkillStats(result, true);
    }
}

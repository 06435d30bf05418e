package app.classroom.overview;

import com.belriria.network.entities.SkillStat;

public final class SkillStatConsumer<T> implements g0.c.s.b<SkillStat> {
    public final ClassroomOverviewViewModel.SkillStatsSource statsSource;

    public SkillStatConsumer(ClassroomOverviewViewModel.SkillStatsSource skillStatsSource) {
        this.statsSource = skillStatsSource;
    }

    @Override
    public final void g(SkillStat skillStat) {
        d0.p.q<ClassroomOverviewViewState> stateLiveData = this.statsSource.viewModel.stateLiveData;
        ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.d();
        // Mask 447 (binary 110111111) clears only bit 6. Only the seventh field takes skillStat,
        // and the false passed first is ignored, so that flag keeps its value.
        stateLiveData.j(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy$default(classroomOverviewViewState, false, null, null, null, null, null, skillStat, null, null, 447) : null);
    }
}

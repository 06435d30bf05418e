package app.classroom.overview;

import com.belriria.network.entities.SkillStat;

public final class SkillStatConsumer<T> implements io.reactivex.functions.Consumer<SkillStat> {
    public final ClassroomOverviewViewModel.SkillStatsSource statsSource;

    public SkillStatConsumer(ClassroomOverviewViewModel.SkillStatsSource skillStatsSource) {
        this.statsSource = skillStatsSource;
    }

    @Override
    public final void accept(SkillStat skillStat) {
        androidx.lifecycle.MutableLiveData<ClassroomOverviewViewState> stateLiveData = this.statsSource.viewModel.stateLiveData;
        ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.getValue();
        // Mask 447 (binary 110111111) clears only bit 6. Only the seventh field takes skillStat,
        // and the false passed first is ignored, so that flag keeps its value.
        stateLiveData.setValue(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy$default(classroomOverviewViewState, false, null, null, null, null, null, skillStat, null, null, 447) : null);
    }
}

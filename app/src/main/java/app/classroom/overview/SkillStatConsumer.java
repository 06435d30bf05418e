/*
 * Stores a received SkillStat in the view model's state. It copies the current
 * ClassroomOverviewViewState with false as the first value argument and the stat as the seventh.
 */
package app.classroom.overview;

import com.belriria.network.entities.SkillStat;

public final class SkillStatConsumer<T> implements io.reactivex.functions.Consumer<SkillStat> {
    public final ClassroomOverviewViewModel viewModel;

    public SkillStatConsumer(ClassroomOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(SkillStat skillStat) {
        androidx.lifecycle.MutableLiveData<ClassroomOverviewViewState> stateLiveData = this.viewModel.stateLiveData;
        ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.getValue();
        // When no state has been set yet, the stat is dropped and the value stays null.
        stateLiveData.setValue(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy(classroomOverviewViewState, false, null, null, null, null, null, skillStat, null, null, 447) : null);
    }
}

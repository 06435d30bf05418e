/*
 * Handles a failed skill request: accept clears the loading flag in the view model's state, then
 * publishes the Throwable on errorLiveData.
 */
package app.classroom.overview;

public final class SkillErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final ClassroomOverviewViewModel viewModel;

    public SkillErrorConsumer(ClassroomOverviewViewModel classroomOverviewViewModel) {
        this.viewModel = classroomOverviewViewModel;
    }

    @Override
    public final void accept(Object value) {
        Throwable throwable = (Throwable) value;
        androidx.lifecycle.MutableLiveData<ClassroomOverviewViewState> stateLiveData = this.viewModel.stateLiveData;
        ClassroomOverviewViewState classroomOverviewViewState = stateLiveData.getValue();
        // Mask 510 clears just bit 0, so earlier results survive the failure. The state is written
        // before the error, so error observers see loading already off.
        stateLiveData.setValue(classroomOverviewViewState != null ? ClassroomOverviewViewState.copy(classroomOverviewViewState, false, null, null, null, null, null, null, null, null, 510) : null);
        this.viewModel.errorLiveData.setValue(throwable);
    }
}

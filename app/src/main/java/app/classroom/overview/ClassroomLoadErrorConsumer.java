/*
 * On an error it copies the view model's current ClassroomOverviewViewState with false as the
 * first value argument, writes that copy back and then publishes the Throwable to errorLiveData.
 */
package app.classroom.overview;

public final class ClassroomLoadErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {

    public final ClassroomOverviewViewModel viewModel;

    public ClassroomLoadErrorConsumer(ClassroomOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Throwable throwable) {
        // update liveData
        androidx.lifecycle.MutableLiveData<ClassroomOverviewViewState> stateLiveData = viewModel.stateLiveData;
        ClassroomOverviewViewState state = stateLiveData.getValue();
        // A null current state stays null, because the copy is made only when a state is present.
        stateLiveData.setValue(state != null ? ClassroomOverviewViewState.copy(state, false, null, null, null, null, null, null, null, null, 510) : null);

        // propagate error
        viewModel.errorLiveData.setValue(throwable);
    }
}

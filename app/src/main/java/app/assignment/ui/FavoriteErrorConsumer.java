/*
 * Rx error consumer that stores each Throwable it receives in the given
 * ClassroomAssignmentsViewModel's errorLiveData, so observers of that LiveData see the failure.
 */
package app.assignment.ui;

import io.reactivex.functions.Consumer;

public final class FavoriteErrorConsumer<T> implements Consumer<Throwable> {
    public final ClassroomAssignmentsViewModel viewModel;

    public FavoriteErrorConsumer(ClassroomAssignmentsViewModel classroomAssignmentsViewModel) {
        this.viewModel = classroomAssignmentsViewModel;
    }

    @Override
    public void accept(Throwable error) {
        this.viewModel.errorLiveData.setValue(error);
    }
}

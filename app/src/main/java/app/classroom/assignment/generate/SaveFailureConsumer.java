/*
 * Failure handler for a save: it reports FALSE to the wrapped consumer first and then publishes
 * the throwable on the view model's error live data, leaving stateLiveData untouched.
 */
package app.classroom.assignment.generate;

import io.reactivex.functions.Consumer;

public final class SaveFailureConsumer<T> implements Consumer {
    public final ModifyAssignmentViewModel viewModel;

    public final Consumer downstream;

    public SaveFailureConsumer(ModifyAssignmentViewModel modifyAssignmentViewModel, Consumer consumer) {
        this.viewModel = modifyAssignmentViewModel;
        this.downstream = consumer;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable throwable = (Throwable) obj;

        this.downstream.accept(Boolean.FALSE);
        this.viewModel.errorLiveData.setValue(throwable);
    }
}

/*
 * Failure handler that reports FALSE to the wrapped consumer and then posts the throwable to the
 * view model's error live data. The view state is left unchanged.
 */
package app.classroom.assignment.generate;

import io.reactivex.functions.Consumer;

public final class FetchFailureConsumer<T> implements Consumer {
    public final ModifyAssignmentViewModel viewModel;

    public final Consumer downstream;

    public FetchFailureConsumer(ModifyAssignmentViewModel modifyAssignmentViewModel, Consumer consumer) {
        this.viewModel = modifyAssignmentViewModel;
        this.downstream = consumer;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable it = (Throwable) obj;

        this.downstream.accept(Boolean.FALSE);
        this.viewModel.errorLiveData.setValue(it);
    }
}

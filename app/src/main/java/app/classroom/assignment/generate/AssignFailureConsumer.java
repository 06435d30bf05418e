/*
 * Failure handler for the per-student assign request: it reports false to the consumer built by
 * the presenter, then stores the throwable in the view model's errorLiveData.
 */
package app.classroom.assignment.generate;

import io.reactivex.functions.Consumer;

public final class AssignFailureConsumer<T> implements Consumer {
    public final Consumer $assignAssignmentConsumer;
    public final ModifyAssignmentViewModel presenter;

    @Override
    public void accept(Object t2) throws Exception {
        Throwable throwable = (Throwable) t2;
        // The delegate hears of the failure before the error value is set; a non-Throwable value
        // fails the cast before either step.
        this.$assignAssignmentConsumer.accept(false);
        this.presenter.errorLiveData.setValue(throwable);
    }

    public AssignFailureConsumer(ModifyAssignmentViewModel modifyAssignmentViewModel, Consumer assignAssignmentConsumer) {
        this.presenter = modifyAssignmentViewModel;
        this.$assignAssignmentConsumer = assignAssignmentConsumer;
    }
}

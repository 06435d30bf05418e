/*
 * Error handler for an RxJava subscription: it passes false to the delegate consumer, then stores
 * the throwable in the view model's errorLiveData. A non-Throwable value fails the cast before
 * either step.
 */
package app.classroom.assignment.generate;

import io.reactivex.functions.Consumer;

public final class ErrorHandlingConsumer implements Consumer {
    public final Consumer $delegate;
    public final ModifyAssignmentViewModel presenter;

    @Override
    public void accept(Object t2) throws Exception {
        Throwable throwable = (Throwable) t2;
        this.$delegate.accept(false);
        this.presenter.errorLiveData.setValue(throwable);
    }

    public ErrorHandlingConsumer(ModifyAssignmentViewModel modifyAssignmentViewModel, Consumer delegate) {
        this.presenter = modifyAssignmentViewModel;
        this.$delegate = delegate;
    }
}

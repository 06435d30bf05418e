/*
 * Error handler that reports false to its delegate and then sets the throwable on the view model's
 * errorLiveData, so the delegate's reaction comes before the error value changes.
 */
package app.classroom.assignment.generate;

import io.reactivex.functions.Consumer;

public final class ModifyFailureConsumer<T> implements Consumer {
    public final Consumer $delegate;
    public final ModifyAssignmentViewModel presenter;

    @Override
    public void accept(Object t2) throws Exception {
        Throwable throwable = (Throwable) t2;
        this.$delegate.accept(false);
        this.presenter.errorLiveData.setValue(throwable);
    }

    public ModifyFailureConsumer(ModifyAssignmentViewModel modifyAssignmentViewModel, Consumer delegate) {
        this.presenter = modifyAssignmentViewModel;
        this.$delegate = delegate;
    }
}

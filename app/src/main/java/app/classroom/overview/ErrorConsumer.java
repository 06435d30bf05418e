/*
 * RxJava error handler bound to one ClassroomOverviewViewModel at construction; it touches no view
 * state, only errorLiveData.
 */
package app.classroom.overview;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final ClassroomOverviewViewModel viewModel;

    @Override
    public void accept(Object value) {
        // A value that is not a Throwable throws ClassCastException.
        Throwable throwable = (Throwable) value;
        // Every error is forwarded unchanged to errorLiveData.
        this.viewModel.errorLiveData.setValue(throwable);
    }

    public ErrorConsumer(ClassroomOverviewViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

/*
 * Publishes a failed request's Throwable to the view model's error LiveData;
 * RemoveFavoriteLessonAction uses it as the error handler of its removal request.
 */
package app.pelmetro.presenter;

public final class ErrorSignalConsumer<T>
implements io.reactivex.functions.Consumer {
    public final PelmeTroViewModel viewModel;

    @Override
    public void accept(Object value) {
        Throwable throwable = (Throwable) value;
        this.viewModel.errorLiveData.setValue(throwable);
    }

    public ErrorSignalConsumer(PelmeTroViewModel pelmeTroViewModel) {
        this.viewModel = pelmeTroViewModel;
    }
}

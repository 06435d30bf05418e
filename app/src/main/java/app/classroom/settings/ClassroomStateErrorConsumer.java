/*
 * Error handler used for the classroom update request. It casts the emitted value to Throwable and
 * posts it to the view model's error LiveData.
 */
package app.classroom.settings;

public final class ClassroomStateErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final ClassroomSettingsViewModel viewModel;

    @Override
    public void accept(Object value) {
        Throwable throwable = (Throwable) value;
        this.viewModel.errorLiveData.setValue(throwable);
    }

    public ClassroomStateErrorConsumer(ClassroomSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

/*
 * Reports a failed RxJava stream by casting the emitted value to Throwable and posting it to the
 * view model's error LiveData.
 */
package app.classroom.settings;

public final class ClassroomErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final ClassroomSettingsViewModel viewModel;

    @Override
    public void accept(Object value) {
        Throwable throwable = (Throwable) value;
        this.viewModel.errorLiveData.setValue(throwable);
    }

    public ClassroomErrorConsumer(ClassroomSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

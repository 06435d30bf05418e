package app.classroom.settings;

/**
 * Sends the error from the classroom update request to the view model's errorLiveData.
 */
public final class ClassroomStateErrorConsumer<T> implements g0.c.s.b {
    public final ClassroomSettingsViewModel viewModel;

    @Override
    public void g(Object value) {
        Throwable throwable = (Throwable) value;
        this.viewModel.errorLiveData.j(throwable);
    }

    public ClassroomStateErrorConsumer(ClassroomSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

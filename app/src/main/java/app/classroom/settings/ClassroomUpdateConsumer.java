/*
 * Rx success consumer that writes a received Classroom into the view model's state LiveData by
 * copying the current state with the classroom replaced and a false flag.
 */
package app.classroom.settings;

import com.belriria.network.entities.Classroom;

public final class ClassroomUpdateConsumer<T> implements io.reactivex.functions.Consumer {

    public final ClassroomSettingsViewModel viewModel;

    public ClassroomUpdateConsumer(final ClassroomSettingsViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object any) {

        Classroom classroom = (Classroom) any;
        androidx.lifecycle.MutableLiveData<ClassroomSettingsViewState> stateLiveData = this.viewModel.stateLiveData;
        ClassroomSettingsViewState state = stateLiveData.getValue();
        // A null current state stays null, and no new state is created.
        stateLiveData.setValue(state != null ? ClassroomSettingsViewState.copy(state, false, classroom, null, 4) : null);
    }
}

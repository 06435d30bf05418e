package app.classroom.settings;

import app.data.repository.ClassroomRepository;
import app.data.repository.UserRepository;
import app.viewstate.BaseViewModel;

/**
 * Holds the repositories used to save classroom and user settings. It starts with a state that is
 * already set.
 */
public final class ClassroomSettingsViewModel extends BaseViewModel<ClassroomSettingsViewState> {
    public ClassroomRepository classroomController;
    /** The classroom repository under the name the merge handler reads. */
    public ClassroomRepository repository;
    /** The classroom repository under the name the delete handler reads. */
    public ClassroomRepository classroomRepository;
    public UserRepository userController;

    public ClassroomSettingsViewModel(ClassroomRepository classroomController, UserRepository userController) {
        super();
        this.classroomController = classroomController;
        this.repository = classroomController;
        this.classroomRepository = classroomController;
        this.userController = userController;
        // Mask 7 gives a loading state with no classroom and no language.
        stateLiveData.setValue(new ClassroomSettingsViewState(false, null, null, 7));
    }
}

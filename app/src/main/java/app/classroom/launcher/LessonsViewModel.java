/*
 * Holds the UserRepository that the favorite callbacks call, and starts its state LiveData with a
 * LessonsViewState whose isLoading is true.
 */
package app.classroom.launcher;

import app.viewstate.BaseViewModel;
import app.data.repository.UserRepository;

public final class LessonsViewModel extends BaseViewModel<LessonsViewState> {
    public UserRepository userController;

    public LessonsViewModel(UserRepository userController) {
        super();
        this.userController = userController;
        // Mask 1 makes the initial state a loading one
        super.stateLiveData.setValue(new LessonsViewState(false, 1));
    }
}

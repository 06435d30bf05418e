/*
 * Holds the student-assignment screen state and loads one student's assignment details from the
 * network. The constructor seeds stateLiveData with a loading state. loadStudentAssignment fetches
 * on the IO scheduler and hands the result to a caller-supplied consumer on the main thread. It
 * then replaces the state with the details, or on failure clears loading, keeps the old details
 * and publishes the error. getStudentAssignmentDetails reads back whatever the latest state holds.
 */
package assignment.student.state;

import app.viewstate.BaseViewModel;
import app.network.api.AssignmentApi;
import app.data.repository.ApiRepository;
import app.data.repository.AssignmentRepository;
import app.data.repository.ClientFlowMapper3;
import app.data.repository.UserRepository;

import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.StudentAssignmentDetails;

import androidx.lifecycle.MutableLiveData;

public final class AssignmentStudentViewModel extends BaseViewModel<AssignmentStudentViewState> {
    /**
     * Supplies the authenticated client here, and the UI listeners use it for stats updates.
     */
    public AssignmentRepository assignmentController;
    public UserRepository userController;

    public AssignmentStudentViewModel(AssignmentRepository assignmentRepository, UserRepository userRepository) {
        this.assignmentController = assignmentRepository;
        this.userController = userRepository;
        // Mask 7 gives isLoading true, no details and isManualRefreshDone false, so the screen
        // starts out loading.
        this.stateLiveData.setValue(new AssignmentStudentViewState(false, null, false, 7));
    }

    public final void loadStudentAssignment(String assignmentId, String studentId,
            io.reactivex.functions.Consumer consumer, boolean isManualRefresh) {
        Object api = ApiClient.getClient(this.assignmentController.getClientWithToken()).create(AssignmentApi.class);
        // retryWhen with ClientFlowMapper3 decides whether a failed request is resubscribed before
        // the error reaches the handler below.
        io.reactivex.Single<StudentAssignmentDetails> request = ((AssignmentApi) api)
                .getStudentAssignmentDetails(assignmentId, studentId).retryWhen(ClientFlowMapper3.INSTANCE);
        io.reactivex.disposables.Disposable disposable = request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                StudentAssignmentDetails details = (StudentAssignmentDetails) value;
                // The caller's consumer sees the details before the state changes; if it throws,
                // the state is left as it was.
                consumer.accept(details);
                MutableLiveData<AssignmentStudentViewState> state = AssignmentStudentViewModel.this.stateLiveData;
                AssignmentStudentViewState newState;
                // A null current state stays null; otherwise the new state carries the details and
                // the refresh flag, with loading cleared.
                if (state.getValue() != null) {
                    newState = new AssignmentStudentViewState(false, details, isManualRefresh);
                } else {
                    newState = null;
                }
                state.setValue(newState);
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object value) {
                Throwable error = (Throwable) value;
                MutableLiveData<AssignmentStudentViewState> state = AssignmentStudentViewModel.this.stateLiveData;
                AssignmentStudentViewState current = state.getValue();
                // Mask 2 keeps the previous details, so a failed reload clears loading without
                // wiping data already shown.
                state.setValue(current != null
                        ? AssignmentStudentViewState.copy$default(current, false, null, isManualRefresh, 2)
                        : null);
                AssignmentStudentViewModel.this.errorLiveData.setValue(error);
            }
        });
        // The disposable goes to addDisposable rather than being dropped, so this request can be
        // cancelled along with the view model's other subscriptions.
        addDisposable(disposable);
    }

    /**
     * Returns null both before any state exists and while the state has no details yet.
     */
    public final StudentAssignmentDetails getStudentAssignmentDetails() {
        AssignmentStudentViewState state = this.stateLiveData.getValue();
        if (state != null) {
            return state.studentAssignmentDetails;
        }
        return null;
    }
}

/*
 * View model for a single assignment screen: it keeps an AssignmentViewState in stateLiveData,
 * fetches an assignment or updates its stats through AssignmentRepository, and reports failures
 * through errorLiveData. Each request runs on the io scheduler, delivers on the main thread, and
 * its subscription is passed to addDisposable.
 */
package app.assignment.viewmodel;

import com.belriria.network.entities.Assignment;

import androidx.lifecycle.MutableLiveData;

import app.data.repository.AssignmentRepository;
import app.data.repository.UserRepository;
import app.viewstate.BaseViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class AssignmentViewModel extends BaseViewModel<AssignmentViewState> {
    public AssignmentRepository assignmentController;
    public UserRepository userController;

    public AssignmentViewModel(AssignmentRepository assignmentController, UserRepository userController) {
        Intrinsics.checkNotNullParameter(assignmentController, "assignmentController");
        Intrinsics.checkNotNullParameter(userController, "userController");
        this.assignmentController = assignmentController;
        this.userController = userController;
        // Mask 7 sets every default bit, so the screen starts with isLoading true, no assignment
        // and isManualRefreshDone false.
        this.stateLiveData.setValue(new AssignmentViewState(false, null, false, 7));
    }

    /**
     * Returns null when no state is set, otherwise the current state's assignment, which stays
     * null until a fetch succeeds.
     */
    public final Assignment getAssignment() {
        AssignmentViewState state = this.stateLiveData.getValue();
        if (state != null) {
            return state.assignment;
        }
        return null;
    }

    public final void updateAssignment(String assignmentId, Consumer<Boolean> updatedConsumer) {
        Intrinsics.checkNotNullParameter(assignmentId, "assignmentId");
        Intrinsics.checkNotNullParameter(updatedConsumer, "updatedConsumer");
        // The stats update takes a one-element list; updatedConsumer receives the emitted flag
        // with null mapped to false, or false when the request fails.
        Disposable disposable = this.assignmentController.updateAssignmentStats(kotlin.collections.CollectionsKt.listOf(assignmentId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NullSafeBooleanConsumer(updatedConsumer), new FalseOnErrorConsumer(updatedConsumer));
        Intrinsics.checkNotNullExpressionValue(disposable, "assignmentController.upd…race()\n                })");
        addDisposable(disposable);
    }

    /**
     * The consumer is raw-typed and receives the fetched Assignment; manualRefreshDone goes into
     * the new state whether the fetch succeeds or fails.
     */
    public final void fetchAssignment(String assignmentId, final Consumer consumer, final boolean manualRefreshDone) {
        Intrinsics.checkNotNullParameter(assignmentId, "assignmentId");
        Intrinsics.checkNotNullParameter(consumer, "consumer");
        Disposable disposable = this.assignmentController.fetchAssignment(assignmentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Assignment>() {
            @Override
            public final void accept(Assignment assignment) throws Exception {
                AssignmentViewState newState;
                Assignment fetchedAssignment = assignment;
                // The caller's consumer runs before the state changes, so it still sees the old
                // state in stateLiveData.
                consumer.accept(fetchedAssignment);
                MutableLiveData<AssignmentViewState> liveData = AssignmentViewModel.this.stateLiveData;
                AssignmentViewState currentState = liveData.getValue();
                // A null current state stays null; otherwise it is replaced with loading off and
                // the fetched assignment.
                newState = currentState != null ? new AssignmentViewState(false, fetchedAssignment, manualRefreshDone) : null;
                liveData.setValue(newState);
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                AssignmentViewState newState;
                Throwable error = throwable;
                MutableLiveData<AssignmentViewState> liveData = AssignmentViewModel.this.stateLiveData;
                AssignmentViewState currentState = liveData.getValue();
                // Mask 2 keeps only the current assignment, so isLoading becomes false and
                // isManualRefreshDone takes the argument; the state changes before the error is
                // posted.
                newState = currentState != null ? AssignmentViewState.copy$default(currentState, false, null, manualRefreshDone, 2) : null;
                liveData.setValue(newState);
                AssignmentViewModel.this.errorLiveData.setValue(error);
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "assignmentController.fet…e = it\n                })");
        addDisposable(disposable);
    }
}

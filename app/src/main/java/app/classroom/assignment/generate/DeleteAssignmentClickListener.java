/*
 * Handles a click that deletes the presenter's current assignment. It dismisses the presenter's
 * dialog and shows the delete as in progress, then sends a delete request for the assignment id
 * through the view model's assignmentController. The request runs on the io scheduler, and its
 * result reaches the main thread through AssignmentOperationsConsumer on success and
 * SaveFailureConsumer on failure. Both of these wrap a DeleteAssignmentConsumer built for this
 * presenter. The subscription goes to the view model's addDisposable.
 */
package app.classroom.assignment.generate;

import android.view.View;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.response.AssignmentOperationsResponse;

import app.data.repository.ApiRepository;
import app.data.repository.AssignmentRepository;
import app.data.repository.LatestIoSchedulerB;
import app.network.api.AssignmentApi;
import app.ui.dialog.BaseDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAssignmentClickListener implements View.OnClickListener {
    public final ModifyAssignmentPresenterImpl presenter;

    @Override
    public final void onClick(View view) {
        // A null dialog field is skipped; otherwise its inner dialog is dismissed before any
        // request starts.
        BaseDialog baseDialog = this.presenter.dialog;
        if (baseDialog != null) {
            baseDialog.dialog.dismiss();
        }
        this.presenter.resultsByScreenView.setDeleteInProgress(true);
        Assignment assignment = this.presenter.assignment;
        // A null assignment or a null id ends the click with no request sent.
        if (assignment != null) {
            String id = assignment.getId();
            if (id != null) {
                ModifyAssignmentViewModel modifyAssignmentViewModel = this.presenter.viewModel;
                DeleteAssignmentConsumer deleteAssignmentConsumer = new DeleteAssignmentConsumer(this.presenter);
                Intrinsics.checkParameterIsNotNull(id, "assignmentId");
                Intrinsics.checkParameterIsNotNull(deleteAssignmentConsumer, "deleteAssignmentConsumer");
                AssignmentRepository assignmentRepository = modifyAssignmentViewModel.assignmentController;
                if (assignmentRepository != null) {
                    Intrinsics.checkParameterIsNotNull(id, "assignmentId");
                    Object api = ApiClient.getClient(assignmentRepository.getClientWithToken()).create(AssignmentApi.class);
                    Intrinsics.checkExpressionValueIsNotNull(api, "ApiClient.getClient(getA…ssignmentApi::class.java)");
                    // Errors first go to the retryWhen handler LatestIoSchedulerB.INSTANCE before
                    // SaveFailureConsumer sees them.
                    io.reactivex.Single<AssignmentOperationsResponse> request = ((AssignmentApi) api).deleteAssignment(id).retryWhen(LatestIoSchedulerB.INSTANCE);
                    Intrinsics.checkExpressionValueIsNotNull(request, "api.deleteAssignment(\n  …chedulers.io())\n        }");
                    Disposable disposable = request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AssignmentOperationsConsumer(deleteAssignmentConsumer), new SaveFailureConsumer(modifyAssignmentViewModel, deleteAssignmentConsumer));
                    Intrinsics.checkExpressionValueIsNotNull(disposable, "assignmentController.del…e = it\n                })");
                    modifyAssignmentViewModel.addDisposable(disposable);
                    return;
                }
                // A null assignmentController throws a NullPointerException instead of sending the
                // request.
                throw null;
            }
        }
    }

    public DeleteAssignmentClickListener(ModifyAssignmentPresenterImpl modifyAssignmentPresenterImpl) {
        this.presenter = modifyAssignmentPresenterImpl;
    }
}

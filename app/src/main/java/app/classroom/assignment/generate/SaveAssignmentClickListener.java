/*
 * Handles the save click for an edited assignment. It sets the host activity's result, puts the
 * main button into a loading state, and sends either a per-student or a whole-class modify
 * request, chosen by the presenter's isAssignToAll flag. Both requests run on the io scheduler,
 * report on the main thread, and route their outcome through a ModifyResultConsumer that wraps the
 * presenter. If the assignment, its id or the deadline is missing, or a whole-class save has no
 * classroom id, nothing is sent and the loading state is switched off at once.
 */
package app.classroom.assignment.generate;

import android.app.Activity;
import android.view.View;

import app.data.repository.ApiRepository;
import app.data.repository.AssignmentRepository;
import app.data.repository.ClientFlowMapper20;
import app.network.api.AssignmentApi;
import com.belriria.classroom.classrooms.ModifyAssignmentParentActivity;
import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.request.ModifyAssignmentForWholeClassRequest;
import com.belriria.network.entities.request.ModifyAssignmentRequest;
import com.belriria.network.entities.response.ModifyAssignmentResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SaveAssignmentClickListener implements View.OnClickListener {
    public final ModifyAssignmentPresenterImpl presenter;

    public SaveAssignmentClickListener(ModifyAssignmentPresenterImpl modifyAssignmentPresenter) {
        this.presenter = modifyAssignmentPresenter;
    }

    @Override
    public final void onClick(View view) {
        Activity classroomAssignmentLandingActivity;
        ModifyAssignmentViewModel viewModel;
        List studentIds;
        boolean forced;
        ModifyAssignmentPresenterImpl presenterRef;
        String assignmentId;
        String deadline;

        // The result code 302 is set only when the host is a ModifyAssignmentParentActivity. It is
        // set before the request, so it stands even if the request later fails.
        Activity activity = this.presenter.resultsByScreenView.getActivity();
        if (activity instanceof ModifyAssignmentParentActivity) {
            classroomAssignmentLandingActivity = (ModifyAssignmentParentActivity) activity;
        } else {
            classroomAssignmentLandingActivity = null;
        }
        Activity resultActivity = classroomAssignmentLandingActivity;
        if (resultActivity != null) {
            resultActivity.setResult(302);
        }

        // Loading is switched on before any checks, so each branch below that sends nothing has to
        // switch it off again.
        this.presenter.resultsByScreenView.setMainButtonLoading(true);
        Assignment assignment = this.presenter.assignment;
        // The checks short-circuit left to right, binding assignmentId and deadline for both
        // branches only when every earlier value is non-null.
        if (assignment != null && (assignmentId = assignment.getId()) != null && (deadline = this.presenter.deadline) != null) {
            if (!this.presenter.isAssignToAll) {
                viewModel = this.presenter.viewModel;
                studentIds = this.presenter.selectedStudentIds;
                // The voluntary-task switch state is what gets sent as the request's forced flag.
                forced = this.presenter.resultsByScreenView.isVoluntaryTaskOn();
                presenterRef = this.presenter;

                // One result consumer is shared by the success and error wrappers, so both
                // outcomes reach the presenter through the same object.
                ModifyResultConsumer modifyResultConsumer =
                        new ModifyResultConsumer(presenterRef);
                // A null view model or repository throws NullPointerException, and the button
                // stays in its loading state.
                if (viewModel == null) {
                    throw null;
                }
                // The Kotlin checks reject a null selectedStudentIds list before the request is
                // built.
                Intrinsics.checkNotNullParameter(assignmentId, "assignmentId");
                Intrinsics.checkNotNullParameter(studentIds, "studentIds");
                Intrinsics.checkNotNullParameter(deadline, "deadline");
                Intrinsics.checkNotNullParameter(modifyResultConsumer, "modifyAssignmentConsumer");
                AssignmentRepository assignmentRepository = viewModel.assignmentController;
                if (assignmentRepository == null) {
                    throw null;
                }
                Intrinsics.checkNotNullParameter(assignmentId, "assignmentId");
                Intrinsics.checkNotNullParameter(studentIds, "studentIds");
                Intrinsics.checkNotNullParameter(deadline, "deadline");
                ApiClient companion = ApiClient.INSTANCE;

                // The request carries the selected student ids, the forced flag boxed as a
                // Boolean, and the deadline string.
                ModifyAssignmentRequest modifyAssignmentRequest = new ModifyAssignmentRequest(studentIds, Boolean.valueOf(forced), deadline);

                Object create = ApiClient.getClient(assignmentRepository.getClientWithToken()).create(AssignmentApi.class);
                Intrinsics.checkNotNullExpressionValue(create, "ApiClient.getClient(getA\u2026ssignmentApi::class.java)");
                // The per-student call retries through ClientFlowMapper20, while the whole-class
                // call below has no retryWhen.
                Single<ModifyAssignmentResponse> s = ((AssignmentApi) create).modifyAssignment(assignmentId, modifyAssignmentRequest).retryWhen(ClientFlowMapper20.INSTANCE);
                Intrinsics.checkNotNullExpressionValue(s, "api.modifyAssignment(\n  \u2026chedulers.io())\n        }");

                // subscribeOn runs the request on the io scheduler, and observeOn brings the
                // callbacks back to the main thread for UI and LiveData work.
                Single connected = s.subscribeOn(Schedulers.io());
                Single connectedmain = connected.observeOn(AndroidSchedulers.mainThread());

                // The success wrapper gets only the result consumer; the error wrapper also gets
                // the view model, so it can reach its error state.
                ResponseSuccessConsumer responseSuccessConsumer =
                        new ResponseSuccessConsumer(modifyResultConsumer);
                ErrorNotifyConsumer errorNotifyConsumer =
                        new ErrorNotifyConsumer(viewModel, modifyResultConsumer);
                // The disposable goes to the view model, so the request belongs to the view model
                // rather than to this listener.
                Disposable disposable = connectedmain.subscribe(responseSuccessConsumer, errorNotifyConsumer);

                Intrinsics.checkNotNullExpressionValue(disposable, "assignmentController.mod\u2026e = it\n                })");
                viewModel.addDisposable(disposable);
            } else {
                // Whole-class mode needs the presenter's classroom id, and selectedStudentIds is
                // not sent in this branch.
                String classroomId = this.presenter.classroomId;
                if (classroomId != null) {

                    viewModel = this.presenter.viewModel;
                    forced = this.presenter.resultsByScreenView.isVoluntaryTaskOn();
                    presenterRef = this.presenter;
                    ModifyResultConsumer modifyResultConsumer =
                            new ModifyResultConsumer(presenterRef);
                    if (viewModel == null) {
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(assignmentId, "assignmentId");
                    Intrinsics.checkNotNullParameter(classroomId, "classId");
                    Intrinsics.checkNotNullParameter(deadline, "deadline");
                    Intrinsics.checkNotNullParameter(modifyResultConsumer, "modifyAssignmentConsumer");
                    AssignmentRepository assignmentRepository = viewModel.assignmentController;
                    if (assignmentRepository == null) {
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(assignmentId, "assignmentId");
                    Intrinsics.checkNotNullParameter(classroomId, "classId");
                    Intrinsics.checkNotNullParameter(deadline, "deadline");
                    ApiClient companion = ApiClient.INSTANCE;

                    // The whole-class request carries the classroom id instead of a student list,
                    // along with the same forced flag and deadline.
                    ModifyAssignmentForWholeClassRequest modifyAssignmentForWholeClassRequest = new ModifyAssignmentForWholeClassRequest(classroomId, Boolean.valueOf(forced), deadline);
                    Object create = ApiClient.getClient(assignmentRepository.getClientWithToken()).create(AssignmentApi.class);
                    Intrinsics.checkNotNullExpressionValue(create, "ApiClient.getClient(getA\u2026ssignmentApi::class.java)");
                    Single subscribed = ((AssignmentApi) create).modifyAssignmentForClass(assignmentId, modifyAssignmentForWholeClassRequest)
                            .subscribeOn(Schedulers.io());
                    Single observeOn = subscribed.observeOn(AndroidSchedulers.mainThread());
                    // Success and failure use the ModifyResponseConsumer and ModifyFailureConsumer
                    // wrappers around the shared result consumer.
                    Disposable disposable = observeOn.subscribe(new ModifyResponseConsumer(modifyResultConsumer),
                            new ModifyFailureConsumer(viewModel, modifyResultConsumer));

                    Intrinsics.checkNotNullExpressionValue(disposable, "assignmentController.mod\u2026e = it\n                })");
                    viewModel.addDisposable(disposable);
                } else {
                    // With no classroom id nothing was sent, so loading is undone here.
                    this.presenter.resultsByScreenView.setMainButtonLoading(false);
                }
            }
        } else {
            // A missing assignment, id or deadline also means nothing was sent, so loading is
            // undone.
            this.presenter.resultsByScreenView.setMainButtonLoading(false);
        }
    }
}

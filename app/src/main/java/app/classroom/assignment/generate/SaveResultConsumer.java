/*
 * Reacts to the Boolean outcome of saving an assignment through the presenter's
 * resultsByScreenView. On success it asks the view for its activity and, only when that activity
 * is a ModifyAssignmentParentActivity, sets the result and finishes it. On failure it shows a red
 * snack bar and resets the view. Both paths clear the loading state, and an IllegalStateException
 * inside the try is caught and printed.
 */
package app.classroom.assignment.generate;

import android.app.Activity;

import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.ModifyAssignmentParentActivity;
import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.view.ResultsByScreenView;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the save outcome. TRUE closes the screen with result 301; FALSE shows an error dialog
 * and keeps the screen open.
 */
public final class SaveResultConsumer implements Consumer {
    /**
     * The presenter whose resultsByScreenView supplies the host activity and receives all UI
     * updates.
     */
    public final ModifyAssignmentPresenterImpl presenter;

    public SaveResultConsumer(ModifyAssignmentPresenterImpl modifyAssignmentPresenter) {
        this.presenter = modifyAssignmentPresenter;
    }

    @Override
    public final void accept(Object obj) {
        // The cast sits outside the try, so a value that is not a Boolean throws
        // ClassCastException to the caller.
        Boolean it = (Boolean) obj;

        try {
            // A null value fails this check before either branch runs.
            Intrinsics.checkNotNullExpressionValue(it, "it");
            if (it.booleanValue()) {
                this.presenter.resultsByScreenView.setMainButtonLoading(false);
                Activity activity = this.presenter.resultsByScreenView.getActivity();
                ModifyAssignmentParentActivity classroomAssignmentCreationActivity = null;
                // The result and finish apply only when hosted by ModifyAssignmentParentActivity;
                // under another activity the screen stays open with loading cleared.
                if (activity instanceof ModifyAssignmentParentActivity) {
                    classroomAssignmentCreationActivity = (ModifyAssignmentParentActivity) activity;
                }
                Activity resultActivity = classroomAssignmentCreationActivity;
                if (resultActivity != null) {
                    // Replaces any result code set earlier, such as 302 from
                    // SaveAssignmentClickListener.
                    resultActivity.setResult(301);
                }
                // The activity is fetched and cast a second time for finish. setResult has already
                // run, and on Android it must come before finish for the caller to receive 301.
                Activity currentActivity = this.presenter.resultsByScreenView.getActivity();
                ModifyAssignmentParentActivity parentActivity = null;
                if (currentActivity instanceof ModifyAssignmentParentActivity) {
                    parentActivity = (ModifyAssignmentParentActivity) currentActivity;
                }
                Activity finishingActivity = parentActivity;
                if (finishingActivity != null) {
                    finishingActivity.finish();
                }
            } else {
                this.presenter.resultsByScreenView.setMainButtonLoading(false);
                ResultsByScreenView iRegenerateLessonView = this.presenter.resultsByScreenView;
                String string = this.presenter.resultsByScreenView.getActivity().getString(R.string.assignment_not_created);
                // Both strings are checked for null before the snack bar is built.
                Intrinsics.checkNotNullExpressionValue(string, "view.getContext().getStr\u2026g.assignment_not_created)");
                String okayText = this.presenter.resultsByScreenView.getActivity().getResources().getString(R.string.okay);
                Intrinsics.checkNotNullExpressionValue(okayText, "view.getContext().resour\u2026.getString(R.string.okay)");
                iRegenerateLessonView.showSnackBar(string, okayText, R.color.colorRed);
                // resetState runs after the snack bar is requested, and this path never finishes
                // the activity.
                this.presenter.resultsByScreenView.resetState();
            }
            // Loading is cleared on both paths, even if it was already cleared above.
            this.presenter.resultsByScreenView.setMainButtonLoading(false);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}

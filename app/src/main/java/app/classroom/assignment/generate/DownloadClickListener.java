/*
 * Click handler that shows a short "Download" toast over the activity of the presenter's view.
 */
package app.classroom.assignment.generate;

import android.view.View;
import android.widget.Toast;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;

public final class DownloadClickListener implements View.OnClickListener {
    public final ModifyAssignmentPresenterImpl presenter;

    public DownloadClickListener(ModifyAssignmentPresenterImpl modifyAssignmentPresenter) {
        this.presenter = modifyAssignmentPresenter;
    }

    @Override
    public final void onClick(View view) {
        // Duration 0 is Toast.LENGTH_SHORT, and the activity is looked up on each click rather
        // than held.
        Toast.makeText(this.presenter.resultsByScreenView.getActivity(), "Download", 0).show();
    }
}

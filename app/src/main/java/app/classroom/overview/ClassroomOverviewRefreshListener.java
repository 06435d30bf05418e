/*
 * Reacts to a swipe-to-refresh by reading the presenter's current view state and starting two
 * background updates from it, first one for students and then one for assignments. Student ids
 * come from classroomStudents and assignment ids from latestAssignmentList. Each update is an
 * action object that subscribes and hands its disposable to the view model. A null state or
 * student list still runs the student action, with a null list, while a null assignment list skips
 * the assignment action.
 */
package app.classroom.overview;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Student;

import java.util.ArrayList;
import java.util.List;

public final class ClassroomOverviewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ClassroomOverviewPresenter presenter;

    @Override
    public final void onRefresh() {
        ClassroomOverviewPresenter presenter = this.presenter;
        ClassroomOverviewViewState viewState = presenter.viewModel.stateLiveData.getValue();
        List<ClassroomStudent> studentList = viewState != null ? viewState.classroomStudents : null;
        ArrayList studentIdList;
        if (studentList != null) {
            // collectionSizeOrDefault returns the list's size here, so the id list is sized to the
            // student count; the 10 would only apply to an iterable that is not a collection.
            studentIdList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(studentList, 10));

            for (ClassroomStudent classroomStudent : studentList) {
                Student student = classroomStudent.getStudent();
                // A classroom student without a Student adds a null id, so the id list keeps one
                // entry per classroom student.
                studentIdList.add(student != null ? student.getId() : null);
            }
        } else {
            studentIdList = null;
        }

        new UpdateStudentsAction(presenter, studentIdList).invoke();
        // The state is read again here instead of reusing viewState.
        viewState = this.presenter.viewModel.stateLiveData.getValue();
        List<Assignment> assignmentList = viewState != null ? viewState.latestAssignmentList : null;

        // Unlike the student step, a null list here creates no action at all.
        if (assignmentList != null) {
            ArrayList assignmentIdList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(assignmentList, 10));

            for (Assignment assignment : assignmentList) {
                String id = assignment.getId();
                if (id == null) {
                    // A missing assignment id becomes an empty string, so this list never holds
                    // null.
                    id = "";
                }
                assignmentIdList.add(id);
            }

            new UpdateAssignmentsAction(this.presenter, assignmentIdList).invoke();
        }

    }

    public ClassroomOverviewRefreshListener(ClassroomOverviewPresenter presenter) {
        this.presenter = presenter;
    }
}

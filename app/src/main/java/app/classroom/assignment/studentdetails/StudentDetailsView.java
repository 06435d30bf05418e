/*
 * Declares what a student-details screen must offer its caller: loading flags, visibility toggles
 * for sections, badges and buttons, binding of lesson, completion-rate, student-result and
 * assigned-student data, and access to a few widgets. Buttons are set up by passing ButtonBuilder
 * instances, and the assignment list by passing a LinearLayoutManager and an AssignmentAdapter.
 * Three default methods delegate to abstract ones, so an implementer need only supply the abstract
 * methods.
 */
package app.classroom.assignment.studentdetails;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.CompletionRate;
import com.belriria.network.entities.Lesson;
import com.belriria.network.entities.Student;
import com.belriria.network.entities.StudentAssignment;

import app.base.localization.ActivityHost;
import app.assignment.list.AssignmentAdapter;
import app.dialog.button.ButtonBuilder;

import java.util.List;

public interface StudentDetailsView extends ActivityHost
{
    void showLessonInfo(Lesson lesson, Assignment assignment);
    void setLayoutManager(LinearLayoutManager linearLayoutManager);
    void setDetailsLoading(boolean show);
    void setStudentResultVisible(boolean b);
    void setAdapter(AssignmentAdapter assignmentsAdapter);
    void setModifyButtonVisible(boolean visible);
    void setAssignmentInfoLoading(boolean loading);
    void setIndividualSectionVisible(boolean b);
    void setWholeClassBadgeVisible(boolean visible);
    void setIndividualTitleVisible(boolean visible);
    void bindCompletionRate(CompletionRate completionRate, String assignmentName, int numberOfAssignedStudents);
    SwipeRefreshLayout getSwipeRefreshLayout();
    void setNewAssignmentButton(ButtonBuilder builder);
    void setNewAssignmentButtonVisible(boolean visible);
    void setAssignedStudentListVisible(boolean visible);
    void setRefreshButtonVisible(boolean visible);
    void showStudentResult(StudentAssignment studentAssignment, View.OnClickListener listener, boolean listAssignmentStudents, String assignmentName, List<Lesson> listLessonIds);
    TextView getRefreshButton();
    void showAssignedStudents(List<Student> studentList);
    void setModifyButton(ButtonBuilder builder);
    void setIndividualTitle(String text);
    void setReAssignButtonVisible(boolean visible);
    void setReAssignButton(ButtonBuilder builder);

    /**
     * The hosting activity (a fragment's own getActivity).
     */
    androidx.fragment.app.FragmentActivity getActivity();

    /**
     * Passes its three arguments, in the same order, straight to bindCompletionRate, so it adds no
     * behaviour of its own.
     */
    default void setCompletionRate(CompletionRate completionRate, String deadline, int textStyle) {
        bindCompletionRate(completionRate, deadline, textStyle);
    }

    /**
     * true while a stats update runs: the assignment info shows as loading.
     */
    default void setStatsUpdated(boolean updated) {
        // The flag goes through unchanged, so true here is the same call as
        // setAssignmentInfoLoading(true).
        setAssignmentInfoLoading(updated);
    }

    /**
     * Returns whatever getRefreshButton returns, so both getters hand back the same TextView.
     */
    default TextView getStatsTextView() {
        return getRefreshButton();
    }
}

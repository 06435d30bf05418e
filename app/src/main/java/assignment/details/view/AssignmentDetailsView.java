/*
 * Display surface for the assignment details screen. A caller pushes data into it: lesson info,
 * the completion rate, up to three student results, assigned students, an adapter and a layout
 * manager. It also toggles which sections, badges and buttons show. Button behaviour arrives as
 * ButtonBuilder objects. The default methods only forward to abstract members under other names,
 * so an implementer supplies just the abstract members.
 */
package assignment.details.view;

import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.localization.ActivityHost;
import app.assignment.list.AssignmentAdapter;
import app.dialog.button.ButtonBuilder;

import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.CompletionRate;
import com.belriria.network.entities.Lesson;
import com.belriria.network.entities.Student;
import com.belriria.network.entities.StudentAssignment;

import java.util.List;

/**
 * getHostActivity, used by hostActivity below, is inherited through ActivityHost.
 */
public interface AssignmentDetailsView extends ActivityHost {
    void setAllResultsButtonBuilder(ButtonBuilder buttonBuilder);

    void setAssignedStudentListVisible(boolean z);

    void setAssignedStudents(List<Student> list);

    void setAssignmentsAdapter(AssignmentAdapter assignmentAdapter);

    void setBestResultsVisible(boolean z);

    void setBundleLayoutManager(LinearLayoutManager linearLayoutManager);

    void setDetailsLoading(boolean z);

    void setIndividualSectionVisible(boolean z);

    void setIndividualTitle(String str);

    void setIndividualTitleVisible(boolean z);

    void setInfoLoading(boolean z);

    void setModifyButtonBuilder(ButtonBuilder buttonBuilder);

    void setModifyButtonVisible(boolean z);

    void setNewAssignmentButtonBuilder(ButtonBuilder buttonBuilder);

    void setNewAssignmentButtonVisible(boolean z);

    void setReAssignButtonBuilder(ButtonBuilder buttonBuilder);

    void setReAssignButtonVisible(boolean z);

    void setRefreshButtonVisible(boolean z);

    void setVoluntaryBadgeVisible(boolean z);

    /**
     * Shows or hides the modify, reassign and new assignment buttons together.
     */
    void setActionButtonsVisible(boolean z);

    void setWholeClassBadgeVisible(boolean z);

    /**
     * The text and int are passed straight through from setCompletionRate, where they are named
     * deadline and textStyle.
     */
    void showCompletionRate(CompletionRate completionRate, String str, int i);

    /**
     * The first, second and third result slots share one signature: the student's entry, a click
     * listener for it, a flag and a text.
     */
    void showFirstStudentResult(StudentAssignment studentAssignment, View.OnClickListener onClickListener, boolean z, String str);

    void showLessonInfo(Lesson lesson, Assignment assignment);

    void showSecondStudentResult(StudentAssignment studentAssignment, View.OnClickListener onClickListener, boolean z, String str);

    void showThirdStudentResult(StudentAssignment studentAssignment, View.OnClickListener onClickListener, boolean z, String str);

    /**
     * This exposes the refresh TextView itself, while setRefreshButtonVisible controls whether it
     * shows.
     */
    TextView getRefreshButton();

    /**
     * The host activity (fragments answer with their own context).
     */
    Context getContext();

    /**
     * The hosting activity (a fragment's own getActivity).
     */
    androidx.fragment.app.FragmentActivity getActivity();

    /**
     * Alias that returns exactly what getHostActivity returns.
     */
    default AppCompatActivity hostActivity() {
        return getHostActivity();
    }

    /**
     * This and the next three setters only forward to the matching Builder setter, so calling
     * either name has the same effect.
     */
    default void setSeeAllResultsButton(ButtonBuilder buttonBuilder) {
        setAllResultsButtonBuilder(buttonBuilder);
    }

    default void setModifyButton(ButtonBuilder buttonBuilder) {
        setModifyButtonBuilder(buttonBuilder);
    }

    default void setReassignButton(ButtonBuilder buttonBuilder) {
        setReAssignButtonBuilder(buttonBuilder);
    }

    default void setNewAssignmentButton(ButtonBuilder buttonBuilder) {
        setNewAssignmentButtonBuilder(buttonBuilder);
    }

    /**
     * The arguments pass to showCompletionRate unchanged and in the same order.
     */
    default void setCompletionRate(CompletionRate completionRate, String deadline, int textStyle) {
        showCompletionRate(completionRate, deadline, textStyle);
    }

    /**
     * Hands callers the swipe-to-refresh container itself, alongside the separate refresh button.
     */
    SwipeRefreshLayout getSwipeRefreshLayout();
}

/*
 * Drives the lesson list on a classroom screen, with saveState doing the setup. saveState reads
 * the upcoming lessons from the host activity's launching intent and builds a LessonListAdapter
 * wired to four callbacks. It then gives the adapter to the view and shows the assign-all button.
 * The callbacks and click listeners keep this presenter and read its public fields (view,
 * viewModel, dialog, adapter, lessons) when they fire, so those fields are their shared state.
 * render, setupViews and observeViewModel are empty.
 */
package app.classroom.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.LessonActivity;
import com.belriria.classroom.model.wrapper.LessonWrapper;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.Lesson;
import com.belriria.network.entities.Limitations;
import com.belriria.network.entities.UpcomingLesson;
import com.belriria.network.entities.UsageStatistics;
import com.belriria.network.entities.User;

import app.base.localization.ActivityHost;
import app.viewstate.BaseViewModel;
import app.viewstate.BaseViewStatePresenter;
import app.assignment.list.LessonListAdapter;
import app.classroom.dialog.InviteStudentsDialog;
import app.classroom.contract.ClassroomView;
import app.classroom.contract.LeaderboardContractView;
import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class LessonsPresenter extends BaseViewStatePresenter<LessonsViewState> implements LeaderboardContractView {
    /**
     * The view is also what getView returns. Its host activity is checked for LessonActivity
     * wherever a classroom or the intent is needed.
     */
    public ClassroomView view;

    public LessonsViewModel viewModel;
    /**
     * ShowInviteDialogLambda creates it lazily and InviteStudentsClickListener dismisses it.
     */
    public InviteStudentsDialog dialog;
    public LessonListAdapter adapter;
    /**
     * This is null when the lesson wrapper chain is missing, and AssignAllClickListener passes it
     * on unchanged.
     */
    public List<Lesson> lessons;

    @Override
    public void saveState(Bundle bundle) {
        // This stays null unless the host activity is a LessonActivity; otherwise the lessons are
        // left null.
        Activity lessonActivity = null;
        androidx.appcompat.app.AppCompatActivity candidate = view.getHostActivity();
        if (candidate instanceof LessonActivity) {
            lessonActivity = (LessonActivity) candidate;
        }

        // Copies of the lessons passed in the launching intent, if any
        List<Lesson> lessonList = null;
        if (lessonActivity != null) {
            Parcelable parcelable = lessonActivity.getIntent().getParcelableExtra("lessonWrapper");
            LessonWrapper lessonWrapper = parcelable instanceof LessonWrapper ? (LessonWrapper) parcelable : null;
            if (lessonWrapper != null) {
                UpcomingLesson upcomingLesson = lessonWrapper.getUpcomingLesson();
                if (upcomingLesson != null) {
                    Iterable upcomingLessons = upcomingLesson.getLessons();
                    if (upcomingLessons != null) {
                        // The list is presized to the source's size when the source is a
                        // collection, and to 10 otherwise.
                        ArrayList<Lesson> copies = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(upcomingLessons, 10));
                        // Each upcoming entry yields one new Lesson built from that entry's
                        // lesson, so the list keeps the source's order and size.
                        for (UpcomingLesson item : (Iterable<UpcomingLesson>) upcomingLessons) {
                            Lesson itemLesson = item.getLesson();
                            copies.add(new Lesson(itemLesson));
                        }
                        lessonList = copies;
                    }
                }
            }
        }

        lessons = lessonList;
        // The adapter always gets a non-null list, which is empty when no lessons were found.
        List lessonsForAdapter = lessonList == null ? EmptyList.INSTANCE : lessonList;

        OpenAssignmentLambda openAssignment = new OpenAssignmentLambda(this);
        LessonLauncher lessonLauncher = new LessonLauncher(this);
        FavoriteToggleLambda favoriteToggleCallback = new FavoriteToggleLambda(this);
        ShowInviteDialogLambda showInviteDialog = new ShowInviteDialogLambda(this);

        androidx.appcompat.app.AppCompatActivity context = view.getHostActivity();

        LessonActivity lessonActivity1 = null;
        androidx.appcompat.app.AppCompatActivity candidate1 = this.view.getHostActivity();
        if (candidate1 instanceof LessonActivity) {
            lessonActivity1 = (LessonActivity) candidate1;
        }
        // This is null when the host is not a LessonActivity.
        Classroom currentClassroom = lessonActivity1 != null ? lessonActivity1.getCurrentClassroom() : null;

        // getDimension returns pixels as a float, and the value is rounded for the adapter; for
        // example, 9.6 px becomes 10.
        Integer spacing = kotlin.math.MathKt.roundToInt(
                this.view.getActivity()
                        .getResources()
                        .getDimension(R.dimen._7sdp)
        );

        User user = this.getCurrentUser();
        // This stays null when there is no current user or the user has no limitations object.
        Boolean proVisibility;
        if (user != null) {
            Limitations limitations = user.getLimitations();
            if (limitations != null) {
                proVisibility = limitations.getProVisibility();
            } else {
                proVisibility = null;
            }
        } else {
            proVisibility = null;
        }

        UsageStatistics usageStatistics = this.viewModel.userController.usageStatistics;
        // This is null when the repository holds no usage statistics.
        Integer numStudents;
        if (usageStatistics != null) {
            numStudents = usageStatistics.getGlobalStudentCount();
        } else {
            numStudents = null;
        }

        // 256: the remaining constructor argument takes its default
        adapter = new LessonListAdapter(
                lessonsForAdapter,
                openAssignment,
                lessonLauncher,
                favoriteToggleCallback,
                showInviteDialog,
                context,
                false,
                currentClassroom,
                null, spacing,
                proVisibility,
                numStudents,
                256
        );

        // The adapter field is set before the assign button is shown, so a click on that button
        // finds the adapter in place.
        this.view.setAdapter(adapter);
        String assignFullLesson = this.view.getActivity()
                .getResources()
                .getString(R.string.assign_full_lesson);
        AssignAllClickListener assignAll = new AssignAllClickListener(this);
        // The button is labelled with the assign_full_lesson string and starts the assign-all flow
        // through AssignAllClickListener.
        this.view.showAssignButton(new ButtonBuilder(assignFullLesson, assignAll, ButtonStyle.BLUE, false, 8));
    }

    @Override
    public void render(LessonsViewState state) {
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void observeViewModel() {
    }

    @Override
    public ActivityHost getView() {
        return this.view;
    }

    @Override
    public BaseViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * It keeps its own typed references to the view and view model alongside those passed to the
     * base class.
     */
    public LessonsPresenter(ClassroomView view, LessonsViewModel viewModel) {
        super(view, viewModel);
        this.view = view;
        this.viewModel = viewModel;
    }
}

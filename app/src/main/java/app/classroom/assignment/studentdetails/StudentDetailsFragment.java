/*
 * Shows one student's view of an assignment for a StudentDetailsComponent that Koin supplies
 * through a lazy holder, which is resolved on the first getPresenter call and drives the screen
 * through the StudentDetailsView methods. Every setter finds its target through findCachedViewById
 * and skips the change when that view is not found, so calls made before the layout exists do
 * nothing. The view cache is the class's only other state: lookups fill it, and onDestroyView and
 * onViewReleased empty it. Paired views, such as a content area and its loading indicator or empty
 * state, are switched in opposite directions within a single call.
 */
package app.classroom.assignment.studentdetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belriria.classroom.R;
import com.belriria.classroom.model.type.AssignmentType;
import com.belriria.classroom.view.custom.button.CustomButton;
import com.belriria.classroom.view.custom.lessoninfo.LessonInfoContainer;
import com.belriria.classroom.view.custom.progressbar.CompletionRateView;
import com.belriria.classroom.view.custom.user.StudentResultView;
import com.belriria.classroom.view.custom.user.UsersPresenterView;
import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.CompletionRate;
import com.belriria.network.entities.Lesson;
import com.belriria.network.entities.Student;
import com.belriria.network.entities.StudentAssignment;

import app.resources.ids.ViewIds;
import app.base.localization.BaseFragment;
import app.viewstate.ViewStateContract;
import app.assignment.list.AssignmentAdapter;
import assignment.student.state.AssignmentStudentViewState;
import app.dialog.button.ButtonBuilder;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The type argument ties BaseFragment to AssignmentStudentViewState; this class adds no state of
 * its own beyond the two fields below.
 */
public final class StudentDetailsFragment extends BaseFragment<AssignmentStudentViewState> implements StudentDetailsView
{
    /**
     * Created on first lookup and keyed by view id. A missing id stores null, which the next
     * lookup treats as a miss, so it queries the root again.
     */
    public HashMap viewCache;
    /**
     * Assigned once in the constructor. getPresenter reads it and casts the value to
     * StudentDetailsComponent.
     */
    public final kotlin.Lazy viewModel;

    /**
     * The first call runs ViewModelInitializer, which asks Koin for the component; later calls get
     * the same instance, because a Lazy keeps the value it first produced.
     */
    @Override
    public ViewStateContract getPresenter()
    {
        return (StudentDetailsComponent) viewModel.getValue();
    }

    // Looks a view up under the fragment's root view and caches it by id.
    public View findCachedViewById(int id)
    {
        if (viewCache == null)
        {
            viewCache = new HashMap<>();
        }
        // The int id is boxed into an Integer key. A hit returns the stored view at once, with no
        // check that it still belongs to the current root view.
        View view = (View) viewCache.get(id);
        if (view == null)
        {
            // With no root view this returns null without caching anything, so a call made once
            // the view exists still finds the view.
            View root = getView();
            if (root == null)
            {
                return null;
            }
            // findViewById searches the whole hierarchy under the root, so nested children are
            // found; an id absent from the layout gives null.
            view = root.findViewById(id);
            // Cached views outlive their layout until the cache is cleared. Both q5 and
            // onViewReleased clear it.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView()
    {
        // The parent's q5 runs first. Clearing after it means later lookups go back to the root
        // view instead of returning views held from before.
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null)
        {
            cache.clear();
        }
    }

    /**
     * Builds the view model initializer with this fragment as owner and no qualifier. It also gets
     * a provider that passes this fragment as the definition parameters.
     */
    public StudentDetailsFragment()
    {
        // Hands this fragment to the view model definition as its parameters.
        final class ParametersProvider extends Lambda implements kotlin.jvm.functions.Function0
        {
            @Override
            public Object invoke()
            {
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(StudentDetailsFragment.this);
            }

            public ParametersProvider()
            {
                // super(0) gives the Lambda base an arity of zero, matching Function0, whose
                // invoke takes no arguments.
                super(0);
            }
        }
        ParametersProvider parameters = new ParametersProvider();
        // LazyThreadSafetyMode.NONE adds no locking, so the value must not be requested for the
        // first time from more than one thread at once. Nothing is resolved until getPresenter
        // first runs, and the null qualifier selects the definition registered without a
        // qualifier.
        viewModel = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelInitializer(this, null, parameters));
    }

    @Override
    public void showLessonInfo(Lesson lesson, Assignment assignment)
    {
        // Only the lesson is required here; assignment may be null.
        Intrinsics.checkNotNullParameter(lesson, "lesson");
        LessonInfoContainer lessonInfoContainer = (LessonInfoContainer) findCachedViewById(ViewIds.lessonInfoContainer);
        if (lessonInfoContainer != null)
        {
            // A null assignment makes both flags false.
            Integer bundleType = assignment != null ? assignment.getType() : null;
            int bundleValue = AssignmentType.BUNDLE.getValue();
            // bundleType is tested for null first because comparing an Integer with an int unboxes
            // it, and unboxing null would throw.
            boolean isBundle = bundleType != null && bundleType == bundleValue;
            Integer staticType = assignment != null ? assignment.getType() : null;
            int staticValue = AssignmentType.BUNDLE.getValue();
            boolean isStatic = staticType != null && staticType == staticValue;
            // Mask 2 leaves the second argument at its default.
            LessonInfoContainer.bindLesson(lessonInfoContainer, lesson, false, isBundle, isStatic, 2);
        }
    }

    @Override
    public void setLayoutManager(LinearLayoutManager linearLayoutManager)
    {
        Intrinsics.checkNotNullParameter(linearLayoutManager, "linearLayoutManager");
        // setAdapter targets this same RecyclerView; RecyclerView lays out no items until it has a
        // layout manager.
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.assignmentStudentBundleLessonsRecyclerView);
        if (recyclerView != null)
        {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * The details container and its loading indicator are always switched to opposite states.
     */
    @Override
    public void setDetailsLoading(boolean show)
    {
        // In each branch the two views are looked up and null-checked separately, so when only one
        // is found, that one is still switched.
        if (show)
        {
            NestedScrollView container = (NestedScrollView) findCachedViewById(ViewIds.assignmentStudentDetailsContainer);
            if (container != null)
            {
                container.setVisibility(View.GONE);
            }
            View loading = findCachedViewById(ViewIds.assignmentStudentDetailsLoading);
            if (loading != null)
            {
                loading.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            NestedScrollView container = (NestedScrollView) findCachedViewById(ViewIds.assignmentStudentDetailsContainer);
            if (container != null)
            {
                container.setVisibility(View.VISIBLE);
            }
            View loading = findCachedViewById(ViewIds.assignmentStudentDetailsLoading);
            if (loading != null)
            {
                loading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The result view and its empty state are switched to opposite states. Passing false shows the
     * empty state.
     */
    @Override
    public void setStudentResultVisible(boolean b)
    {
        // As in setDetailsLoading, a missing result view does not stop the empty state from being
        // switched, and the reverse also holds.
        if (b)
        {
            StudentResultView studentResult = (StudentResultView) findCachedViewById(ViewIds.studentResult);
            if (studentResult != null)
            {
                studentResult.setVisibility(View.VISIBLE);
            }
            ConstraintLayout emptyState = (ConstraintLayout) findCachedViewById(ViewIds.studentResultEmptyState);
            if (emptyState != null)
            {
                emptyState.setVisibility(View.GONE);
            }
        }
        else
        {
            StudentResultView studentResult = (StudentResultView) findCachedViewById(ViewIds.studentResult);
            if (studentResult != null)
            {
                studentResult.setVisibility(View.GONE);
            }
            ConstraintLayout emptyState = (ConstraintLayout) findCachedViewById(ViewIds.studentResultEmptyState);
            if (emptyState != null)
            {
                emptyState.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setAdapter(AssignmentAdapter assignmentsAdapter)
    {
        Intrinsics.checkNotNullParameter(assignmentsAdapter, "assignmentsAdapter");
        // The adapter is attached as given; this fragment keeps no reference to it, so the caller
        // owns its data.
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.assignmentStudentBundleLessonsRecyclerView);
        if (recyclerView != null)
        {
            recyclerView.setAdapter(assignmentsAdapter);
        }
    }

    @Override
    public void setModifyButtonVisible(boolean visible)
    {
        // GONE is used rather than INVISIBLE, so the hidden button also gives up its space in the
        // layout.
        if (visible)
        {
            CustomButton modifyButton = (CustomButton) findCachedViewById(ViewIds.modifyButton);
            if (modifyButton != null)
            {
                modifyButton.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            CustomButton modifyButton = (CustomButton) findCachedViewById(ViewIds.modifyButton);
            if (modifyButton != null)
            {
                modifyButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setAssignmentInfoLoading(boolean loading)
    {
        // The loading view receives loading and the info container receives !loading, so the two
        // always get opposite flags.
        View assignmentInfoLoading = findCachedViewById(ViewIds.assignmentInfoLoading);
        if (assignmentInfoLoading != null)
        {
            // 0 and 8 are View.VISIBLE and View.GONE. For loading true, the loading view gets 0
            // and the container gets 8; for false, the values swap.
            assignmentInfoLoading.setVisibility((loading) ? 0 : 8);
        }
        ConstraintLayout assignmentStudentInfoContainer = (ConstraintLayout) findCachedViewById(ViewIds.assignmentStudentInfoContainer);
        if (assignmentStudentInfoContainer != null)
        {
            assignmentStudentInfoContainer.setVisibility((!loading) ? 0 : 8);
        }
    }

    @Override
    public void setIndividualSectionVisible(boolean b)
    {
        ConstraintLayout individualAssignmentSection = (ConstraintLayout) findCachedViewById(ViewIds.individualAssignmentSection);
        if (individualAssignmentSection != null)
        {
            // The same 0 and 8 mapping applies: true shows the section and false removes it from
            // the layout.
            individualAssignmentSection.setVisibility((b) ? 0 : 8);
        }
    }

    @Override
    public void setWholeClassBadgeVisible(boolean visible)
    {
        if (visible)
        {
            // Only the badge changes; nothing else in the layout is adjusted to match.
            LinearLayout wholeClassBadge = (LinearLayout) findCachedViewById(ViewIds.wholeClassBadge);
            if (wholeClassBadge != null)
            {
                wholeClassBadge.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            LinearLayout wholeClassBadge = (LinearLayout) findCachedViewById(ViewIds.wholeClassBadge);
            if (wholeClassBadge != null)
            {
                wholeClassBadge.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setIndividualTitleVisible(boolean visible)
    {
        // Only visibility is set here; setIndividualTitle sets the text, and calling it does not
        // reveal a hidden title.
        TextView individualStudentAssignmentsTitle = (TextView) findCachedViewById(ViewIds.individualStudentAssignmentsTitle);
        if (individualStudentAssignmentsTitle != null)
        {
            individualStudentAssignmentsTitle.setVisibility((visible) ? 0 : 8);
        }
    }

    @Override
    public void bindCompletionRate(CompletionRate completionRate, String assignmentName, int numberOfAssignedStudents)
    {
        // The three values go to the view unchanged, and CompletionRateView decides how they
        // appear. The setCompletionRate default in StudentDetailsView also ends up here.
        CompletionRateView completionRateView = (CompletionRateView) findCachedViewById(ViewIds.completionRate);
        if (completionRateView != null)
        {
            completionRateView.bind(completionRate, assignmentName, numberOfAssignedStudents);
        }
    }

    /**
     * Returns null when there is no root view, so callers must check before attaching listeners.
     */
    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout()
    {
        return (SwipeRefreshLayout) findCachedViewById(ViewIds.swipeRefreshLayout);
    }

    /**
     * Dropping cached views here means no lookup returns a view from a released layout. Later
     * lookups query the root again and return null if it is gone.
     */
    @Override
    public void onViewReleased()
    {
        HashMap cache = this.viewCache;
        if (cache != null)
        {
            cache.clear();
        }
    }

    @Override
    public void setNewAssignmentButton(ButtonBuilder builder)
    {
        Intrinsics.checkNotNullParameter(builder, "builder");
        // No visibility is set here; setNewAssignmentButtonVisible does that, and the two calls
        // read the same cached button.
        CustomButton newAssignmentButton = (CustomButton) findCachedViewById(ViewIds.newAssignmentButton);
        if (newAssignmentButton != null)
        {
            newAssignmentButton.bind(builder);
        }
    }

    @Override
    public void setNewAssignmentButtonVisible(boolean visible)
    {
        if (visible)
        {
            // For false, the button becomes GONE, so it leaves no empty gap in the layout.
            CustomButton newAssignmentButton = (CustomButton) findCachedViewById(ViewIds.newAssignmentButton);
            if (newAssignmentButton != null)
            {
                newAssignmentButton.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            CustomButton newAssignmentButton = (CustomButton) findCachedViewById(ViewIds.newAssignmentButton);
            if (newAssignmentButton != null)
            {
                newAssignmentButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setAssignedStudentListVisible(boolean visible)
    {
        if (visible)
        {
            // Only visibility changes; the students shown stay bound, so setting this back to true
            // shows the earlier list again.
            UsersPresenterView assignedStudentList = (UsersPresenterView) findCachedViewById(ViewIds.assignedStudentList);
            if (assignedStudentList != null)
            {
                assignedStudentList.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            UsersPresenterView assignedStudentList = (UsersPresenterView) findCachedViewById(ViewIds.assignedStudentList);
            if (assignedStudentList != null)
            {
                assignedStudentList.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setRefreshButtonVisible(boolean visible)
    {
        // getRefreshButton returns this same cached TextView, so a listener attached through it
        // lands on the view this method shows or hides.
        TextView refreshButton = (TextView) findCachedViewById(ViewIds.refreshButton);
        if (refreshButton != null)
        {
            refreshButton.setVisibility((visible) ? 0 : 8);
        }
    }

    @Override
    public void showStudentResult(StudentAssignment studentAssignment, View.OnClickListener listener, boolean listAssignmentStudents, String assignmentName, List<Lesson> listLessonIds)
    {
        // The result is bound before it is made visible, so it never shows stale data from an
        // earlier bind.
        StudentResultView studentResult = (StudentResultView) findCachedViewById(ViewIds.studentResult);
        if (studentResult != null)
        {
            studentResult.bindAssignment(studentAssignment, listAssignmentStudents, assignmentName, listLessonIds);
        }
        // This second lookup of the same id is answered from viewCache, so it returns the view
        // bound above; it is null only when no root view was found.
        StudentResultView resultView = (StudentResultView) findCachedViewById(ViewIds.studentResult);
        if (resultView != null)
        {
            resultView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public TextView getRefreshButton()
    {
        return (TextView) findCachedViewById(ViewIds.refreshButton);
    }

    /**
     * The list is filled first and then made visible. Hiding it again takes
     * setAssignedStudentListVisible(false).
     */
    @Override
    public void showAssignedStudents(List<Student> studentList)
    {
        Intrinsics.checkNotNullParameter(studentList, "studentList");
        UsersPresenterView assignedStudentList = (UsersPresenterView) findCachedViewById(ViewIds.assignedStudentList);
        if (assignedStudentList != null)
        {
            // getDimension returns a float in pixels, and roundToInt rounds it to the nearest
            // whole pixel with ties going up, so 31.5 becomes 32.
            assignedStudentList.showStudents(studentList, 6,
                    kotlin.math.MathKt.roundToInt(getActivity().getResources().getDimension(R.dimen._25sdp)));
        }
        UsersPresenterView studentListView = (UsersPresenterView) findCachedViewById(ViewIds.assignedStudentList);
        if (studentListView != null)
        {
            studentListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. Attaching here would add it twice.
        return inflater.inflate(R.layout.fragment_assignment_student_details, container, false);
    }

    @Override
    public void setModifyButton(ButtonBuilder builder)
    {
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Binding and visibility are separate: this call configures the modify button, and
        // setModifyButtonVisible shows or hides it.
        CustomButton modifyButton = (CustomButton) findCachedViewById(ViewIds.modifyButton);
        if (modifyButton != null)
        {
            modifyButton.bind(builder);
        }
    }

    @Override
    public void setIndividualTitle(String text)
    {
        TextView individualStudentAssignmentsTitle = (TextView) findCachedViewById(ViewIds.individualStudentAssignmentsTitle);
        if (individualStudentAssignmentsTitle != null)
        {
            // The text is applied even when the title is hidden, so it is already in place when
            // setIndividualTitleVisible(true) shows it.
            individualStudentAssignmentsTitle.setText(text);
        }
    }

    @Override
    public void setReAssignButtonVisible(boolean visible)
    {
        if (visible)
        {
            // true shows the re-assign button and false makes it GONE; setReAssignButton
            // configures the same view.
            CustomButton reAssignTaskButton = (CustomButton) findCachedViewById(ViewIds.reAssignTaskButton);
            if (reAssignTaskButton != null)
            {
                reAssignTaskButton.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            CustomButton reAssignTaskButton = (CustomButton) findCachedViewById(ViewIds.reAssignTaskButton);
            if (reAssignTaskButton != null)
            {
                reAssignTaskButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setReAssignButton(ButtonBuilder builder)
    {
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Binds the builder to the button without changing its visibility.
        CustomButton reAssignTaskButton = (CustomButton) findCachedViewById(ViewIds.reAssignTaskButton);
        if (reAssignTaskButton != null)
        {
            reAssignTaskButton.bind(builder);
        }
    }
}

/*
 * Inflates the assignment-details layout and exposes it through AssignmentDetailsView, so a
 * presenter can drive each widget with small setters and getters. Every setter and getter finds
 * its view through _$_findCachedViewById, which keeps found views in a HashMap keyed by id until
 * onDestroyView clears it. The presenter is built lazily on the first getPresenter call through
 * PresenterProvider, with this fragment passed to it as a Koin parameter. Visibility setters
 * switch between 0 (View.VISIBLE) and 8 (View.GONE), and the loading and best-results setters move
 * two views in opposite directions. Each of the three student-result slots is bound, shown and
 * given a listener, in that order, or hidden when its data is null.
 */
package assignment.details.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.ids.ViewIds;
import app.base.localization.BaseFragment;
import app.viewstate.ViewStateContract;
import app.assignment.list.AssignmentAdapter;
import app.assignment.viewmodel.AssignmentViewState;
import app.dialog.button.ButtonBuilder;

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

import java.util.HashMap;
import java.util.List;

/**
 * Every setter looks its view up through the id cache. It does nothing when the lookup returns
 * null, so calls made while no view can be found are dropped rather than failing.
 */
public final class AssignmentDetailsFragment extends BaseFragment<AssignmentViewState> implements AssignmentDetailsView {
    /**
     * Maps a view id to the view found for it. Created on first lookup and cleared in q5, so later
     * lookups search again.
     */
    public HashMap _$_findViewCache;
    /**
     * Resolved through PresenterProvider, with this fragment handed over as the parameter source.
     */
    public final kotlin.Lazy presenter;

    /**
     * Builds only the lazy holder, so no presenter exists until getPresenter first reads it.
     * LazyThreadSafetyMode.NONE takes no lock, so the first read is expected to come from a single
     * thread; concurrent first reads have no guarantee of producing one instance.
     */
    public AssignmentDetailsFragment() {
        // Supplies this fragment as the injection parameter of the presenter
        final class ParametersProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public ParametersProvider() {
                // The provider takes no arguments, so the Lambda base gets arity 0.
                super(0);
            }

            @Override
            public Object invoke() {
                // Runs only when the lazy value is first built and captures the enclosing
                // fragment, so the presenter receives this exact view instance.
                return org.koin.core.parameter.DefinitionParametersKt.parametersOf(AssignmentDetailsFragment.this);
            }
        }
        // Created up front so it can be handed to PresenterProvider; nothing inside it is
        // evaluated at this point.
        ParametersProvider parametersProvider = new ParametersProvider();
        // Once the lazy value is built, every later read returns that same presenter instead of
        // resolving again.
        this.presenter = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new PresenterProvider(this, null, parametersProvider));
    }

    /**
     * Returns the view for id i and searches this.U only when the cache has no non-null entry.
     */
    public View _$_findCachedViewById(int i) {
        // After a clear the map stays allocated and empty, so this branch runs only before the
        // very first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // Integer keys compare by value, so two separately boxed copies of the same id reach the
        // same entry.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            // When this.U is null there is nothing to search, so return null and leave the cache
            // untouched.
            view = getView();
            // getView is null before onCreateView has returned and after the view has been
            // destroyed.
            if (view == null) {
                return null;
            }
            // Searches the root and all of its descendants, and yields null when no view carries
            // this id.
            view = view.findViewById(i);
            // A null result is stored too, but get cannot tell it apart from a miss, so the next
            // call for that id searches again.
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        // Example: the first call for an id misses, searches the root and stores the result; a
        // second call returns that stored object without searching.
        return view;
    }

    /**
     * Empties the map but keeps the map object, so the next lookup refills the same map.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        // Handles the case where no lookup has happened yet and the map is still null.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The first call here triggers the lazy, so the presenter is constructed on demand rather than
     * with the fragment.
     */
    @Override
    public ViewStateContract getPresenter() {
        // PresenterProvider resolves AssignmentDetailsPresenter.class, so this cast matches what
        // is stored.
        return (AssignmentDetailsPresenter) this.presenter.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views so no later lookup returns an entry found before this point.
        _$_clearFindViewByIdCache();
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setAllResultsButtonBuilder(ButtonBuilder buttonBuilder) {
        // A null builder fails here before any lookup, even when the button itself cannot be
        // found.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonBuilder, "builder");
        // The cast expects a CustomButton at this id; a view of another type would throw
        // ClassCastException, while a null result casts without error.
        CustomButton customButton = (CustomButton) _$_findCachedViewById(ViewIds.allResultsButton);
        if (customButton != null) {
            customButton.bind(buttonBuilder);
        }
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setAssignedStudentListVisible(boolean z) {
        UsersPresenterView usersPresenterView;
        int i;
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden list takes no layout space. If the
        // view is missing, its visibility stays untouched.
        if (z) {
            // Both branches look up the same view; they differ only in the visibility value
            // chosen.
            UsersPresenterView usersPresenterView2 = (UsersPresenterView) _$_findCachedViewById(ViewIds.assignedStudentList);
            if (usersPresenterView2 == null) {
                return;
            }
            usersPresenterView = usersPresenterView2;
            i = 0;
        } else {
            UsersPresenterView usersPresenterView3 = (UsersPresenterView) _$_findCachedViewById(ViewIds.assignedStudentList);
            if (usersPresenterView3 == null) {
                return;
            }
            usersPresenterView = usersPresenterView3;
            i = 8;
        }
        // Reached only when the list was found, with i already set to 0 or 8.
        usersPresenterView.setVisibility(i);
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setAssignedStudents(List<Student> list) {
        // A null list fails here before any view is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "studentList");
        UsersPresenterView usersPresenterView = (UsersPresenterView) _$_findCachedViewById(ViewIds.assignedStudentList);
        if (usersPresenterView != null) {
            // getDimension gives the size in pixels as a float, and roundToInt takes the nearest
            // whole number, so for example 31.5 becomes 32; the list and 6 are passed through as
            // given.
            usersPresenterView.showStudents(list, 6, kotlin.math.MathKt.roundToInt(getHostActivity().getResources().getDimension(R.dimen._25sdp)));
        }
        // Setting the students also makes the list visible, overriding an earlier
        // setAssignedStudentListVisible(false).
        UsersPresenterView usersPresenterView2 = (UsersPresenterView) _$_findCachedViewById(ViewIds.assignedStudentList);
        if (usersPresenterView2 != null) {
            usersPresenterView2.setVisibility(0);
        }
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setAssignmentsAdapter(AssignmentAdapter assignmentAdapter) {
        // A null adapter fails here, before the RecyclerView is looked up.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assignmentAdapter, "assignmentsAdapter");
        // Same RecyclerView as setBundleLayoutManager; a RecyclerView lays out no items until it
        // has both a layout manager and an adapter, so both setters are needed.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.assignmentBundleLessonsRecyclerView);
        if (recyclerView != null) {
            recyclerView.setAdapter(assignmentAdapter);
        }
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setBestResultsVisible(boolean z) {
        ConstraintLayout constraintLayout;
        int i;
        // The content container and the empty state are switched in opposite directions. If only
        // one of them is found, only that one changes.
        if (z) {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(ViewIds.bestResultsContentContainer);
            if (constraintLayout2 != null) {
                constraintLayout2.setVisibility(0);
            }
            constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.bestResultsEmptyState);
            if (constraintLayout == null) {
                return;
            }
            // Showing the content means the empty state is hidden.
            i = 8;
        } else {
            ConstraintLayout constraintLayout3 = (ConstraintLayout) _$_findCachedViewById(ViewIds.bestResultsContentContainer);
            if (constraintLayout3 != null) {
                constraintLayout3.setVisibility(8);
            }
            constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.bestResultsEmptyState);
            if (constraintLayout == null) {
                return;
            }
            i = 0;
        }
        // Example: z true leaves the content container VISIBLE and the empty state GONE; z false
        // gives the reverse.
        constraintLayout.setVisibility(i);
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setBundleLayoutManager(LinearLayoutManager linearLayoutManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linearLayoutManager, "linearLayoutManager");
        // A null layout manager is rejected above; here a missing RecyclerView simply skips the
        // call.
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.assignmentBundleLessonsRecyclerView);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setDetailsLoading(boolean z) {
        // Each of the two views is changed only if it is found, so a missing loading view does not
        // stop the container from being hidden.
        if (z) {
            NestedScrollView nestedScrollView = (NestedScrollView) _$_findCachedViewById(ViewIds.assignmentDetailsContainer);
            if (nestedScrollView != null) {
                nestedScrollView.setVisibility(8);
            }
            View _$_findCachedViewById = _$_findCachedViewById(ViewIds.assignmentDetailsLoading);
            if (_$_findCachedViewById != null) {
                _$_findCachedViewById.setVisibility(0);
                // Ends the loading branch so the reverse assignments below run only when z is
                // false.
                return;
            }
            return;
        }
        // Reached only when z is false: the container returns to 0 (VISIBLE) and the loading view
        // goes to 8 (GONE).
        NestedScrollView nestedScrollView2 = (NestedScrollView) _$_findCachedViewById(ViewIds.assignmentDetailsContainer);
        if (nestedScrollView2 != null) {
            nestedScrollView2.setVisibility(0);
        }
        View _$_findCachedViewById2 = _$_findCachedViewById(ViewIds.assignmentDetailsLoading);
        if (_$_findCachedViewById2 != null) {
            _$_findCachedViewById2.setVisibility(8);
        }
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setIndividualSectionVisible(boolean z) {
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.individualAssignmentSection);
        if (constraintLayout != null) {
            // Uses the named constants, which carry the same values 0 and 8 as the literal-based
            // setters.
            constraintLayout.setVisibility(z ? View.VISIBLE : View.GONE);
        }
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setIndividualTitle(String str) {
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.individualAssignmentsTitle);
        if (textView != null) {
            // str is passed straight through; a null string is shown by TextView as empty text.
            textView.setText(str);
        }
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setIndividualTitleVisible(boolean z) {
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.individualAssignmentsTitle);
        if (textView != null) {
            // Same view as setIndividualTitle, and text and visibility are set independently, so
            // hiding it keeps the text for when it is shown again.
            textView.setVisibility(z ? View.VISIBLE : View.GONE);
        }
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setInfoLoading(boolean z) {
        // The flag and its negation keep the loading view and the info container in opposite
        // states.
        View loadingView = _$_findCachedViewById(ViewIds.assignmentInfoLoading);
        if (loadingView != null) {
            loadingView.setVisibility(z ? View.VISIBLE : View.GONE);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(ViewIds.assignmentInfoContainer);
        if (constraintLayout != null) {
            // Example: z true gives the loading view VISIBLE and the container GONE; z false swaps
            // them.
            constraintLayout.setVisibility(!z ? View.VISIBLE : View.GONE);
        }
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setModifyButtonBuilder(ButtonBuilder buttonBuilder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonBuilder, "builder");
        // The builder can be bound while the button is hidden, and the binding stays in place
        // across later visibility changes.
        CustomButton customButton = (CustomButton) _$_findCachedViewById(ViewIds.modifyButton);
        if (customButton != null) {
            customButton.bind(buttonBuilder);
        }
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setModifyButtonVisible(boolean z) {
        FrameLayout frameLayout;
        int i;
        // CustomButton is assignable to FrameLayout, so the button's visibility is set through
        // that type. The same holds for the new-assignment and reassign buttons.
        if (z) {
            FrameLayout frameLayout2 = (CustomButton) _$_findCachedViewById(ViewIds.modifyButton);
            if (frameLayout2 == null) {
                return;
            }
            frameLayout = frameLayout2;
            i = 0;
        } else {
            FrameLayout frameLayout3 = (CustomButton) _$_findCachedViewById(ViewIds.modifyButton);
            if (frameLayout3 == null) {
                return;
            }
            frameLayout = frameLayout3;
            i = 8;
        }
        // Reached only when the button was found, with i set to 0 or 8.
        frameLayout.setVisibility(i);
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setNewAssignmentButtonBuilder(ButtonBuilder buttonBuilder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonBuilder, "builder");
        // Same null check and lookup pattern as the other button builders, here for the
        // new-assignment button.
        CustomButton customButton = (CustomButton) _$_findCachedViewById(ViewIds.newAssignmentButton);
        if (customButton != null) {
            customButton.bind(buttonBuilder);
        }
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setNewAssignmentButtonVisible(boolean z) {
        FrameLayout frameLayout;
        int i;
        if (z) {
            FrameLayout frameLayout2 = (CustomButton) _$_findCachedViewById(ViewIds.newAssignmentButton);
            if (frameLayout2 == null) {
                return;
            }
            frameLayout = frameLayout2;
            i = 0;
        } else {
            FrameLayout frameLayout3 = (CustomButton) _$_findCachedViewById(ViewIds.newAssignmentButton);
            if (frameLayout3 == null) {
                return;
            }
            frameLayout = frameLayout3;
            i = 8;
        }
        // The assignment happens only after the lookup succeeded, so a missing button leaves
        // nothing changed.
        frameLayout.setVisibility(i);
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setReAssignButtonBuilder(ButtonBuilder buttonBuilder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonBuilder, "builder");
        // The reassign button follows the same bind pattern; its visibility is handled separately
        // by setReAssignButtonVisible.
        CustomButton customButton = (CustomButton) _$_findCachedViewById(ViewIds.reAssignTaskButton);
        if (customButton != null) {
            customButton.bind(buttonBuilder);
        }
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setReAssignButtonVisible(boolean z) {
        FrameLayout frameLayout;
        int i;
        if (z) {
            FrameLayout frameLayout2 = (CustomButton) _$_findCachedViewById(ViewIds.reAssignTaskButton);
            if (frameLayout2 == null) {
                return;
            }
            frameLayout = frameLayout2;
            i = 0;
        } else {
            FrameLayout frameLayout3 = (CustomButton) _$_findCachedViewById(ViewIds.reAssignTaskButton);
            if (frameLayout3 == null) {
                return;
            }
            frameLayout = frameLayout3;
            i = 8;
        }
        frameLayout.setVisibility(i);
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setRefreshButtonVisible(boolean z) {
        // Same view that getRefreshButton returns, so a caller that keeps that reference sees this
        // change.
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.refreshButton);
        if (textView != null) {
            textView.setVisibility(z ? View.VISIBLE : View.GONE);
        }
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setActionButtonsVisible(boolean z) {
        // Looked up as a plain View, so any container type works; setting it to GONE also hides
        // everything inside it.
        View buttonContainer = _$_findCachedViewById(ViewIds.buttonContainer);
        if (buttonContainer != null) {
            buttonContainer.setVisibility(z ? View.VISIBLE : View.GONE);
        }
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setVoluntaryBadgeVisible(boolean z) {
        FrameLayout frameLayout;
        int i;
        if (z) {
            // The voluntary badge is cast to FrameLayout, unlike the whole-class badge, which is a
            // LinearLayout.
            FrameLayout frameLayout2 = (FrameLayout) _$_findCachedViewById(ViewIds.voluntaryBadge);
            if (frameLayout2 == null) {
                return;
            }
            frameLayout = frameLayout2;
            i = 0;
        } else {
            FrameLayout frameLayout3 = (FrameLayout) _$_findCachedViewById(ViewIds.voluntaryBadge);
            if (frameLayout3 == null) {
                return;
            }
            frameLayout = frameLayout3;
            i = 8;
        }
        frameLayout.setVisibility(i);
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void setWholeClassBadgeVisible(boolean z) {
        LinearLayout linearLayout;
        int i;
        if (z) {
            // The cast expects a LinearLayout at this id; only the visibility value differs
            // between the branches.
            LinearLayout linearLayout2 = (LinearLayout) _$_findCachedViewById(ViewIds.wholeClassBadge);
            if (linearLayout2 == null) {
                return;
            }
            linearLayout = linearLayout2;
            i = 0;
        } else {
            LinearLayout linearLayout3 = (LinearLayout) _$_findCachedViewById(ViewIds.wholeClassBadge);
            if (linearLayout3 == null) {
                return;
            }
            linearLayout = linearLayout3;
            i = 8;
        }
        linearLayout.setVisibility(i);
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void showFirstStudentResult(StudentAssignment studentAssignment, View.OnClickListener onClickListener, boolean z, String str) {
        // A null studentAssignment hides the first slot. Otherwise the slot is bound, made visible
        // and given the listener, in that order.
        if (studentAssignment != null) {
            StudentResultView studentResultView = (StudentResultView) _$_findCachedViewById(ViewIds.firstStudentResult);
            if (studentResultView != null) {
                // The mask 8 sets only bit 3, so the fourth argument, passed as null, takes its
                // default value while studentAssignment, z and str are used as given.
                StudentResultView.bindAssignment$default(studentResultView, studentAssignment, z, str, null, 8);
            }
            StudentResultView studentResultView2 = (StudentResultView) _$_findCachedViewById(ViewIds.firstStudentResult);
            if (studentResultView2 != null) {
                studentResultView2.setVisibility(0);
            }
            StudentResultView studentResultView3 = (StudentResultView) _$_findCachedViewById(ViewIds.firstStudentResult);
            if (studentResultView3 != null) {
                // The listener is set even when onClickListener is null, unlike the second and
                // third slots, which skip a null listener.
                studentResultView3.setActionForStudentResult(onClickListener);
                return;
            }
            return;
        }
        // Reached only for a null studentAssignment; the slot is hidden but its previous binding
        // and listener stay, and showing it again rebinds it.
        StudentResultView studentResultView4 = (StudentResultView) _$_findCachedViewById(ViewIds.firstStudentResult);
        if (studentResultView4 != null) {
            studentResultView4.setVisibility(8);
        }
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void showLessonInfo(Lesson lesson, Assignment assignment) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lesson, "lesson");
        LessonInfoContainer lessonInfoContainer = (LessonInfoContainer) _$_findCachedViewById(ViewIds.lessonInfoContainer);
        if (lessonInfoContainer != null) {
            // Both flags come from the same test. They are true only when assignment is non-null
            // and its type equals AssignmentType.BUNDLE's value. A null assignment or type counts
            // as not a bundle.
            boolean z = false;
            Integer type = assignment != null ? assignment.getType() : null;
            boolean z2 = type != null && type.intValue() == AssignmentType.BUNDLE.getValue();
            Integer type2 = assignment != null ? assignment.getType() : null;
            if (type2 != null && type2.intValue() == AssignmentType.BUNDLE.getValue()) {
                z = true;
            }
            // The mask 2 sets only bit 1, so the second argument, passed as false, takes its
            // default value while lesson, z2 and z are used as given.
            LessonInfoContainer.bindLesson$default(lessonInfoContainer, lesson, false, z2, z, 2);
        }
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void showCompletionRate(CompletionRate completionRate, String str, int i) {
        // completionRate, str and i are forwarded unchanged; no null check is made here, so
        // handling a null rate is left to the view's bind.
        CompletionRateView completionRateView = (CompletionRateView) _$_findCachedViewById(ViewIds.completionRate);
        if (completionRateView != null) {
            completionRateView.bind(completionRate, str, i);
        }
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void showSecondStudentResult(StudentAssignment studentAssignment, View.OnClickListener onClickListener, boolean z, String str) {
        // A null studentAssignment hides the second slot and leaves its previous binding in place.
        if (studentAssignment != null) {
            StudentResultView studentResultView = (StudentResultView) _$_findCachedViewById(ViewIds.secondStudentResult);
            if (studentResultView != null) {
                // Uses the same mask 8 as the first slot, so the fourth argument again takes its
                // default value.
                StudentResultView.bindAssignment$default(studentResultView, studentAssignment, z, str, null, 8);
            }
            StudentResultView studentResultView2 = (StudentResultView) _$_findCachedViewById(ViewIds.secondStudentResult);
            if (studentResultView2 != null) {
                // The slot is made visible before the listener check, so it shows even when no new
                // listener is attached.
                studentResultView2.setVisibility(0);
            }
            // The listener is attached only when it is non-null, so passing null keeps whatever
            // listener was set before.
            if (onClickListener != null) {
                StudentResultView studentResultView3 = (StudentResultView) _$_findCachedViewById(ViewIds.secondStudentResult);
                if (studentResultView3 != null) {
                    studentResultView3.setActionForStudentResult(onClickListener);
                }
            }
            return;
        }
        // Only visibility changes here; the old binding remains on the hidden view.
        StudentResultView studentResultView4 = (StudentResultView) _$_findCachedViewById(ViewIds.secondStudentResult);
        if (studentResultView4 != null) {
            studentResultView4.setVisibility(8);
        }
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public void showThirdStudentResult(StudentAssignment studentAssignment, View.OnClickListener onClickListener, boolean z, String str) {
        // Same rules as the second slot: null hides the slot, and a null listener leaves the
        // earlier one attached.
        if (studentAssignment != null) {
            StudentResultView studentResultView = (StudentResultView) _$_findCachedViewById(ViewIds.thirdStudentResult);
            if (studentResultView != null) {
                // Binds with the same flag and string arguments as the other two slots.
                StudentResultView.bindAssignment$default(studentResultView, studentAssignment, z, str, null, 8);
            }
            StudentResultView studentResultView2 = (StudentResultView) _$_findCachedViewById(ViewIds.thirdStudentResult);
            if (studentResultView2 != null) {
                // Shown after binding, so the slot never becomes visible with stale data from this
                // call.
                studentResultView2.setVisibility(0);
            }
            if (onClickListener != null) {
                StudentResultView studentResultView3 = (StudentResultView) _$_findCachedViewById(ViewIds.thirdStudentResult);
                if (studentResultView3 != null) {
                    studentResultView3.setActionForStudentResult(onClickListener);
                }
            }
            return;
        }
        StudentResultView studentResultView4 = (StudentResultView) _$_findCachedViewById(ViewIds.thirdStudentResult);
        // Reached only for a null studentAssignment, which hides the third slot.
        if (studentResultView4 != null) {
            studentResultView4.setVisibility(8);
        }
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public TextView getRefreshButton() {
        // Goes through the cache like the setters, so after the cache is cleared this searches the
        // current view again, and it yields null when there is no view.
        return (TextView) _$_findCachedViewById(ViewIds.refreshButton);
    }

    @Override // assignment.details.view.AssignmentDetailsView
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        // A null lookup result casts to SwipeRefreshLayout without error, so callers receive null
        // rather than an exception.
        return (SwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipeRefreshLayout);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null inflater fails here before anything is inflated.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // With attachToRoot false, viewGroup only supplies layout parameters and the inflated view
        // is returned unattached.
        return layoutInflater.inflate(R.layout.fragment_assignment_details, viewGroup, false);
    }
}

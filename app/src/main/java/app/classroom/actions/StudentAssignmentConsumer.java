package app.classroom.actions;

import com.belriria.classroom.classrooms.AssignmentStudentActivity;
import com.belriria.classroom.model.type.AssignmentType;
import com.belriria.classroom.model.type.LessonType;
import com.belriria.network.entities.Lesson;
import com.belriria.network.entities.ResultByStat;
import com.belriria.network.entities.StudentAssignment;
import com.belriria.network.entities.StudentAssignmentDetails;
import com.belriria.network.entities.StudentResult;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import assignment.student.state.AssignmentStudentViewState;

/**
 * Receives StudentAssignmentDetails, puts them into the view state, then picks the stats and
 * lesson and builds the result tabs and fragments.
 */
public final class StudentAssignmentConsumer<T> implements io.reactivex.functions.Consumer {
    public final AssignmentStudentActivity activity;

    public StudentAssignmentConsumer(final AssignmentStudentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(final Object o) {
        final StudentAssignmentDetails studentAssignmentDetails = (StudentAssignmentDetails)o;
        final androidx.lifecycle.MutableLiveData<AssignmentStudentViewState> viewState = this.activity.getViewModel().viewState;
        final AssignmentStudentViewState currentState = viewState.getValue();
        // The details are kept only when a state already exists. A null current state stays null,
        // and the other fields are carried over from the existing state.
        viewState.setValue(currentState != null ? AssignmentStudentViewState.copy$default(currentState, false, studentAssignmentDetails, false, 5) : null);
        final Integer type = studentAssignmentDetails.getType();
        final int value = AssignmentType.BUNDLE.getValue();
        StudentResult result;
        ResultByStat stat;
        // A null or non-bundle type reads stats from the student's single result. A null
        // assignment or result anywhere in that chain gives null stats.
        if (type == null || type.intValue() != value) {
            final StudentAssignment studentAssignment = studentAssignmentDetails.getStudentAssignment();
            if (studentAssignment == null) {
                stat = null;
            }
            else {
                result = studentAssignment.getResult();
                if (result == null) {
                    stat = null;
                }
                else {
                    stat = result.getStat();
                }
            }
        }
        else {
            final StudentAssignment studentAssignment2 = studentAssignmentDetails.getStudentAssignment();
            if (studentAssignment2 == null) {
                stat = null;
            }
            else {
                final Map<String, StudentResult> lessonResults = studentAssignment2.getLessonResults();
                if (lessonResults == null) {
                    stat = null;
                }
                else {
                    // Bundles read the result stored under activity.lessonId. A missing map or key
                    // means no stats for this lesson.
                    result = lessonResults.get(this.activity.lessonId);
                    if (result == null) {
                        stat = null;
                    }
                    else {
                        stat = result.getStat();
                    }
                }
            }
        }
        final Integer type2 = studentAssignmentDetails.getType();
        final int value2 = AssignmentType.BUNDLE.getValue();
        Lesson lesson;
        if (type2 == null || type2.intValue() != value2) {
            lesson = studentAssignmentDetails.getLesson();
        }
        else {
            final Iterable lessons = studentAssignmentDetails.getLessons();
            if (lessons != null) {
                // Picks the bundle lesson whose id matches the selected lesson
                final Iterator iterator = lessons.iterator();
                Object next;
                do {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                } while (!kotlin.jvm.internal.Intrinsics.areEqual(((Lesson)next).getId(), this.activity.lessonId));
                lesson = (Lesson)next;
            }
            else {
                lesson = null;
            }
        }
        // Both branches build the tabs and fragments the same way from the lesson; stats only
        // decide which branch runs.
        if (stat != null) {
            final Collection byPhrase = stat.getByPhrase();
            if (byPhrase != null) {
                byPhrase.isEmpty();
            }
            final Collection byTest = stat.getByTest();
            if (byTest != null) {
                byTest.isEmpty();
            }
            final Collection byExpressionTopic = stat.getByExpressionTopic();
            if (byExpressionTopic != null) {
                byExpressionTopic.isEmpty();
            }
            final Collection byGoals = stat.getByGoals();
            if (byGoals != null) {
                byGoals.isEmpty();
            }
            final Collection byGrammar = stat.getByGrammar();
            if (byGrammar != null) {
                byGrammar.isEmpty();
            }
            if (lesson != null) {
                final Number type3 = lesson.getType();
                if (type3 != null) {
                    final int intValue = type3.intValue();
                    final Boolean hasVideo = lesson.getHasVideo();
                    if (hasVideo != null) {
                        final boolean b2 = hasVideo;
                        // A LessonType is built only if the lesson, its type and hasVideo are all
                        // non-null. Any missing piece sends null to initResultTabs.
                        this.activity.initResultTabs(LessonType.Companion.getLessonType(intValue, b2));
                    }
                    else {
                        this.activity.initResultTabs(null);
                    }
                }
                else {
                    this.activity.initResultTabs(null);
                }
            }
            else {
                this.activity.initResultTabs(null);
            }
            // Called after initResultTabs, for the tab held in activity.selectedTab, so the
            // fragments follow the tabs just set up.
            AssignmentStudentActivity.populateFragments(this.activity, this.activity.selectedTab);
            return;
        }
        if (lesson != null) {
            final Number type4 = lesson.getType();
            if (type4 != null) {
                final int intValue2 = type4.intValue();
                final Boolean hasVideo2 = lesson.getHasVideo();
                if (hasVideo2 != null) {
                    final boolean b3 = hasVideo2;
                    this.activity.initResultTabs(LessonType.Companion.getLessonType(intValue2, b3));
                }
                else {
                    this.activity.initResultTabs(null);
                }
            }
            else {
                this.activity.initResultTabs(null);
            }
        }
        else {
            this.activity.initResultTabs(null);
        }
        AssignmentStudentActivity.populateFragments(this.activity, this.activity.selectedTab);
    }
}

/*
 * Handles a loaded Assignment by storing it on the AssignmentActivity, picking the result stats
 * and the lesson the screen shows, and then building the result tabs and their fragments. For a
 * bundle assignment, both the stats and the lesson are looked up by the activity's lessonId. Any
 * other type, including a missing type, uses the assignment's own stat and lesson. The lesson's
 * numeric type and video flag choose the LessonType passed to initResultTabs. On both paths
 * populateFragments runs after initResultTabs, starting from the activity's selectedTab.
 */
package app.classroom.actions;

import com.belriria.classroom.classrooms.AssignmentActivity;
import com.belriria.classroom.model.type.AssignmentType;
import com.belriria.classroom.model.type.LessonType;
import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.Lesson;
import com.belriria.network.entities.ResultByStat;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Receives values from an RxJava stream; each value must be an Assignment, or the cast in accept
 * throws ClassCastException.
 */
public final class AssignmentLoadConsumer<T> implements io.reactivex.functions.Consumer {
    /**
     * Activity whose assignment field is overwritten here and whose lessonId, selectedTab and tab
     * methods drive the lookups and rendering below.
     */
    public final AssignmentActivity activity;

    public AssignmentLoadConsumer(final AssignmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(final Object o) {
        final Assignment assignment = (Assignment)o;
        // Stored before any lookup, so the activity holds the new assignment even if a later step
        // throws.
        this.activity.assignment = assignment;
        final Integer type = assignment.getType();
        final int value = AssignmentType.BUNDLE.getValue();
        ResultByStat resultByStat;
        // A null type takes the non-bundle branch; only a type equal to BUNDLE's value reads
        // per-lesson stats. If BUNDLE's value were 3, type 3 would read lessonStats while type 1
        // or null would read getStat().
        if (type == null || type.intValue() != value) {
            resultByStat = assignment.getStat();
        }
        else {
            final Map<String, ResultByStat> lessonStats = assignment.getLessonStats();
            if (lessonStats != null) {
                // A lessonId with no entry gives null stats, and the tabs are still built below.
                resultByStat = lessonStats.get(this.activity.lessonId);
            }
            else {
                resultByStat = null;
            }
        }
        final Integer type2 = assignment.getType();
        final int value2 = AssignmentType.BUNDLE.getValue();
        Lesson lesson;
        // Same type test as for the stats, so stats and lesson come from the same kind of source:
        // both per-lesson for bundles, both assignment-level otherwise.
        if (type2 == null || type2.intValue() != value2) {
            lesson = assignment.getLesson();
        }
        else {
            final Iterable lessons = assignment.getLessons();
            if (lessons != null) {
                // Picks the bundle lesson whose id matches the selected lesson
                final Iterator iterator = lessons.iterator();
                Object next;
                // Linear search that leaves next null once the iterable is exhausted without a
                // match. With lessons a and b and lessonId b it stops on the second; lessonId c
                // leaves lesson null. A null id matches a null lessonId.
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
        // The tab setup below does not depend on what the stats contain; only whether a lesson
        // with both a type and a video flag exists changes what initResultTabs receives.
        if (resultByStat != null) {
            final Collection byPhrase = resultByStat.getByPhrase();
            if (byPhrase != null) {
                byPhrase.isEmpty();
            }
            final Collection byTest = resultByStat.getByTest();
            if (byTest != null) {
                byTest.isEmpty();
            }
            final Collection byExpressionTopic = resultByStat.getByExpressionTopic();
            if (byExpressionTopic != null) {
                byExpressionTopic.isEmpty();
            }
            final Collection byGoals = resultByStat.getByGoals();
            if (byGoals != null) {
                byGoals.isEmpty();
            }
            final Collection byGrammar = resultByStat.getByGrammar();
            if (byGrammar != null) {
                byGrammar.isEmpty();
            }
            if (lesson != null) {
                // A missing lesson, type or video flag makes initResultTabs receive null instead
                // of a LessonType.
                final Number lessonType = lesson.getType();
                if (lessonType != null) {
                    final int intValue = lessonType.intValue();
                    final Boolean hasVideo = lesson.getHasVideo();
                    if (hasVideo != null) {
                        final boolean b = hasVideo;
                        this.activity.initResultTabs(LessonType.Companion.getLessonType(intValue, b));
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
            // The return keeps the no-stats branch below from running initResultTabs and
            // populateFragments a second time.
            AssignmentActivity.populateFragments(this.activity, this.activity.selectedTab);
            return;
        }
        // Reached only when no stats were found.
        if (lesson != null) {
            final Number lessonType2 = lesson.getType();
            if (lessonType2 != null) {
                final int intValue2 = lessonType2.intValue();
                final Boolean hasVideo2 = lesson.getHasVideo();
                if (hasVideo2 != null) {
                    final boolean b2 = hasVideo2;
                    this.activity.initResultTabs(LessonType.Companion.getLessonType(intValue2, b2));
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
        AssignmentActivity.populateFragments(this.activity, this.activity.selectedTab);
    }
}

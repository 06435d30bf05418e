/*
 * Holds what the classroom overview screen shows: a loading flag plus lists of assignments,
 * lessons, upcoming lessons and students, a skill stat and a leaderboard. equals, hashCode and
 * toString all work from the same nine fields in declaration order, so two states with matching
 * field values behave as one value. New states are built either from scratch through a constructor
 * or from an existing state through copy, which picks each field from either side by a bit mask.
 * Copies pass the same list references along, so a list is shared by every state built from it.
 */
package app.classroom.overview;

import com.belriria.network.entities.Assignment;
import com.belriria.network.entities.ClassroomLeaderboard;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Lesson;
import com.belriria.network.entities.SkillStat;
import com.belriria.network.entities.UpcomingLesson;

import java.util.List;

public final class ClassroomOverviewViewState {
    public final boolean isLoading;
    /**
     * Unlike isLoading, this and the fields below are not final, so reassigning one after
     * construction changes what equals and hashCode return for this instance.
     */
    public List<Assignment> latestAssignmentList;
    public List<Lesson> nextUpLessonList;
    public List<Lesson> tasksForStudentList;
    public List<Lesson> practiceWordsAndGrammars;
    public List<UpcomingLesson> upcomingLessonList;
    public SkillStat skillStats;
    public ClassroomLeaderboard classroomLeaderboard;
    public List<ClassroomStudent> classroomStudents;

    // Each set bit of mask takes the matching value from state instead of the argument.
    public static ClassroomOverviewViewState copy(ClassroomOverviewViewState state, boolean isLoading, List latestAssignmentList, List nextUpLessonList, List tasksForStudentList, List practiceWordsAndGrammars, List upcomingLessonList, SkillStat skillStats, ClassroomLeaderboard classroomLeaderboard, List classroomStudents, int mask) {
        // Bits run in field order, 1 for isLoading up to 0x100 for classroomStudents. For example,
        // copy(state, true, nulls..., 0x1FE) keeps all eight data fields of state and takes only
        // isLoading = true from the arguments, since bit 1 is the one bit left clear.
        boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
        List newLatestAssignmentList = (mask & 2) != 0 ? state.latestAssignmentList : latestAssignmentList;
        List newNextUpLessonList = (mask & 4) != 0 ? state.nextUpLessonList : nextUpLessonList;
        List newTasksForStudentList = (mask & 0x8) != 0 ? state.tasksForStudentList : tasksForStudentList;
        List newPracticeWordsAndGrammars = (mask & 0x10) != 0 ? state.practiceWordsAndGrammars : practiceWordsAndGrammars;
        List newUpcomingLessonList = (mask & 0x20) != 0 ? state.upcomingLessonList : upcomingLessonList;
        SkillStat newSkillStats = (mask & 0x40) != 0 ? state.skillStats : skillStats;
        ClassroomLeaderboard newClassroomLeaderboard = (mask & 0x80) != 0 ? state.classroomLeaderboard : classroomLeaderboard;
        List newClassroomStudents = (mask & 0x100) != 0 ? state.classroomStudents : classroomStudents;
        // The chosen references go straight into the nine-argument constructor, so the new state
        // and state share the same list and stat objects wherever a bit was set.
        return new ClassroomOverviewViewState(newIsLoading, newLatestAssignmentList, newNextUpLessonList, newTasksForStudentList, newPracticeWordsAndGrammars, newUpcomingLessonList, newSkillStats, newClassroomLeaderboard, newClassroomStudents);
    }

    @Override
    public boolean equals(Object o) {
        // Identity is checked first, so comparing a state with itself returns true without looking
        // at any field.
        if (this != o) {
            if (o instanceof ClassroomOverviewViewState) {
                ClassroomOverviewViewState other = (ClassroomOverviewViewState) o;
                // Intrinsics.areEqual is null-safe, so two null fields count as equal and a null
                // never meets a non-null; isLoading is compared first as a plain boolean.
                if (this.isLoading == other.isLoading && kotlin.jvm.internal.Intrinsics.areEqual(this.latestAssignmentList, other.latestAssignmentList) && kotlin.jvm.internal.Intrinsics.areEqual(this.nextUpLessonList, other.nextUpLessonList) && kotlin.jvm.internal.Intrinsics.areEqual(this.tasksForStudentList, other.tasksForStudentList) && kotlin.jvm.internal.Intrinsics.areEqual(this.practiceWordsAndGrammars, other.practiceWordsAndGrammars) && kotlin.jvm.internal.Intrinsics.areEqual(this.upcomingLessonList, other.upcomingLessonList) && kotlin.jvm.internal.Intrinsics.areEqual(this.skillStats, other.skillStats) && kotlin.jvm.internal.Intrinsics.areEqual(this.classroomLeaderboard, other.classroomLeaderboard) && kotlin.jvm.internal.Intrinsics.areEqual(this.classroomStudents, other.classroomStudents)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The hash starts at 1 or 0 for isLoading and folds in each field times 31 in declaration
        // order, with null counting as 0. A not-loading state with every field null therefore
        // hashes to 0.
        int result = this.isLoading ? 1 : 0;
        result = result * 31 + (this.latestAssignmentList != null ? this.latestAssignmentList.hashCode() : 0);
        result = result * 31 + (this.nextUpLessonList != null ? this.nextUpLessonList.hashCode() : 0);
        result = result * 31 + (this.tasksForStudentList != null ? this.tasksForStudentList.hashCode() : 0);
        result = result * 31 + (this.practiceWordsAndGrammars != null ? this.practiceWordsAndGrammars.hashCode() : 0);
        result = result * 31 + (this.upcomingLessonList != null ? this.upcomingLessonList.hashCode() : 0);
        result = result * 31 + (this.skillStats != null ? this.skillStats.hashCode() : 0);
        result = result * 31 + (this.classroomLeaderboard != null ? this.classroomLeaderboard.hashCode() : 0);
        result = result * 31 + (this.classroomStudents != null ? this.classroomStudents.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Output lists every field in declaration order, and StringBuilder.append prints a null
        // field as "null", e.g. "ClassroomOverviewViewState(isLoading=false,
        // latestAssignmentList=null, ...)".
        StringBuilder builder = new StringBuilder();
        builder.append("ClassroomOverviewViewState(isLoading=");
        builder.append(this.isLoading);
        builder.append(", latestAssignmentList=");
        builder.append(this.latestAssignmentList);
        builder.append(", nextUpLessonList=");
        builder.append(this.nextUpLessonList);
        builder.append(", tasksForStudentList=");
        builder.append(this.tasksForStudentList);
        builder.append(", practiceWordsAndGrammars=");
        builder.append(this.practiceWordsAndGrammars);
        builder.append(", upcomingLessonList=");
        builder.append(this.upcomingLessonList);
        builder.append(", skillStats=");
        builder.append(this.skillStats);
        builder.append(", classroomLeaderboard=");
        builder.append(this.classroomLeaderboard);
        builder.append(", classroomStudents=");
        builder.append(this.classroomStudents);
        builder.append(")");
        return builder.toString();
    }

    public ClassroomOverviewViewState() {
        // 511 is 0x1FF, which sets all nine mask bits, so isLoading comes out false and every
        // other field null, the same as passing all nulls.
        this(false, null, null, null, null, null, null, null, null, 511);
    }

    public ClassroomOverviewViewState(boolean isLoading, List<Assignment> latestAssignmentList, List<Lesson> nextUpLessonList, List<Lesson> tasksForStudentList, List<Lesson> practiceWordsAndGrammars, List<UpcomingLesson> upcomingLessonList, SkillStat skillStats, ClassroomLeaderboard classroomLeaderboard, List<ClassroomStudent> classroomStudents) {
        this.isLoading = isLoading;
        this.latestAssignmentList = latestAssignmentList;
        this.nextUpLessonList = nextUpLessonList;
        this.tasksForStudentList = tasksForStudentList;
        this.practiceWordsAndGrammars = practiceWordsAndGrammars;
        this.upcomingLessonList = upcomingLessonList;
        this.skillStats = skillStats;
        this.classroomLeaderboard = classroomLeaderboard;
        this.classroomStudents = classroomStudents;
    }

    // Only isLoading is taken from the arguments (unless bit 1 of mask is set); every other value starts out null.
    public ClassroomOverviewViewState(boolean isLoading, List latestAssignmentList, List nextUpLessonList, List tasksForStudentList, List practiceWordsAndGrammars, List upcomingLessonList, SkillStat skillStats, ClassroomLeaderboard classroomLeaderboard, List classroomStudents, int mask) {
        // The nine list and stat arguments are ignored whatever the mask holds; only bit 1 decides
        // between false and the given isLoading.
        this((mask & 1) != 0 ? false : isLoading, null, null, null, null, null, null, null, null);
    }
}

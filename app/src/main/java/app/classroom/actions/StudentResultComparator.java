/*
 * Orders StudentAssignments by result score from highest to lowest, with missing results last.
 */
package app.classroom.actions;

import com.belriria.network.entities.StudentAssignment;
import com.belriria.network.entities.StudentResult;

import java.util.Comparator;

public final class StudentResultComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        // The arguments are compared in reverse, and compareValues ranks null below any value.
        // Results 0.9 and 0.5 sort as 0.9 then 0.5, and a null result sorts after both.
        final StudentResult studentResult1 = ((StudentAssignment)t1).getResult();
        Float result = studentResult1 != null ? studentResult1.getResult() : null;
        final StudentResult studentResult = ((StudentAssignment)t).getResult();
        return kotlin.comparisons.ComparisonsKt.compareValues(result, studentResult != null ? studentResult.getResult() : null);
    }
}

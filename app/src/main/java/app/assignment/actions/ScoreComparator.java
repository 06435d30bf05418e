/*
 * Sorts student assignments in descending order of their result score, with entries that have no
 * score placed last.
 */
package app.assignment.actions;

import com.belriria.network.entities.StudentAssignment;
import com.belriria.network.entities.StudentResult;

import java.util.Comparator;

// orders student assignments by result, highest first
public final class ScoreComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        // Both arguments are cast to StudentAssignment, so the comparator works only on lists of
        // that type.
        StudentResult result2 = ((StudentAssignment) o2).getResult();
        Float score2 = result2 != null ? result2.getResult() : null;
        StudentResult result1 = ((StudentAssignment) o1).getResult();
        // Putting o2's score first reverses the natural order. For example, scores 80 and 90 give
        // compareValues(90, 80) = 1, so 90 sorts first. A null score counts as smaller than any
        // value, so it sorts after every scored entry.
        return kotlin.comparisons.ComparisonsKt.compareValues(score2, result1 != null ? result1.getResult() : null);
    }
}

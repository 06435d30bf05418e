/*
 * State object for the assignment editor: a final loading flag plus three lists of lessons and
 * expressions, with value equality over all four fields. copy$default builds a changed copy from a
 * bit mask, and the mask constructor is what the no-argument constructor uses.
 */
package app.classroom.assignment.generate;

import com.belriria.network.entities.Lesson;
import com.belriria.network.entities.expression.Expression;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ModifyAssignmentViewState {
    /**
     * The three list fields are not final, so changing one after the state is stored in a
     * hash-based collection changes its hashCode.
     */
    public List<Lesson> connectedTasks;
    public final boolean isLoading;
    public List<Expression> suggestVocabularyList;
    public List<Expression> suggestWeakWords;

    public static ModifyAssignmentViewState copy$default(ModifyAssignmentViewState modifyAssignmentViewState, boolean z2, List list, List list2, List list3, int i2) {
        // Mask bits are 1 for isLoading, 2 for connectedTasks, 4 for suggestVocabularyList and 8
        // for suggestWeakWords; for example, mask 14 keeps all three lists from the given state
        // and takes the new isLoading from z2.
        if ((i2 & 1) != 0) {
            z2 = modifyAssignmentViewState.isLoading;
        }
        if ((i2 & 2) != 0) {
            list = modifyAssignmentViewState.connectedTasks;
        }
        if ((i2 & 4) != 0) {
            list2 = modifyAssignmentViewState.suggestVocabularyList;
        }
        if ((i2 & 8) != 0) {
            list3 = modifyAssignmentViewState.suggestWeakWords;
        }
        return new ModifyAssignmentViewState(z2, list, list2, list3);
    }

    /** A copy with the fields whose bit is set in the mask taken from the given state. */
    public static ModifyAssignmentViewState copy(ModifyAssignmentViewState modifyAssignmentViewState, boolean z2, List list, List list2, List list3, int i2) {
        return copy$default(modifyAssignmentViewState, z2, list, list2, list3, i2);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModifyAssignmentViewState)) {
            return false;
        }
        ModifyAssignmentViewState modifyAssignmentViewState = (ModifyAssignmentViewState) obj;
        // Lists are compared with areEqual, so two null lists are equal and a null list differs
        // from an empty one.
        if (this.isLoading != modifyAssignmentViewState.isLoading || !Intrinsics.areEqual(this.connectedTasks, modifyAssignmentViewState.connectedTasks) || !Intrinsics.areEqual(this.suggestVocabularyList, modifyAssignmentViewState.suggestVocabularyList) || !Intrinsics.areEqual(this.suggestWeakWords, modifyAssignmentViewState.suggestWeakWords)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a factor of 31; for isLoading true and all lists null, this
        // gives 1*31*31*31 = 29791.
        int i10 = (this.isLoading ? 1 : 0) * 31;
        List<Lesson> list = this.connectedTasks;
        int hashCode = list != null ? list.hashCode() : 0;
        int i11 = (i10 + hashCode) * 31;
        List<Expression> list2 = this.suggestVocabularyList;
        int hashCode2 = list2 != null ? list2.hashCode() : 0;
        int i12 = (i11 + hashCode2) * 31;
        List<Expression> list3 = this.suggestWeakWords;
        int hashCode3 = list3 != null ? list3.hashCode() : 0;
        return i12 + hashCode3;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ModifyAssignmentViewState(isLoading=");
        builder.append(this.isLoading);
        builder.append(", connectedTasks=");
        builder.append(this.connectedTasks);
        builder.append(", suggestVocabularyList=");
        builder.append(this.suggestVocabularyList);
        builder.append(", suggestWeakWords=");
        builder.append(this.suggestWeakWords);
        builder.append(")");
        return builder.toString();
    }

    public ModifyAssignmentViewState() {
        // Mask 15 has bit 1 set, so the state starts loading with all three lists null.
        this(false, null, null, null, 15);
    }

    public ModifyAssignmentViewState(boolean z2, List<Lesson> list, List<Expression> list2, List<Expression> list3) {
        this.isLoading = z2;
        this.connectedTasks = list;
        this.suggestVocabularyList = list2;
        this.suggestWeakWords = list3;
    }

    // The lists always start empty; isLoading defaults to true
    public ModifyAssignmentViewState(boolean z2, List list, List list2, List list3, int i2) {
        // Only bit 1 of the mask is read: when it is set, isLoading is true whatever z2 holds, and
        // each list field is set to null whatever lists are passed.
        this((i2 & 1) != 0 ? true : z2, null, null, null);
    }
}

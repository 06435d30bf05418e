/*
 * Kotlin function called with the drop-down item the user picked. It replaces
 * MoveStudentActivity's currentClassroom with a new Classroom built from that item's id and title.
 */
package app.classroom.actions;

import com.belriria.classroom.classrooms.MoveStudentActivity;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.DropDownItemData;

public final class MoveStudentClassroomSelector extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<DropDownItemData, kotlin.Unit> {
    public final MoveStudentActivity activity;

    public MoveStudentClassroomSelector(final MoveStudentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke(final DropDownItemData dropDownItemData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dropDownItemData, "it");
        // Only the id and title come from the item; every other constructor argument is null, so
        // nothing else from the previous classroom is kept.
        this.activity.currentClassroom = new Classroom(dropDownItemData.getItemId(), dropDownItemData.getItemTitle(), null, null, null, null, null, null, null, null, null, 2044, null);
        return kotlin.Unit.INSTANCE;
    }
}

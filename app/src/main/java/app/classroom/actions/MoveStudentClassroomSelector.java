package app.classroom.actions;

import com.belriria.classroom.classrooms.MoveStudentActivity;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.DropDownItemData;

/**
 * Dropdown selection handler that sets the activity's currentClassroom from the chosen item.
 */
public final class MoveStudentClassroomSelector extends t.z.c.j implements t.z.b.l {
    public final MoveStudentActivity activity;

    public MoveStudentClassroomSelector(final MoveStudentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object u(final Object o) {
        final DropDownItemData dropDownItemData = (DropDownItemData)o;
        t.z.c.i.f(dropDownItemData, "it");
        // A new Classroom is built from only the item's id and title, replacing any previous
        // selection.
        this.activity.currentClassroom = new Classroom(dropDownItemData.getItemId(), dropDownItemData.getItemTitle(), null, null, null, null, null, null, null, null, null, 2044, null);
        return t.s.a;
    }
}

/*
 * Click handler for a joined-student row: it keeps the ClassroomStudent it was built with and
 * passes that entry to the owning adapter's onStudentClick callback on each click.
 */
package classroom.students;

import android.view.View;

import com.belriria.network.entities.ClassroomStudent;

public final class StudentClickListener implements View.OnClickListener {
    public final ClassroomStudent student;
    public final StudentsAdapter.StudentViewHolder holder;

    @Override
    public final void onClick(View it) {
        this.holder.adapter.onStudentClick.invoke(this.student);
    }

    public StudentClickListener(ClassroomStudent student, StudentsAdapter.StudentViewHolder holder) {

        this.student = student;
        this.holder = holder;

    }
}

/*
 * Opens the assignment editor for one lesson chosen from the favorites list. The presenter hands
 * it to the LessonListAdapter as a one-argument callback. When invoked with a Lesson, it builds a
 * ModifyAssignmentWrapper in NEW_BASIC mode holding only that lesson, plus the host's current
 * classroom and student, and starts ModifyAssignmentParentActivity for a result. When the host is
 * not an ExercisesParentActivity, both classroom and student are null.
 */
package app.pelmetro.presenter;

import android.content.Intent;

import app.classroom.assignment.generate.ModifyAssignmentMode;

import com.belriria.classroom.classrooms.ModifyAssignmentParentActivity;
import com.belriria.classroom.exercises.ExercisesParentActivity;
import com.belriria.classroom.model.wrapper.ModifyAssignmentWrapper;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Lesson;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenModifyAssignmentAction
extends Lambda
implements Function1 {
    public final PelmeTroPresenterImpl presenter;

    @Override
    public Object invoke(Object value) {
        Lesson lesson = (Lesson) value;
        androidx.appcompat.app.AppCompatActivity context = this.presenter.view.getHostActivity();
        Intent intent = new Intent(context, ModifyAssignmentParentActivity.class);
        androidx.appcompat.app.AppCompatActivity host = this.presenter.view.getHostActivity();
        // The cast runs only after the instanceof check, so any other host yields null rather than
        // a ClassCastException.
        ExercisesParentActivity parentActivity = (ExercisesParentActivity) (!(host instanceof ExercisesParentActivity) ? null
                : host);
        Classroom classroom = parentActivity != null ? parentActivity.getCurrentClassroom() : null;
        androidx.appcompat.app.AppCompatActivity host1 = this.presenter.view.getHostActivity();
        ExercisesParentActivity parentActivity1 = (ExercisesParentActivity) (!(host1 instanceof ExercisesParentActivity) ? null
                : host1);
        ClassroomStudent student = parentActivity1 != null ? parentActivity1.getCurrentStudent() : null;
        ModifyAssignmentMode mode = ModifyAssignmentMode.NEW_BASIC;
        // listOf gives a one-element list, so the editor starts with just this lesson.
        List lessons = kotlin.collections.CollectionsKt.listOf(lesson);
        intent.putExtra("modifyAssignmentWrapper",
                new ModifyAssignmentWrapper(null, classroom, mode, lessons, null, student, false, null, false, null, 976,
                null));
        this.presenter.view.getActivity().startActivityForResult(intent, 201);
        // Kotlin callers of a Function1 with no result expect Unit to be returned.
        return Unit.INSTANCE;
    }

    public OpenModifyAssignmentAction(PelmeTroPresenterImpl presenter) {
        // The 1 passed to Lambda is the function's arity, matching Function1.
        super(1);
        this.presenter = presenter;
    }
}

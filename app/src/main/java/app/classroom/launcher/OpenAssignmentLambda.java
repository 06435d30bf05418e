/*
 * Called by the lesson list with one lesson, it opens ModifyAssignmentParentActivity to assign
 * just that lesson in NEW_BASIC mode. It builds the same kind of ModifyAssignmentWrapper as
 * AssignAllClickListener, under the same extra key and request code 201. That listener instead
 * passes all the lessons in NEW_MORE_LESSON mode.
 */
package app.classroom.launcher;

import android.content.Intent;

import com.belriria.classroom.classrooms.LessonActivity;
import com.belriria.classroom.classrooms.ModifyAssignmentParentActivity;
import com.belriria.classroom.model.wrapper.ModifyAssignmentWrapper;
import com.belriria.network.entities.Lesson;

import app.classroom.assignment.generate.ModifyAssignmentMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenAssignmentLambda extends Lambda implements Function1 {
    public final LessonsPresenter presenter;

    @Override
    public Object invoke(Object o) {
        // The argument is cast to Lesson and later wrapped in a one-element list for the
        // assignment.
        Lesson lesson = (Lesson) o;
        Intent intent = new Intent(this.presenter.view.getActivity(), ModifyAssignmentParentActivity.class);

        // The classroom passed on is null when the host is not a LessonActivity.
        LessonActivity lessonActivity = null;
        androidx.appcompat.app.AppCompatActivity candidate = this.presenter.view.getHostActivity();
        if (candidate instanceof LessonActivity) {
            lessonActivity = (LessonActivity) candidate;
        }

        // 1008: the remaining constructor arguments take their defaults
        ModifyAssignmentWrapper wrapper = new ModifyAssignmentWrapper(
                null,
                lessonActivity != null ? lessonActivity.getCurrentClassroom() : null,
                ModifyAssignmentMode.NEW_BASIC,
                kotlin.collections.CollectionsKt.listOf(lesson),
                null, null, false, null, false, null, 1008, null);

        intent.putExtra("modifyAssignmentWrapper", wrapper);
        this.presenter.view.getActivity().startActivityForResult(intent, 201);
        // It returns Unit because it implements Kotlin's Function1.
        return Unit.INSTANCE;
    }

    public OpenAssignmentLambda(LessonsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}

/*
 * A one-argument Kotlin function that opens ModifyAssignmentParentActivity for a lesson. It picks
 * a ModifyAssignmentMode from the lesson's numeric type. It then builds a ModifyAssignmentWrapper
 * with that mode, the lesson's topics and the classroom of the host ClassroomActivity, and starts
 * the activity for a result with request code 201.
 */
package app.classroom.overview;

import android.content.Intent;

import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.classroom.classrooms.ModifyAssignmentParentActivity;
import com.belriria.classroom.model.type.AssignmentType;
import com.belriria.classroom.model.wrapper.ModifyAssignmentWrapper;
import com.belriria.network.entities.Lesson;

import app.classroom.assignment.generate.ModifyAssignmentMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenModifyAssignmentFunction extends Lambda<kotlin.Unit> implements Function1<Lesson, Unit> {
    public final ClassroomOverviewPresenter fragment;

    public OpenModifyAssignmentFunction(ClassroomOverviewPresenter classroomOverviewPresenter) {
        super(1);
        this.fragment = classroomOverviewPresenter;
    }

    @Override
    public Unit invoke(Lesson lesson) {
        ModifyAssignmentMode modifyAssignmentMode;
        // A lesson with no type opens NEW_BASIC. A type that AssignmentType.getByValue does not
        // recognise falls back to NEW_GENERATED_GRAMMAR.
        Number type = lesson.getType();
        if (type != null) {
            AssignmentType byValue = AssignmentType.Companion.getByValue(type.intValue());
            if (byValue != null) {
                // Picks the editor mode by the position of the assignment type
                switch (byValue.ordinal()) {
                    case 6:
                    case 8:
                        modifyAssignmentMode = ModifyAssignmentMode.NEW_GENERATED_GRAMMAR_WITH_TOPIC_SELECTING;
                        break;
                    case 1:
                    case 3:
                    case 7:
                        modifyAssignmentMode = ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_EXPRESSIONS_WITH_SUGGEST_VOCABULARY;
                        break;
                    default:
                        modifyAssignmentMode = ModifyAssignmentMode.NEW_GENERATED_GRAMMAR;
                        break;
                }
            } else {
                modifyAssignmentMode = ModifyAssignmentMode.NEW_GENERATED_GRAMMAR;
            }
        } else {
            modifyAssignmentMode = ModifyAssignmentMode.NEW_BASIC;
        }
        Intent intent = new Intent(this.fragment.view.getActivity(), ModifyAssignmentParentActivity.class);
        // With a host other than ClassroomActivity, the wrapper gets a null classroom.
        androidx.appcompat.app.AppCompatActivity activity = this.fragment.view.getHostActivity();
        if (!(activity instanceof ClassroomActivity)) {
            activity = null;
        }
        ClassroomActivity classroomActivity = (ClassroomActivity) activity;
        intent.putExtra("modifyAssignmentWrapper", new ModifyAssignmentWrapper(null, classroomActivity != null ? classroomActivity.classroom : null, modifyAssignmentMode, null, lesson.getTopics(), null, false, null, false, null, 992, null));
        // The result comes back to the onActivityResult of the activity returned by
        // view.getActivity(), under request code 201.
        this.fragment.view.getActivity().startActivityForResult(intent, 201);
        return Unit.INSTANCE;
    }
}

/*
 * Opens ModifyAssignmentParentActivity for a lesson with request code 201, choosing how the
 * assignment is built from the lesson. A lesson with an id is passed as a one-item list in
 * NEW_BASIC mode. A lesson without an id is passed only by its topics, with a mode picked from its
 * type. Both branches take the classroom and student from the host activity when it is an
 * ExercisesParentActivity, and use null otherwise.
 */
package app.lesson.language;

import android.content.Intent;

import app.classroom.assignment.generate.ModifyAssignmentMode;
import com.belriria.classroom.classrooms.ModifyAssignmentParentActivity;
import com.belriria.classroom.exercises.ExercisesParentActivity;
import com.belriria.classroom.model.type.AssignmentType;
import com.belriria.classroom.model.wrapper.ModifyAssignmentWrapper;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Lesson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModifyAssignmentLauncher extends Lambda implements Function1 {
    public final LessonSearchPresenter fragment;

    public ModifyAssignmentLauncher(LessonSearchPresenter lessonSearchPresenter) {
        super(1);
        this.fragment = lessonSearchPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        Lesson lesson = (Lesson) obj;
        // This is the default for the no-id branch. It is kept when the type is present but
        // AssignmentType.getByValue finds no match, or when the matched ordinal is not 1, 3 or 7.
        ModifyAssignmentMode newGeneratedGrammarWithTopicSelecting = ModifyAssignmentMode.NEW_GENERATED_GRAMMAR_WITH_TOPIC_SELECTING;
        ModifyAssignmentMode newBasic = ModifyAssignmentMode.NEW_BASIC;
        Intrinsics.checkNotNullParameter(lesson, "lesson");
        String id = lesson.getId();
        // a lesson without id opens a generated assignment for its topics
        if (id == null || id.length() == 0) {
            Number type = lesson.getType();
            if (type != null) {
                // Worked case: a type value whose AssignmentType has ordinal 3 switches the mode
                // to NEW_GENERATED_VOCABULARY_BY_EXPRESSIONS_WITH_SUGGEST_VOCABULARY, while
                // ordinal 2 keeps the grammar-with-topic-selecting default.
                AssignmentType assignmentType = AssignmentType.Companion.getByValue(type.intValue());
                if (assignmentType != null) {
                    switch (assignmentType.ordinal()) {
                        case 1:
                        case 3:
                        case 7:
                            newGeneratedGrammarWithTopicSelecting = ModifyAssignmentMode.NEW_GENERATED_VOCABULARY_BY_EXPRESSIONS_WITH_SUGGEST_VOCABULARY;
                            break;
                    }
                }
            } else {
                // A lesson with neither id nor type falls back to NEW_BASIC, still carrying its
                // topics and no lesson list.
                newGeneratedGrammarWithTopicSelecting = newBasic;
            }
            Intent modifyAssignmentIntent = new Intent(this.fragment.view.getActivity(), ModifyAssignmentParentActivity.class);
            androidx.appcompat.app.AppCompatActivity activity = this.fragment.view.getHostActivity();
            if (!(activity instanceof ExercisesParentActivity)) {
                activity = null;
            }
            ExercisesParentActivity parentActivity = (ExercisesParentActivity) activity;
            // The classroom is null when the host is not an ExercisesParentActivity, including
            // when getHostActivity returns null, since instanceof is false for null.
            Classroom classroom = parentActivity != null ? parentActivity.getCurrentClassroom() : null;
            androidx.appcompat.app.AppCompatActivity studentActivity = this.fragment.view.getHostActivity();
            if (!(studentActivity instanceof ExercisesParentActivity)) {
                studentActivity = null;
            }
            ExercisesParentActivity studentParentActivity = (ExercisesParentActivity) studentActivity;
            ClassroomStudent student = studentParentActivity != null ? studentParentActivity.getCurrentStudent() : null;
            // The arguments differ from the id branch only in the mode, a null lesson list and the
            // lesson's topics. The wrapper goes under the modifyAssignmentWrapper extra key.
            modifyAssignmentIntent.putExtra("modifyAssignmentWrapper", new ModifyAssignmentWrapper(null, classroom, newGeneratedGrammarWithTopicSelecting, null, lesson.getTopics(), student, false, null, false, false));
            this.fragment.view.getActivity().startActivityForResult(modifyAssignmentIntent, 201);
        } else {
            Intent modifyAssignmentIntent2 = new Intent(this.fragment.view.getActivity(), ModifyAssignmentParentActivity.class);
            androidx.appcompat.app.AppCompatActivity activity3 = this.fragment.view.getHostActivity();
            if (!(activity3 instanceof ExercisesParentActivity)) {
                activity3 = null;
            }
            ExercisesParentActivity parentActivity2 = (ExercisesParentActivity) activity3;
            Classroom classroom = null;
            if (parentActivity2 != null) {
                classroom = parentActivity2.getCurrentClassroom();
            }
            androidx.appcompat.app.AppCompatActivity studentActivity2 = this.fragment.view.getHostActivity();
            if (!(studentActivity2 instanceof ExercisesParentActivity)) {
                studentActivity2 = null;
            }
            ExercisesParentActivity studentParentActivity2 = (ExercisesParentActivity) studentActivity2;
            ClassroomStudent student2 = studentParentActivity2 != null ? studentParentActivity2.getCurrentStudent() : null;
            // NEW_BASIC is used with the lesson itself in a list and null topics. The extra key
            // and request code 201 are the same as in the no-id branch, so the result cannot tell
            // the two branches apart by its code.
            modifyAssignmentIntent2.putExtra("modifyAssignmentWrapper", new ModifyAssignmentWrapper(null, classroom, newBasic, kotlin.collections.CollectionsKt.listOf(lesson), null, student2, false, null, false, false));
            this.fragment.view.getActivity().startActivityForResult(modifyAssignmentIntent2, 201);
        }
        return Unit.INSTANCE;
    }
}

/*
 * A one-argument function that adds a lesson's id to the presenter's selectedLessonIds. That
 * collection belongs to the presenter, and the function always returns Unit.INSTANCE.
 */
package app.classroom.assignment.generate;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;
import com.belriria.network.entities.Lesson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AddLessonIdFunction extends Lambda<Unit> implements Function1<Lesson, Unit> {
  public final ModifyAssignmentPresenterImpl $this_addLessonId;

  public AddLessonIdFunction(ModifyAssignmentPresenterImpl $receiver) {
    super(1);
    this.$this_addLessonId = $receiver;
  }

  @Override
  public final Unit invoke(Lesson it) {
    String id = it.getId();
    // A lesson whose id is null is skipped, so this function never adds null to selectedLessonIds.
    if (id != null) {
        this.$this_addLessonId.selectedLessonIds.add(id);
    }
    return Unit.INSTANCE;
  }
}

/*
 * A one-argument function that removes a lesson's id from the presenter's selectedLessonIds, the
 * same collection AddLessonIdFunction adds to. It always returns Unit.INSTANCE.
 */
package app.classroom.assignment.generate;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;
import com.belriria.network.entities.Lesson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveLessonIdFunction extends Lambda<Unit> implements Function1<Lesson, Unit> {
  public final ModifyAssignmentPresenterImpl $this_removeLessonId;

  public RemoveLessonIdFunction(ModifyAssignmentPresenterImpl $receiver) {
    super(1);
    this.$this_removeLessonId = $receiver;
  }

  @Override
  public final Unit invoke(Lesson it) {
    String id = it.getId();
    // A null id leaves the collection unchanged, and removing an id that is not present changes
    // nothing.
    if (id != null) {
        this.$this_removeLessonId.selectedLessonIds.remove(id);
    }
    return Unit.INSTANCE;
  }
}

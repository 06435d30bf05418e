/*
 * View model for the student list that keeps the classroom repository used for fetching and starts
 * in a loading state.
 */
package app.classroom.students.list;

import app.viewstate.BaseViewModel;
import app.data.repository.ClassroomRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ClassroomStudentsViewModel extends BaseViewModel<ClassroomStudentsViewState> {
   public ClassroomRepository classroomController;

   public ClassroomStudentsViewModel(ClassroomRepository classroomController) {
      super();
      Intrinsics.checkNotNullParameter(classroomController, "classroomController");
      this.classroomController = classroomController;
      // Defaults mask 3 has bit 1 set, so isLoading becomes true despite the false argument: (3 &
      // 1) != 0.
      this.stateLiveData.setValue(new ClassroomStudentsViewState(false, null, 3));
   }
}

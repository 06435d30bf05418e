package app.classroom.students.list;

import app.viewstate.BaseViewModel;
import app.data.repository.ClassroomRepository;

import t.z.c.i;

public final class ClassroomStudentsViewModel extends BaseViewModel<ClassroomStudentsViewState> {
   public ClassroomRepository classroomController;

   public ClassroomStudentsViewModel(ClassroomRepository classroomController) {
      super();
      i.f(classroomController, "classroomController");
      this.classroomController = classroomController;
      // Defaults 3 has bit 1 set, so isLoading is forced to true: the screen starts loading with
      // no students.
      this.stateLiveData.setValue(new ClassroomStudentsViewState(false, null, 3));
   }
}

package app.classroom.students.list;

import d0.p.q;

import java.util.List;

public final class ClassroomStudentsSuccessConsumer<T> implements g0.c.s.b {
   public final ClassroomStudentsViewModel viewModel;

   public ClassroomStudentsSuccessConsumer(ClassroomStudentsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   /**
    * Replaces the state with a non-loading one holding the fetched list. When no state is present,
    * null is passed on instead.
    */
   @Override
   public void g(Object result) {
      List students = (List) result;
      q stateLiveData = this.viewModel.stateLiveData;
      ClassroomStudentsViewState newState;
      if (stateLiveData.d() != null) {
         newState = new ClassroomStudentsViewState(false, students);
      } else {
         newState = null;
      }

      stateLiveData.j(newState);
   }
}

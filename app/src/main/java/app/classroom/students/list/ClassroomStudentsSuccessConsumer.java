/*
 * Handles a successful student fetch by replacing the view model's state with a non-loading state
 * that holds the fetched list.
 */
package app.classroom.students.list;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class ClassroomStudentsSuccessConsumer<T> implements io.reactivex.functions.Consumer {
   public final ClassroomStudentsViewModel viewModel;

   public ClassroomStudentsSuccessConsumer(ClassroomStudentsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void accept(Object result) {
      List students = (List) result;
      MutableLiveData stateLiveData = this.viewModel.stateLiveData;
      ClassroomStudentsViewState newState;
      // A state is built only when one already exists; with no current value, null is set again.
      if (stateLiveData.getValue() != null) {
         newState = new ClassroomStudentsViewState(false, students);
      } else {
         newState = null;
      }

      stateLiveData.setValue(newState);
   }
}

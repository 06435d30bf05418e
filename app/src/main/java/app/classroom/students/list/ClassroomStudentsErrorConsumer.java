/*
 * Handles a failed student fetch. It ends the loading state while keeping whatever student list
 * the current state holds, then publishes the Throwable on the view model's errorLiveData.
 */
package app.classroom.students.list;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class ClassroomStudentsErrorConsumer<T> implements io.reactivex.functions.Consumer {
   public final ClassroomStudentsViewModel viewModel;

   public ClassroomStudentsErrorConsumer(ClassroomStudentsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void accept(Object result) {
      Throwable error = (Throwable) result;
      MutableLiveData liveData = this.viewModel.stateLiveData;
      Throwable reportedError;
      ClassroomStudentsViewState newState;
      // When the state LiveData has no value, null is set again rather than a new state being
      // built.
      if (liveData.getValue() != null) {
         ClassroomStudentsViewState currentState = (ClassroomStudentsViewState) liveData.getValue();
         List students;
         if (currentState != null) {
            students = currentState.classroomStudents;
         } else {
            students = null;
         }

         reportedError = error;
         newState = new ClassroomStudentsViewState(false, students);
      } else {
         reportedError = error;
         newState = null;
      }

      // The state is set before the error, so an observer of the error sees loading already
      // finished.
      liveData.setValue(newState);
      liveData = this.viewModel.errorLiveData;
      liveData.setValue(reportedError);
   }
}

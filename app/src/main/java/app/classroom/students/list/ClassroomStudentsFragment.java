/*
 * Presenter for the classroom student list that connects a StudentsView to a
 * ClassroomStudentsViewModel. restoreState creates the StudentsAdapter with an empty list and the
 * selection and invite callbacks. saveState then attaches that adapter and builds the empty view
 * with an invite button, so restoreState must run first or the adapter access throws.
 * observeViewModel starts the fetch through setupViews, whose consumers write a new state into the
 * view model, and render copies the resulting student list into the adapter. The invite button and
 * the empty-state description are shown only when the host classroom has no Dkt.
 */
package app.classroom.students.list;

import android.os.Bundle;
import android.widget.TextView;

import app.resources.ids.ViewIds;
import app.base.localization.ActivityHost;
import app.viewstate.BaseViewModel;
import app.viewstate.BaseViewStatePresenter;
import classroom.students.ClassroomStudentsEmptyView;
import classroom.students.StudentsAdapter;
import classroom.students.StudentsPresenter;
import classroom.students.StudentsView;
import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;

import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.ClassroomActivity;
import com.belriria.classroom.view.custom.button.CustomButton;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Dkt;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ClassroomStudentsFragment extends BaseViewStatePresenter<ClassroomStudentsViewState> implements StudentsPresenter {
   /**
    * Set only in restoreState. render and saveState throw an uninitialized-property exception if
    * it is still null.
    */
   public StudentsAdapter adapter;
   public ClassroomStudentsEmptyView emptyStateHelper;
   public StudentsView view;
   public ClassroomStudentsViewModel viewModel;

   /**
    * A null student list, as in the initial loading state, leaves the adapter's rows unchanged.
    * Otherwise the list replaces the adapter's data and every row is rebound.
    */
   @Override
   public void render(ClassroomStudentsViewState stateObject) {
      ClassroomStudentsViewState state = (ClassroomStudentsViewState) stateObject;
      Intrinsics.checkNotNullParameter(state, "state");
      List<ClassroomStudent> students = state.classroomStudents;
      if (students != null) {
         StudentsAdapter studentsAdapter = this.adapter;
         if (studentsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
         }

         Intrinsics.checkNotNullParameter(students, "dataSet");
         studentsAdapter.students = students;
         studentsAdapter.notifyDataSetChanged();
      }

   }

   @Override
   public ActivityHost getView() {
      return this.view;
   }

   @Override
   public BaseViewModel getViewModel() {
      return this.viewModel;
   }

   @Override
   public void observeViewModel() {
      this.setupViews();
   }

   @Override
   public void restoreState(Bundle bundle) {
      // The adapter has zero rows until the first render with a non-null list.
      EmptyList emptyList = EmptyList.INSTANCE;
      StudentSelectedListener onStudentSelected = new StudentSelectedListener(this);
      InvitedMessageAction onStudentInvited = new InvitedMessageAction(this);
      this.adapter = new StudentsAdapter(emptyList, onStudentSelected, onStudentInvited);
   }

   @Override
   public void saveState(Bundle bundle) {
      StudentsView studentsView = this.view;
      StudentsAdapter studentsAdapter = this.adapter;
      Dkt dkt = null;
      if (studentsAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      studentsView.setAdapter(studentsAdapter);
      StudentsView hostView = this.view;
      androidx.fragment.app.FragmentActivity host = this.view.getActivity();
      // Mask 2 leaves the attribute set at its default value.
      ClassroomStudentsEmptyView emptyView = new ClassroomStudentsEmptyView(host, null, 2);
      this.emptyStateHelper = emptyView;
      String inviteText = this.view.getActivity().getResources().getString(R.string.invite_students_by_email);
      Intrinsics.checkNotNullExpressionValue(inviteText, "view.getContext().resour\u2026invite_students_by_email)");
      InviteStudentsClickListener inviteListener = new InviteStudentsClickListener(this);
      ButtonBuilder builder = new ButtonBuilder(inviteText, inviteListener, ButtonStyle.BLUE, false, 8);
      androidx.fragment.app.FragmentActivity currentActivity = this.view.getActivity();
      // Dkt is read only when the host is a ClassroomActivity that has a classroom. Otherwise dkt
      // stays null and the invite controls are shown.
      if (!(currentActivity instanceof ClassroomActivity)) {
         currentActivity = null;
      }

      ClassroomActivity activity = (ClassroomActivity) currentActivity;
      if (activity != null) {
         Classroom classroom = activity.classroom;
         if (classroom != null) {
            dkt = classroom.getDkt();
         }
      }

      boolean defaultVisible = true;
      // noDkt is never null here, so the fallbacks below are never used. For example, a classroom
      // with a Dkt gives noDkt false, so both the button and the description are set to GONE.
      Boolean noDkt = dkt == null;
      Intrinsics.checkNotNullParameter(builder, "builder");
      CustomButton inviteButton = (CustomButton) emptyView.findCachedView(ViewIds.inviteStudentsButton);
      if (inviteButton != null) {
         inviteButton.bind(builder);
      }

      CustomButton shownInviteButton = (CustomButton) emptyView.findCachedView(ViewIds.inviteStudentsButton);
      if (shownInviteButton != null) {
         shownInviteButton.setVisibility((noDkt != null ? noDkt.booleanValue() : true) ? android.view.View.VISIBLE : android.view.View.GONE);
      }

      TextView description = (TextView) emptyView.findCachedView(ViewIds.studentsEmptyStateDescription);
      if (description != null) {
         description.setVisibility((noDkt != null ? noDkt.booleanValue() : defaultVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
      }

      hostView.setEmptyView(this.emptyStateHelper, 4);
   }

   @Override
   public void setupViews() {
      // Nothing is fetched when the host is not a ClassroomActivity, or when the classroom or its
      // id is null. The state then stays at its initial loading value.
      androidx.fragment.app.FragmentActivity host = this.view.getActivity();
      if (!(host instanceof ClassroomActivity)) {
         host = null;
      }

      ClassroomActivity activity = (ClassroomActivity) host;
      if (activity != null) {
         Classroom classroom = activity.classroom;
         if (classroom != null) {
            String classroomId = classroom.getId();
            if (classroomId != null) {

               ClassroomStudentsViewModel viewModel = this.viewModel;
               if (viewModel == null) {
                  throw null;
               }

               Intrinsics.checkNotNullParameter(classroomId, "classroomId");
               // The request runs on the io scheduler and its result is delivered on the main
               // thread, where LiveData.setValue must be called. Success and error each go to
               // their own consumer.
               io.reactivex.disposables.Disposable disposable = viewModel.classroomController.getClassroomStudents(classroomId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ClassroomStudentsSuccessConsumer<>(viewModel), new ClassroomStudentsErrorConsumer<>(viewModel));
               Intrinsics.checkNotNullExpressionValue(disposable, "classroomController.fetc\u2026e = it\n                })");
               // The subscription is handed to the view model through addDisposable.
               viewModel.addDisposable(disposable);
            }
         }
      }

   }

   /**
    * The base class receives the same view and view model. They are also kept here with their
    * concrete types for direct field access.
    */
   public ClassroomStudentsFragment(StudentsView view, ClassroomStudentsViewModel viewModel) {
      super(view, viewModel);
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      this.view = view;
      this.viewModel = viewModel;
   }
}

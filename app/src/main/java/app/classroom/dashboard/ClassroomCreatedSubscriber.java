package app.classroom.dashboard;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.belriria.classroom.R;
import com.belriria.classroom.model.event.ClassroomCreatedEvent;
import com.belriria.network.entities.Classroom;

import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;
import app.viewstate.BaseViewModel;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a classroom-created event: stores the classroom in the view state, then shows the
 * success dialog with the PDF hint, code field and invitation views.
 */
public final class ClassroomCreatedSubscriber<T> implements io.reactivex.functions.Consumer {
    public final ClassroomListPresenter presenter;

    public ClassroomCreatedSubscriber(ClassroomListPresenter classroomListPresenter) {
        this.presenter = classroomListPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        ClassroomCreatedEvent classroomCreatedEvent = (ClassroomCreatedEvent) obj;
        // A null event is ignored entirely.
        if (classroomCreatedEvent != null) {
            BaseViewModel baseViewModel = this.presenter.viewModel;
            Classroom classroom = classroomCreatedEvent.getClassroom();
            MutableLiveData stateLiveData = baseViewModel.stateLiveData;
            YourClassroomsViewState yourClassroomsViewState = (YourClassroomsViewState) stateLiveData.getValue();
            // Mask 1983 has every bit set except bit 6, so only the seventh field takes the new
            // classroom and the rest keep their values. A null state stays null.
            stateLiveData.setValue(yourClassroomsViewState != null ? YourClassroomsViewState.copy$default(yourClassroomsViewState, false, null, null, null, null, null, classroom, null, null, false, null, 1983) : null);
            ClassroomListPresenter classroomListPresenter = this.presenter;
            Classroom createdClassroom = classroomCreatedEvent.getClassroom();
            // The state update above runs even for a null classroom, but the dialog is shown only
            // for a non-null one.
            if (createdClassroom != null) {
                try {
                    // A dialog still held in pendingDialog is dismissed so the success dialog
                    // replaces it instead of stacking on top.
                    BaseDialog baseDialog = classroomListPresenter.pendingDialog;
                    if (baseDialog != null) {
                        baseDialog.dialog.dismiss();
                    }
                    DialogConfig.Builder builder = new DialogConfig.Builder(null, 0, null, null, 0, null, null, null, 0, null, false, 0, null, null, null, 0, false, false, null, null, null, false, false, 0, null, 0, null, null, 0.0d, 0, false, null, -1);
                    builder.title = classroomListPresenter.view.getActivity().getResources().getString(R.string.create_new_classroom_is_success);
                    builder.messageLineSpacingExtra = 0.0f;
                    builder.messageTopMargin = classroomListPresenter.view.getActivity().getResources().getDimension(R.dimen._12sdp);
                    builder.titleTextAppearance = R.style.RobotoMedium20BlackGray;
                    builder.message = classroomListPresenter.view.getActivity().getResources().getString(R.string.create_new_classroom_is_success_hint);
                    builder.messageTextAppearance = R.style.RobotoRegular16MiddleGray;
                    builder.useCloseIcon = true;
                    builder.viewList = kotlin.collections.CollectionsKt.listOf(new View[]{classroomListPresenter.createPdfHintView(), classroomListPresenter.createCodeField(), classroomListPresenter.createInvitationView()});
                    String string = classroomListPresenter.view.getActivity().getResources().getString(R.string.finish);
                    Intrinsics.checkNotNullExpressionValue(string, "view.getContext().resour…etString(R.string.finish)");
                    builder.buttonBuilder = new ButtonBuilder(string, new CreateClassroomFinishClickListener(classroomListPresenter), ButtonStyle.BLUE, false, 8);
                    DialogConfig build = builder.build();
                    // Held as pendingDialog, so the next event dismisses it before showing a new
                    // one.
                    classroomListPresenter.pendingDialog = new BaseDialog(classroomListPresenter.view.getHostActivity(), build, false);
                    BaseDialog baseDialog2 = classroomListPresenter.pendingDialog;
                    if (baseDialog2 != null) {
                        baseDialog2.dialog.show();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

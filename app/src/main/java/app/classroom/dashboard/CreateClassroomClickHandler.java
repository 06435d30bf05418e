/*
 * Handles the create-classroom button. It first records a CREATE_CLASS analytics event. It then
 * compares the user's class limit with the number of classrooms the view model holds. At or above
 * the limit, it builds a dialog, stores it in the presenter's pendingDialog and shows it.
 * Otherwise it opens CreateClassroomActivity. The dialog's OK button uses
 * DismissDialogClickListener, which reads that same pendingDialog field, so the field must be set
 * before the dialog is shown.
 */
package app.classroom.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.CreateClassroomActivity;
import com.belriria.classroom.core.BaseApplication;
import network.client.AppConfig;
import com.belriria.network.entities.Limitations;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.User;

import analytics.events.TrackingEvent;

import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;

import util.StringFormatter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateClassroomClickHandler extends Lambda<kotlin.Unit> implements Function1<View, Unit> {
    public final ClassroomListPresenter owner;

    public CreateClassroomClickHandler(ClassroomListPresenter presenter) {
        super(1);
        this.owner = presenter;
    }

    @Override
    public Unit invoke(View view) {
        TrackingEvent trackingEvent = TrackingEvent.CREATE_CLASS;
        Intrinsics.checkNotNullParameter(trackingEvent, "event");
        Bundle bundle = new Bundle();
        // The event's label and subtitle go into the bundle as category and action.
        bundle.putString("category", trackingEvent.label);
        bundle.putString("action", trackingEvent.subtitle);
        try {
            FirebaseAnalytics firebaseAnalytics = BaseApplication.firebaseAnalytics;
            // An unset analytics instance throws; the catch below prints it, so the click still
            // goes on to the limit check.
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
            firebaseAnalytics.logEvent(trackingEvent.name(), bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only in mock mode are the event and bundle also passed to StringFormatter.a0.
        if (AppConfig.mockEnabled) {
            StringFormatter.a0(trackingEvent, new StringBuilder(), " event.name: ", "ANALYTICS_EVENT", bundle, "ANALYTICS_EVENT");
        }
        ClassroomListPresenter classroomListPresenter = this.owner;
        User user = classroomListPresenter.viewModel.getUser();
        // Stays false unless a user, its limitations, a class limit and a classroom list are all
        // present.
        boolean limitReached = false;
        if (user != null) {
            Limitations limitations = user.getLimitations();
            if (limitations != null) {
                Number classes = limitations.getClasses();
                if (classes != null) {
                    int classLimit = classes.intValue();
                    List<Classroom> list = classroomListPresenter.viewModel.getClassrooms();
                    // For example, a limit of 3 with 3 classrooms shows the dialog, while 2
                    // classrooms opens the create screen; getClassrooms counts dkt, substitute and
                    // personal classrooms together.
                    limitReached = list != null && list.size() >= classLimit;
                }
            }
        }
        if (limitReached) {
            // Mask -1 sets every bit, so the builder starts with all defaults before the fields
            // below are set.
            DialogConfig.Builder builder = new DialogConfig.Builder(null, 0, null, null, 0, null, null, null, 0, null, false, 0, null, null, null, 0, false, false, null, null, null, false, false, 0, null, 0, null, null, 0.0d, 0, false, null, -1);
            builder.title = StringFormatter.o(this.owner.view, R.string.pro_for_your_students);
            builder.titleTextAppearance = R.style.ProSalesDialogTitleStyle;
            builder.useCloseIcon = true;
            builder.closeIconResId = R.drawable.ic_close_dark_gray;
            builder.message = StringFormatter.o(this.owner.view, R.string.pro_sales_dialog_message);
            builder.messageTextAppearance = R.style.ProSalesDialogMessageStyle;
            ClassroomListPresenter classroomListPresenter2 = this.owner;
            String string = classroomListPresenter2.view.getActivity().getResources().getString(R.string.ok_get_it);
            Intrinsics.checkNotNullExpressionValue(string, "view.getContext().resour\u2026tring(R.string.ok_get_it)");
            DismissDialogClickListener dismissDialogClickListener = new DismissDialogClickListener(classroomListPresenter2);
            ButtonStyle buttonStyle = ButtonStyle.BLUE;
            // The OK button closes the dialog through DismissDialogClickListener.
            builder.buttonBuilder = new ButtonBuilder(string, dismissDialogClickListener, buttonStyle, false, 8);
            builder.dialogWidthMultiplier = 0.866d;
            DialogConfig dialogConfig = builder.build();
            ClassroomListPresenter classroomListPresenter3 = this.owner;
            androidx.appcompat.app.AppCompatActivity activity = classroomListPresenter3.view.getHostActivity();
            // The dialog is kept on the presenter so other listeners can dismiss it later.
            classroomListPresenter3.pendingDialog = new BaseDialog(activity, dialogConfig, false, 4);
            BaseDialog pendingDialog = this.owner.pendingDialog;
            if (pendingDialog != null) {
                pendingDialog.dialog.show();
            }
        } else {
            androidx.appcompat.app.AppCompatActivity activity = this.owner.view.getHostActivity();
            Intent intent = new Intent(activity, CreateClassroomActivity.class);
            User user2 = this.owner.viewModel.getUser();
            // isDktUser is false when no user is set.
            intent.putExtra("isDktUser", user2 != null && user2.isDktMember());
            this.owner.view.getActivity().startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}

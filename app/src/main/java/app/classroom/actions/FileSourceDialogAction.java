/*
 * Builds and shows the "select file source" dialog for the classroom chat each time onDismiss
 * runs. It creates three text options (capture photo, pick image, pick file) and gives each its
 * own click listener. The dialog is stored in the activity's chatRepository field, which is where
 * ChatStopClickListener and ChatStartClickListener find it to close it. Each run puts a new
 * BaseDialog into that field, replacing the earlier one.
 */
package app.classroom.actions;

import android.widget.TextView;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;


import com.belriria.classroom.R;
import com.belriria.classroom.classrooms.ClassroomActivity;

public final class FileSourceDialogAction implements app.listener.OnDismissListener {
    public final ClassroomActivity activity;

    @Override
    public void onDismiss() {
        DialogConfig.Builder builder = new DialogConfig.Builder(null, 0, null, null, 0, null, null, null, 0, null, false, 0, null, null, null, 0, false, false, null, null, null, false, false, 0, null, 0, null, null, 0.0, 0, false, null, -1);
        // The title is read through getActivityContext, while the option labels use the activity's
        // own resources.
        builder.title = ClassroomActivity.getActivityContext(this.activity).getResources().getString(R.string.select_file_source);
        builder.titleTextAppearance = R.style.RobotoMedium20BlackGray;
        builder.useCloseIcon = true;
        ClassroomActivity classroomActivity = this.activity;
        // Each throw-null check stops with a NullPointerException if the activity field is null,
        // before any view for that option is built.
        if (classroomActivity == null) {
            throw null;
        }
        TextView textView = new TextView(classroomActivity);
        textView.setText(classroomActivity.getResources().getString(R.string.capture_photo));
        androidx.core.widget.TextViewCompat.setTextAppearance(textView, R.style.RobotoBold16MiddleGray);
        // Capture photo goes to ClassroomChatDismissListener, pick image to ChatStopClickListener
        // (gallery picker) and pick file to ChatStartClickListener (file picker).
        textView.setOnClickListener(new ClassroomChatDismissListener(classroomActivity));
        ClassroomActivity classroomActivity2 = this.activity;
        if (classroomActivity2 == null) {
            throw null;
        }
        TextView textView2 = new TextView(classroomActivity2);
        textView2.setText(classroomActivity2.getResources().getString(R.string.pick_image));
        androidx.core.widget.TextViewCompat.setTextAppearance(textView2, R.style.RobotoBold16MiddleGray);
        textView2.setOnClickListener(new ChatStopClickListener(classroomActivity2));
        ClassroomActivity classroomActivity3 = this.activity;
        if (classroomActivity3 == null) {
            throw null;
        }
        TextView textView3 = new TextView(classroomActivity3);
        textView3.setText(classroomActivity3.getResources().getString(R.string.pick_file));
        androidx.core.widget.TextViewCompat.setTextAppearance(textView3, R.style.RobotoBold16MiddleGray);
        textView3.setOnClickListener(new ChatStartClickListener(classroomActivity3));
        builder.viewList = kotlin.collections.CollectionsKt.listOf(textView, textView2, textView3);
        DialogConfig build = builder.build();
        ClassroomActivity classroomActivity4 = this.activity;
        // The dialog is stored before show(), so the option listeners read chatRepository when
        // tapped and dismiss this dialog, not an older one.
        classroomActivity4.chatRepository = new BaseDialog(classroomActivity4.getContext(), build, false);
        BaseDialog baseDialog = this.activity.chatRepository;
        if (baseDialog != null) {
            baseDialog.dialog.show();
        }
    }

    public FileSourceDialogAction(ClassroomActivity classroomActivity) {
        this.activity = classroomActivity;
    }
}

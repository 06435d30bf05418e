/*
 * Handles the "pick image" option of the file-source dialog: it closes that dialog and asks the
 * chat page in the classroom pager to open its gallery picker.
 */
package app.classroom.actions;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.dialog.BaseDialog;

import com.valvolor.chat.demo.chat.fragment.view.ChatFragment;
import com.belriria.classroom.classrooms.ClassroomActivity;

public final class ChatStopClickListener implements View.OnClickListener {
    public final ClassroomActivity activity;

    @Override
    public final void onClick(View view) {
        // chatRepository holds the dialog that FileSourceDialogAction built, and it is dismissed
        // before the picker opens.
        BaseDialog baseDialog = this.activity.chatRepository;
        if (baseDialog != null) {
            baseDialog.dialog.dismiss();
        }
        ClassroomActivity classroomActivity = this.activity;
        Fragment fragment = ClassroomActivity.getPagerAdapter(classroomActivity).getFragment(classroomActivity.messagesTabIndex);
        // A missing page or a page of another type leaves fragment null, so the gallery picker is
        // not launched.
        if (!(fragment instanceof ChatFragment)) {
            fragment = null;
        }
        ChatFragment chatFragment = (ChatFragment) fragment;
        if (chatFragment != null) {
            chatFragment.launchGalleryPicker();
        }
    }

    public ChatStopClickListener(ClassroomActivity classroomActivity) {
        this.activity = classroomActivity;
    }
}

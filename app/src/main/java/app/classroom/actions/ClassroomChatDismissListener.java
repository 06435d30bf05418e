/*
 * On click, dismisses the classroom's chat dialog if one is held, then asks the chat fragment on
 * the messages tab to launch the camera.
 */
package app.classroom.actions;

import android.view.View;

import com.valvolor.chat.demo.chat.fragment.view.ChatFragment;
import com.belriria.classroom.classrooms.ClassroomActivity;

import app.ui.dialog.BaseDialog;

public final class ClassroomChatDismissListener implements View.OnClickListener {
    public final ClassroomActivity activity;

    public ClassroomChatDismissListener(final ClassroomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The dialog reference may be null, in which case dismissal is skipped instead of failing.
        final BaseDialog chatRepository = activity.chatRepository;
        if (chatRepository != null) {
            chatRepository.dialog.dismiss();
        }
        ChatFragment chatFragment = null;
        final androidx.fragment.app.Fragment fragment = ClassroomActivity.getPagerAdapter(activity).getFragment(activity.messagesTabIndex);
        // The page at messagesTabIndex may hold another fragment type or none; the camera is
        // launched only for a ChatFragment.
        if (fragment instanceof ChatFragment) {
            chatFragment = (ChatFragment)fragment;
        }
        if (chatFragment != null) {
            chatFragment.launchCamera();
        }
    }
}

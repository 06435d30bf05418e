package app.classroom.invite.student;

import android.view.View;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;

/**
 * Operations the invite-student screen exposes, including installing the adapter that owns each
 * student row's inputs.
 */
public interface InviteStudentView extends ActivityHost {
    void setAdapter(InviteStudentAdapter adapter);

    void setLoading(boolean isLoading);

    void setSubmitEnabled(boolean isEnabled);

    void showInviteForm(String title,
                        boolean backIcon,
                        boolean backButtonEnable,
                        int startIconResource,
                        View.OnClickListener startIconClickListener,
                        int titleGravity);

    void showInviteStatus(ButtonBuilder buttonBuilder);
}

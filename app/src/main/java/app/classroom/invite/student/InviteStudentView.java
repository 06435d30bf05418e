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

    void showInviteForm(String headerDescription,
                        boolean showPendingLearnersMessage,
                        boolean isTeacherInBlimp,
                        int invitedStudentCount,
                        View.OnClickListener actionForSubmitButton,
                        int invitedLearnersMaxCount);

    void showInviteStatus(ButtonBuilder buttonBuilder);
}

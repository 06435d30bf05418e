package app.classroom.invite.student;

import android.content.Context;
import android.view.View;

import app.resources.ids.ViewIds;
import com.belriria.classroom.R;
import com.belriria.classroom.model.inputwitherror.InputStatus;
import com.belriria.classroom.view.custom.input.InputWithError;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the result of an email check for one row and updates that row's email input. The flags
 * are tested in priority order: invalid first, then invited, then not new.
 */
public final class EmailValidationCallback extends Lambda implements Function3<Boolean, Boolean, Boolean, Unit> {
    public final EmailChangeCallback parent;

    public EmailValidationCallback(EmailChangeCallback parentClass) {
        super(3);
        parent = parentClass;
    }

    @Override
    @NotNull
    public final Unit invoke(Boolean newEmail, Boolean isEmailValid, Boolean isItInvited) {
        // The Boolean arguments are unboxed, so null in any flag that gets tested throws
        // NullPointerException. isItInvited is tested only when the email is valid, and newEmail
        // only when it is valid and not invited.
        if (!isEmailValid) {
            View view = parent.owner.itemView;
            InputWithError inputWithError = (InputWithError) view.findViewById(ViewIds.studentEmailInput);
            if (inputWithError != null) {
                InputStatus inputStatus = InputStatus.ERROR;
                View view2 = parent.owner.itemView;
                String string = view2.getContext().getString(R.string.student_email_address_not_valid);
                InputWithError.showStatusWithDefaults$default(inputWithError, inputStatus, string, null, 4);
            }
        } else if (isItInvited) {
            View view3 = parent.owner.itemView;
            InputWithError inputWithError2 = (InputWithError) view3.findViewById(ViewIds.studentEmailInput);
            if (inputWithError2 != null) {
                InputWithError.showStatusWithDefaults$default(inputWithError2, InputStatus.CORRECT, null, null, 4);
            }
            View view4 = parent.owner.itemView;
            InputWithError inputWithError3 = (InputWithError) view4.findViewById(ViewIds.studentEmailInput);
            if (inputWithError3 != null) {
                View view5 = parent.owner.itemView;
                Context context = view5.getContext();
                String string2 = context.getString(R.string.student_already_added);
                inputWithError3.showError(string2, R.color.colorOrange);
            }
        } else {
            View view6 = parent.owner.itemView;
            InputWithError inputWithError4 = (InputWithError) view6.findViewById(ViewIds.studentEmailInput);
            if (inputWithError4 != null) {
                InputWithError.showStatusWithDefaults$default(inputWithError4, InputStatus.CORRECT, null, null, 4);
            }
            // A valid, not-invited email that is not new gets the "already invited" notice.
            // Otherwise the CORRECT status set just above stands alone.
            if (!newEmail) {
                View view7 = parent.owner.itemView;
                InputWithError inputWithError5 = (InputWithError) view7.findViewById(ViewIds.studentEmailInput);
                if (inputWithError5 != null) {
                    InputWithError.showStatusWithDefaults$default(inputWithError5, InputStatus.CORRECT, null, null, 4);
                }
                View view8 = parent.owner.itemView;
                InputWithError inputWithError6 = (InputWithError) view8.findViewById(ViewIds.studentEmailInput);
                if (inputWithError6 != null) {
                    View view9 = parent.owner.itemView;
                    Context context2 = view9.getContext();
                    InputWithError emailInput = (InputWithError) view9.findViewById(ViewIds.studentEmailInput);
                    // The message is formatted with the text currently in the field, not with the
                    // row's stored email.
                    String string3 = context2.getString(R.string.student_already_invited,
                            emailInput != null ? emailInput.getValue() : null);
                    inputWithError6.showError(string3, R.color.colorOrange);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

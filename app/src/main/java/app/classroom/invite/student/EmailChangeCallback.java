/*
 * Forwards a focus change on a student row's email field to the adapter's
 * emailFocusChangeCallback, passing the row position and an EmailValidationCallback tied back to
 * this row so the result is drawn there.
 */
package app.classroom.invite.student;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmailChangeCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final InviteStudentAdapter.StudentViewHolder owner;
    public final int position;

    public EmailChangeCallback(InviteStudentAdapter.StudentViewHolder studentViewHolder, int position) {
        super(1);
        owner = studentViewHolder;
        this.position = position;
    }

    @Override
    public Unit invoke(Boolean hasFocus) {
        owner.getOwnerAdapter().emailFocusChangeCallback.invoke(hasFocus, position, new EmailValidationCallback(this));
        return Unit.INSTANCE;
    }
}

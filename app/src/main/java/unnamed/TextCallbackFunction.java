/*
 * One-argument function that forwards edited text, together with its stored row position, to a
 * callback on an InviteStudentAdapter. Id 0 sends to emailTextChangeCallback and id 1 to
 * nameTextChangeCallback.
 */
package unnamed;

import app.classroom.invite.student.InviteStudentAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextCallbackFunction
extends Lambda<Unit>
implements Function1<String, Unit> {
    // Selects which merged lambda body runs.
    public final int id;
    public final int position;
    public final Object owner;

    @Override
    public final Unit invoke(String string) {
        switch (this.id) {
            case 0: {
                // Only id 0 filters input. A null or empty string is dropped, so clearing an email
                // field sends nothing, while id 1 forwards every value, including empty and null.
                boolean isEmpty = string == null || string.length() == 0;
                if (!isEmpty) {
                    ((InviteStudentAdapter)this.owner).emailTextChangeCallback.invoke(string, this.position);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ((InviteStudentAdapter)this.owner).nameTextChangeCallback.invoke(string, this.position);
                return Unit.INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }

    public TextCallbackFunction(int id, int position, Object owner) {
        super(1);
        this.id = id;
        this.position = position;
        this.owner = owner;
    }
}

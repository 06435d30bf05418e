/*
 * Validates the classroom name as the user edits it. Each call receives the current text, turns
 * the save action on, and then either clears or shows an error on the name input, based on the
 * trimmed text. It returns Unit, so only its side effects matter to the caller.
 */
package app.classroom.settings;

import com.belriria.classroom.R;
import com.belriria.classroom.model.inputwitherror.InputStatus;
import com.belriria.classroom.view.custom.input.InputWithError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClassroomNameValidationLambda extends Lambda implements Function1 {

    public final ClassroomSettingsPresenter presenter;

    public ClassroomNameValidationLambda(ClassroomSettingsPresenter classroomSettingsPresenter) {
        super(1);
        this.presenter = classroomSettingsPresenter;
    }

    @Override
    public Object invoke(Object object) {
        String string = (String) object;
        // Save is enabled on every call, before the check and whatever its result.
        this.presenter.view.setSaveEnabled(true);
        String trimmed;
        if (string != null) {
            trimmed = kotlin.text.StringsKt.trim(string).toString();
        } else {
            trimmed = null;
        }
        boolean bl2 = true;
        if (trimmed == null || kotlin.text.StringsKt.isBlank(trimmed)) {
            bl2 = false;
        }
        // A valid name keeps at least two characters after trimming
        if (bl2 && trimmed.length() >= 2) {
            InputWithError input = this.presenter.view.getClassroomNameInput();
            // When the view has no name input, nothing is cleared or shown.
            if (input != null) {
                input.resetStatus(false);
            }
        } else {
            InputWithError input = this.presenter.view.getClassroomNameInput();
            if (input != null) {
                input.showStatusMessage(InputStatus.ERROR,
                        util.StringFormatter.getString(this.presenter.view, R.string.classroom_name_input_error), null);
            }
        }
        return Unit.INSTANCE;
    }
}

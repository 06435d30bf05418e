/*
 * Runs on each text change of an InputWithError. For password fields it calls toggleEyeIcon with
 * true when the text is non-empty and false when it is null or empty. It then passes the text on
 * to the view's textWatcherCallback if one is set. For example, clearing the field to "" passes
 * false, and typing one character passes true.
 */
package input;

import com.belriria.classroom.view.custom.input.InputWithError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InputTextChangeHandler extends Lambda implements Function1 {
    public final InputWithError inputView;

    public InputTextChangeHandler(InputWithError inputWithError) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.inputView = inputWithError;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        if (this.inputView.isPassword) {
            if (str == null || str.length() == 0) {
                InputWithError.toggleEyeIcon(this.inputView, false);
            } else {
                InputWithError.toggleEyeIcon(this.inputView, true);
            }
        }
        Function1 function1 = this.inputView.textWatcherCallback;
        if (function1 != null) {
            function1.invoke(str);
        }
        return Unit.INSTANCE;
    }
}

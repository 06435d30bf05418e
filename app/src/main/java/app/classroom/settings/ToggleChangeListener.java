/*
 * One-argument Kotlin callback tied to a ClassroomSettingsPresenter; calling it enables the save
 * action on the presenter's view, whatever the argument.
 */
package app.classroom.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Ignores its argument and always turns the save action back on.
 */
public final class ToggleChangeListener extends Lambda implements Function1 {

    public final ClassroomSettingsPresenter presenter;

    public ToggleChangeListener(ClassroomSettingsPresenter classroomSettingsPresenter) {
        // super(1) gives the Lambda base an arity of one, matching Function1.
        super(1);
        this.presenter = classroomSettingsPresenter;
    }

    @Override
    public Object invoke(Object object) {
        this.presenter.view.setSaveEnabled(true);
        return Unit.INSTANCE;
    }
}

package app.classroom.settings;

import t.Unit;
import t.z.b.Function1;
import t.z.c.Lambda;

/**
 * Ignores its argument and always turns the save action back on.
 */
public final class ToggleChangeListener extends Lambda implements Function1 {

    public final ClassroomSettingsPresenter presenter;

    public ToggleChangeListener(ClassroomSettingsPresenter classroomSettingsPresenter) {
        super(1);
        this.presenter = classroomSettingsPresenter;
    }

    @Override
    public Object invoke(Object object) {
        this.presenter.view.setSaveEnabled(true);
        return Unit.INSTANCE;
    }
}

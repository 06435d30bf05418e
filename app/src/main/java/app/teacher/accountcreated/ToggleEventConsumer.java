/*
 * Receives checkbox toggle events that the presenter subscribes to on the main thread, and undoes
 * the password-field reveal that the finish listener makes when no flag is set.
 */
package app.teacher.accountcreated;

import com.belriria.classroom.model.event.CheckBoxWithTextToggleEvent;

import io.reactivex.functions.Consumer;

public final class ToggleEventConsumer<T> implements Consumer {

    public final AccountCreatedPresenter presenter;

    public ToggleEventConsumer(AccountCreatedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object value) {
        // The cast throws ClassCastException if the bus delivers another type.
        CheckBoxWithTextToggleEvent toggleEvent = (CheckBoxWithTextToggleEvent)value;
        // Any toggle hides the password field again; the event's content is ignored.
        this.presenter.view.setPasswordVisible(false);
    }
}

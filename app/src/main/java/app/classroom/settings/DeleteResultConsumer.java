/*
 * Handles the Boolean result of a delete request. A false result shows a short toast with the
 * delete-failed string from the view's resources, and a true result shows nothing.
 */
package app.classroom.settings;

import android.widget.Toast;

import com.belriria.classroom.R;

public final class DeleteResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final ClassroomSettingsPresenter settingsView;

    @Override
    public void accept(Object value) {
        Boolean deleted = (Boolean) value;
        // An IllegalStateException raised while getting the context or showing the toast is
        // printed and swallowed, so the consumer does not throw.
        try {
            if (!deleted) {
                Toast.makeText(
                        settingsView.view.getContext(),
                        settingsView.view.getContext().getResources().getString(R.string.delete_is_not_success),
                        Toast.LENGTH_SHORT
                ).show();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public DeleteResultConsumer(ClassroomSettingsPresenter settingsView) {
        this.settingsView = settingsView;
    }
}

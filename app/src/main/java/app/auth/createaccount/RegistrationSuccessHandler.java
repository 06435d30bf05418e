/*
 * Success callback reached through LoginSuccessHandler. For a non-null User, it posts a
 * ShowRegistrationSuccessRunnable to the host activity's UI thread.
 */
package app.auth.createaccount;

import com.belriria.network.entities.User;

import io.reactivex.functions.Consumer;

public final class RegistrationSuccessHandler<T> implements Consumer {
    public final CreateAccountPresenterImpl presenter;

    @Override
    public void accept(Object result) {
        User user = (User) result;
        if (user != null) {
            try {
                presenter.view.getHostActivity().runOnUiThread(new ShowRegistrationSuccessRunnable(user, this));
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    public RegistrationSuccessHandler(CreateAccountPresenterImpl presenter) {
        this.presenter = presenter;
    }
}

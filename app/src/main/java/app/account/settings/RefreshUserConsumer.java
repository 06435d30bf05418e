/*
 * Final step of account deletion. It ignores whatever value arrives and sends a deleteUser request
 * with the token client on IO, observed on the main thread. Success goes to
 * DeleteAccountSuccessConsumer and failure to DeleteAccountErrorConsumer, and both are given this
 * consumer.
 */
package app.account.settings;

import com.belriria.network.core.ApiClient;

import app.network.api.UserApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class RefreshUserConsumer<T> implements Consumer {
    /**
     * Supplies both handlers with the view model and the result callback.
     */
    public final PushTokenConsumer nextConsumer;

    public RefreshUserConsumer(PushTokenConsumer pushTokenConsumer) {
        this.nextConsumer = pushTokenConsumer;
    }

    @Override
    public void accept(Object obj) {
        UserApi userApi = ApiClient.getClient(this.nextConsumer.viewModel.userController.getClientWithToken())
                .create(UserApi.class);
        userApi.deleteUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteAccountSuccessConsumer(this), new DeleteAccountErrorConsumer(this));
    }
}

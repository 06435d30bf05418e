/*
 * On click, asks the server to remove the profile picture and routes the outcome to a
 * ProfileImageConsumer on the main thread. The request itself runs on the IO scheduler.
 */
package app.account.settings;

import android.view.View;

import com.belriria.network.core.ApiClient;

import app.network.api.UserApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class DeleteAccountClickListener2 implements View.OnClickListener {
    public final ProfileSettingsPresenter presenter;

    public DeleteAccountClickListener2(ProfileSettingsPresenter profileSettingsPresenter) {
        this.presenter = profileSettingsPresenter;
    }

    @Override
    public final void onClick(View view) {
        ProfileSettingsPresenter profileSettingsPresenter = this.presenter;
        ProfileSettingsViewModel viewModel = profileSettingsPresenter.viewModel;
        // The same consumer is handed to both the success and the error handler, so either path
        // can update the shown image.
        ProfileImageConsumer profileImageConsumer = new ProfileImageConsumer(profileSettingsPresenter);
        UserApi userApi = ApiClient.getClient(viewModel.userController.getClientWithToken())
                .create(UserApi.class);
        Disposable disposable = userApi.removeProfilePicture().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserErrorForwarder(profileImageConsumer), new ErrorResultCallback(viewModel, profileImageConsumer));
        // The subscription is kept by the view model through addDisposable.
        viewModel.addDisposable(disposable);
        // Runs right after subscribing, before the server has answered.
        this.presenter.view.setDeleteVisible(true);
    }
}

/*
 * Handles the Finish click. If at least one of the four view checks is true, it logs an analytics
 * event named after the selected role, shows loading and sends the role name and the four booleans
 * as teacher metadata through UserApi. The request runs on the io scheduler, and its result
 * returns on the main thread to UserCreatedConsumer, wrapped by UserConsumer on success and by
 * ErrorConsumer on failure. Otherwise it only sets the password visible.
 */
package app.teacher.accountcreated;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belriria.classroom.core.BaseApplication;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.Role;
import com.belriria.network.entities.TeacherMetaData;
import com.belriria.network.entities.User;
import com.belriria.network.entities.request.TeacherMetaDataRequest;

import analytics.events.TrackingEvent;
import network.client.AppConfig;
import app.data.repository.ApiRepository;
import app.data.repository.UserRepository;
import app.network.api.UserApi;
import android.util.Log;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class ContinueClickListener implements android.view.View.OnClickListener {
    public final AccountCreatedPresenter presenter;

    public ContinueClickListener(AccountCreatedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        AccountCreatedPresenter presenter = this.presenter;
        // Passes when any one of the four checks is true; only all four false reaches the else
        // branch.
        if (presenter.view.isTermsAccepted() || presenter.view.isNameValid() || presenter.view.isEmailValid() || presenter.view.isPasswordValid()) {
            Role selectedRole = this.presenter.selectedRole;

            if (selectedRole != null) {
                String stringName = selectedRole.getName();
                // The analytics event is skipped without a role or name, but the request is still
                // sent.
                if (stringName != null) {
                    TrackingEvent event = TrackingEvent.CREATE_ACCOUNT_FINISH;
                    event.withCategory(stringName);
                    Bundle bundle = new Bundle();
                    bundle.putString("category", event.label);
                    bundle.putString("action", event.subtitle);
                    // An analytics failure is printed and does not stop the request below.
                    try {
                        FirebaseAnalytics analytics = BaseApplication.firebaseAnalytics;
                        analytics.logEvent(event.name(), bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (AppConfig.loggingEnabled) {
                        Log.d("ANALYTICS_EVENT", new StringBuilder().append(event).append(" event.name: ").append(event.name()).toString());
                        Log.d("ANALYTICS_EVENT", bundle.toString());
                    }
                }
            }

            this.presenter.view.setLoading(true);

            AccountCreatedViewModel viewModel = this.presenter.viewModel;
            // A null selection is replaced by a Role with empty strings, so the metadata carries
            // an empty name.
            Role stringRole = (this.presenter.selectedRole != null ? this.presenter.selectedRole : new Role("", ""));
            // The four flags are read again here, so the request reflects the view at send time.
            boolean isTermsAccepted = this.presenter.view.isTermsAccepted();
            boolean isNameValid = this.presenter.view.isNameValid();
            boolean isEmailValid = this.presenter.view.isEmailValid();
            boolean isPasswordValid = this.presenter.view.isPasswordValid();

            UserCreatedConsumer<User> onResultCallback = new UserCreatedConsumer<>(this.presenter);
            UserRepository userController = viewModel.userController;
            UserApi userApi = (UserApi) ApiClient.getClient(userController.getClientWithToken()).create(UserApi.class);
            Disposable send = userApi
                    .updateTeacherMetaData(new TeacherMetaDataRequest(new TeacherMetaData(stringRole.getName(), isTermsAccepted,
                    isNameValid, isEmailValid, isPasswordValid))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UserConsumer<>(onResultCallback), new ErrorConsumer<>(viewModel, onResultCallback));
            // Registered on the view model, not the presenter, so the view model owns the
            // request's subscription.
            viewModel.addDisposable(send);
        } else {
            this.presenter.view.setPasswordVisible(true);
        }
    }
}

/*
 * Submit handler for email and password login. It checks that the email is non-empty and matches
 * Android's email pattern and that the password is non-empty, showing an error on the view for
 * each failure. Only when every check passes does it send a login request through UserApi. The
 * request runs on the IO scheduler and delivers on the main thread: success goes to
 * UserSessionSubscriber and failure to LoginErrorSubscriber, both sharing one LoginSuccessConsumer
 * bound to the presenter. The divider is shown first and hidden again if validation fails.
 */
package app.auth.login;

import android.content.res.Resources;
import android.util.Patterns;
import android.view.View;

import app.data.repository.UserRepository;
import feedback.view.FeedbackView;
import io.reactivex.internal.functions.Functions;
import app.network.api.UserApi;

import com.belriria.classroom.R;
import com.belriria.classroom.model.inputwitherror.InputStatus;
import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.User;
import com.belriria.network.entities.request.authentication.EmailLoginRequest;

import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginPresenter loginFragment;

    @Override
    public final void onClick(View v) {
        this.loginFragment.view.setDividerVisible(true);
        LoginPresenter presenter = this.loginFragment;
        String email = presenter.view.getText();
        FeedbackView view;
        InputStatus status;
        Resources resources;
        int messageRes;
        // Works as a boolean: 1 while every check so far has passed, 0 once any check fails.
        int isValidInputs;
        // The ternary gives 1 for null or empty text, so this branch handles a missing email.
        if ((email != null && email.length() != 0 ? 0 : 1) != 0) {
            view = presenter.view;
            status = InputStatus.ERROR;
            resources = view.getContext().getResources();
            messageRes = R.string.enter_email;
            view.showInputError(status, resources.getString(messageRes), null);
            isValidInputs = 0;
        } else {
            String emailText = presenter.view.getText();
            if (Patterns.EMAIL_ADDRESS.matcher(String.valueOf(emailText)).matches()) {
                isValidInputs = 1;
            } else {
                view = presenter.view;
                status = InputStatus.ERROR;
                resources = view.getContext().getResources();
                messageRes = R.string.email_address_not_valid;
                view.showInputError(status, resources.getString(messageRes), null);
                isValidInputs = 0;
            }
        }
        // The password is checked even after an email failure, so both fields can show errors at
        // once. Example: with a valid email and an empty password, the flag goes from 1 to 0 and
        // no request is sent.
        String password = presenter.view.getInputText();
        if ((password != null && password.length() != 0 ? 0 : 1) != 0) {
            FeedbackView passwordView = presenter.view;
            // The password error uses showInputStatus, while the email checks use showInputError.
            passwordView.showInputStatus(InputStatus.ERROR,
                    passwordView.getContext().getResources().getString(R.string.enter_password));
            isValidInputs = 0;
        }
        LoginPresenter owner = this.loginFragment;
        if (isValidInputs != 0) {
            LoginViewModel viewModel = owner.viewModel;
            // Email and password are read from the view again here rather than reused from the
            // checks above.
            String loginEmail = owner.view.getText();
            String loginPassword = this.loginFragment.view.getInputText();
            LoginPresenter callbackOwner = this.loginFragment;
            LoginSuccessConsumer<User> onResultCallback = new LoginSuccessConsumer<>(callbackOwner);
            Intrinsics.checkParameterIsNotNull(onResultCallback, "onResultCallback");
            UserRepository userController = viewModel.userController;
            Object userApi = ApiClient.getClient(userController.getClientWithToken()).create(UserApi.class);
            Intrinsics.checkExpressionValueIsNotNull(userApi, "ApiClient.getClient(getH\u2026eate(UserApi::class.java)");
            // retryWhen with UserLoadMapper decides whether a failed request is subscribed again.
            // Because doOnError sits above retryWhen, it fires on every failed attempt, including
            // attempts that are later retried. The empty consumer means the final subscriber
            // ignores the value, so all success handling lives in doOnSuccess.
            io.reactivex.disposables.Disposable disposable = ((UserApi) userApi).loginWithEmail(new EmailLoginRequest(loginEmail, loginPassword))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSuccess(new UserSessionSubscriber<>(viewModel, onResultCallback))
                    .doOnError(new LoginErrorSubscriber<>(viewModel, onResultCallback))
                    .retryWhen(UserLoadMapper.INSTANCE).subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING);
            Intrinsics.checkExpressionValueIsNotNull(disposable, "userController.loginUser\u2026             .subscribe()");
            // The Disposable is handed to the view model so the request's subscription is held
            // there rather than in this listener.
            viewModel.addDisposable(disposable);
        } else {
            // Validation failed: the divider shown at the start is hidden again.
            owner.view.setDividerVisible(false);
        }
    }

    public LoginClickListener(LoginPresenter loginFragment) {
        this.loginFragment = loginFragment;
    }
}

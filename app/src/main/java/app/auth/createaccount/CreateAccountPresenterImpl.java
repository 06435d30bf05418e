/*
 * Wires the create-account screen. When observeViewModel runs, it shows the host toolbar, pushes
 * the view model's current name, email and password into the view, attaches the submit button and
 * three text-change callbacks, and turns parts of two text views into tappable links. Each
 * callback object keeps this presenter and reaches the view and view model through its public
 * fields, so both must stay set for as long as those callbacks can fire. render and setupViews do
 * nothing.
 */
package app.auth.createaccount;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.changepassword.view.PasswordContract;
import app.changepassword.view.ChangePasswordView;
import app.base.localization.ActivityHost;
import app.viewstate.BaseViewModel;
import app.viewstate.BaseViewStatePresenter;
import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import app.ui.text.SpanHighlighter;

import com.belriria.classroom.R;
import com.belriria.classroom.model.StringForSpan;
import com.belriria.classroom.splash.AuthenticationParentActivity;

public final class CreateAccountPresenterImpl extends BaseViewStatePresenter<CreateAccountViewState> implements PasswordContract {
    public ChangePasswordView view;
    public CreateAccountViewModel viewModel;

    @Override
    public void render(CreateAccountViewState state) {
    }

    @Override
    public void observeViewModel() {
        AppCompatActivity activity = view.getHostActivity();
        // The host may be any activity. Only an AuthenticationParentActivity has a toolbar to
        // reveal, so any other host skips that step instead of failing a cast.
        AuthenticationParentActivity parentActivity =
                activity instanceof AuthenticationParentActivity ? (AuthenticationParentActivity) activity : null;
        if (parentActivity != null) {
            parentActivity.setToolbarVisibility(View.VISIBLE);
        }
        // A null state, meaning nothing has been posted yet, passes null to the view instead of
        // throwing.
        CreateAccountViewState nameState = viewModel.stateLiveData.getValue();
        view.showToast(nameState != null ? nameState.name : null);
        CreateAccountViewState emailState = viewModel.stateLiveData.getValue();
        view.showError(emailState != null ? emailState.email : null);
        CreateAccountViewState passwordState = viewModel.stateLiveData.getValue();
        view.setOldPassword(passwordState != null ? passwordState.password : null);
        String buttonText = view.getHostActivity().getResources().getString(R.string.create_account_button);
        // When the button is tapped, SubmitClickListener runs the email-uniqueness check and then
        // the registration request.
        view.bindCreateAccountButton(new ButtonBuilder(buttonText, new SubmitClickListener(this), ButtonStyle.BLUE, false, 8));
        // Each change callback rewrites one field of the view model state: NameChangedAction the
        // name, EmailChangedAction the email, PasswordChangedAction the password.
        view.setOnConfirmChanged(new NameChangedAction(this));
        view.setOnPasswordChanged(new EmailChangedAction(this));
        view.setOnNewPasswordChanged(new PasswordChangedAction(this));
        SpanHighlighter.Highlighter contractsHighlighter = SpanHighlighter.highlighter;
        TextView contractsView = view.getNewPasswordView();
        String contractsText = view.getHostActivity().getResources().getString(R.string.contracts_links);
        // Each of the two spans pairs a label string with the action run when it is tapped: the
        // terms page, then the privacy policy.
        StringForSpan[] contractSpans = new StringForSpan[2];
        String termsText = view.getHostActivity().getResources().getString(R.string.terms_and_conditions);
        OpenTermsAction openTermsAction = new OpenTermsAction(this);
        contractSpans[0] = new StringForSpan(termsText, R.color.colorBlue, openTermsAction, null, false);
        String privacyText = view.getHostActivity().getResources().getString(R.string.privacy_policy);
        OpenPrivacyPolicyAction openPrivacyPolicyAction = new OpenPrivacyPolicyAction(this);
        contractSpans[1] = new StringForSpan(privacyText, R.color.colorBlue, openPrivacyPolicyAction, null, false);
        // listOf turns the array into the List the highlighter takes, keeping the array order.
        contractsHighlighter.highlight(contractsView, contractsText, kotlin.collections.CollectionsKt.listOf(contractSpans));
        SpanHighlighter.Highlighter loginHighlighter = SpanHighlighter.highlighter;
        TextView loginView = view.getConfirmView();
        String loginText = view.getHostActivity().getResources().getString(R.string.already_have_account_log_in);
        String logInSpanText = view.getHostActivity().getResources().getString(R.string.log_in);
        NavigateToLoginAction navigateToLoginAction = new NavigateToLoginAction(this);
        loginHighlighter.highlight(loginView, loginText, kotlin.collections.CollectionsKt.listOf(
                new StringForSpan(logInSpanText, R.color.colorBlue, navigateToLoginAction, null, false)));
    }

    @Override
    public void onBindComplete() {
        // Clears the subscriptions held by the view model's userRepository, a SocialAuthManager,
        // once binding finishes.
        viewModel.userRepository.disposables.clearDisposables();
    }

    @Override
    public ActivityHost getView() {
        return view;
    }

    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    /**
     * The typed view and view model are kept here as well as in the base class, because every
     * callback reads presenter.view and presenter.viewModel directly.
     */
    public CreateAccountPresenterImpl(ChangePasswordView view, CreateAccountViewModel viewModel) {
        super(view, viewModel);
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public void setupViews() {
    }
}

/*
 * Drives the login screen. saveState fills the feedback view with the forgot-password action, the
 * login button, input listeners, one action per login provider and two highlighted links, and
 * observeViewModel shows the host's toolbar. showError shows a short toast for
 * VpnReminderException or a dialog for SecurityFailureException, then runs the KRETA provider
 * dispatcher for every error. showSocialLoginError shows a retry dialog whose positive button
 * reruns the chosen provider's login listener. Both dialog paths share the single dialog field:
 * each dismisses and clears any stored dialog before storing and showing its own, and the dialog
 * buttons read that field when clicked.
 */
package app.auth.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.app.AppCompatActivity;

import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import app.dialog.button.LoginProvider;
import app.base.localization.ActivityHost;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogConfig;
import app.ui.text.SpanHighlighter;
import app.viewstate.BaseViewModel;
import app.viewstate.BaseViewStatePresenter;
import app.auth.security.SecurityFailureException;
import app.auth.security.VpnReminderException;
import feedback.view.FeedbackStateContract;
import feedback.view.FeedbackView;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import com.belriria.classroom.R;
import com.belriria.classroom.model.StringForSpan;
import com.belriria.classroom.splash.AuthenticationParentActivity;

public final class LoginPresenter extends BaseViewStatePresenter<LoginViewState> implements FeedbackStateContract {
  /**
   * The one dialog this presenter tracks. showError and showSocialLoginError write it, and
   * LoginDialogDismissListener and the retry dialog's cancel button read it when clicked.
   */
  public BaseDialog dialog;
  public final ActivityResultRegistry activityResultRegistry;
  public FeedbackView view;
  public LoginViewModel viewModel;

  /**
   * Each call returns a new ProviderStateDispatcher bound to the given presenter and provider;
   * showError builds the same object directly for KRETA.
   */
  public static final kotlin.jvm.functions.Function0<kotlin.Unit> createProviderStateDispatcher(LoginPresenter presenter, LoginProvider socialLoginType) {
    return new ProviderStateDispatcher(presenter, socialLoginType);
  }

  /**
   * Each call returns a new SocialLoginHandler bound to the presenter and the given string.
   */
  public static final kotlin.jvm.functions.Function2<app.auth.social.AuthType, com.belriria.network.entities.User, kotlin.Unit> createLoginResultCallback(LoginPresenter presenter, String value) {
    return new SocialLoginHandler(presenter, value);
  }

  @Override
  public void setupViews() {
  }

  /**
   * The view and view model go to the base presenter and are also kept in typed fields, so this
   * class and its listeners can call FeedbackView and LoginViewModel methods. A null argument
   * throws from the checks after the base constructor has run.
   */
  public LoginPresenter(FeedbackView feedbackView, LoginViewModel loginViewModel, ActivityResultRegistry activityResultRegistry) {
    super(feedbackView, loginViewModel);
    Intrinsics.checkParameterIsNotNull(feedbackView, "view");
    Intrinsics.checkParameterIsNotNull(loginViewModel, "viewModel");
    Intrinsics.checkParameterIsNotNull(activityResultRegistry, "activityResultRegistry");
    this.view = feedbackView;
    this.viewModel = loginViewModel;
    this.activityResultRegistry = activityResultRegistry;
  }

  @Override
  public void render(LoginViewState state) {
    // Only the null check runs; no part of the state is drawn.
    Intrinsics.checkParameterIsNotNull((LoginViewState) state, "state");
  }

  @Override
  public void saveState(Bundle bundle) {
    this.view.addActionItem(this.view.getHostActivity().getResources().getString(R.string.forgot_your_password), R.color.colorBlue, new ForgotPasswordClickListener(this), true, true);
    String string = this.view.getHostActivity().getResources().getString(R.string.log_in_button);
    Intrinsics.checkExpressionValueIsNotNull(string, "view.getContext().resour…g(R.string.log_in_button)");
    this.view.addButton(new ButtonBuilder(string, new LoginClickListener(this), ButtonStyle.BLUE, false, 8));
    // Plain text changes are ignored; checking comes from the input and focus listeners set next.
    this.view.setTextChangeListener(IgnoreStringAction.INSTANCE);
    this.view.setInputChangeListener(new NonEmptyStringValidator(this));
    this.view.setFocusChangeListener(new EmailFocusValidator(this));
    // Google, Facebook and KRETA each take a different slot in the view: the primary action, the
    // button action and the secondary action.
    this.view.setPrimaryAction(LoginProvider.GOOGLE, new GoogleLoginClickListener(this));
    this.view.setButtonAction(LoginProvider.FACEBOOK, new FacebookLoginClickListener(this));
    this.view.setSecondaryAction(LoginProvider.KRETA, new GoogleSignInLauncherClickListener(this));
    SpanHighlighter.Highlighter highlighter = SpanHighlighter.highlighter;
    TextView titleView = this.view.getTitleView();
    String string2 = this.view.getHostActivity().getResources().getString(R.string.not_a_member);
    Intrinsics.checkExpressionValueIsNotNull(string2, "view.getContext().resour…ng(R.string.not_a_member)");
    String string3 = this.view.getHostActivity().getResources().getString(R.string.create_free_account_cta);
    Intrinsics.checkExpressionValueIsNotNull(string3, "view.getContext().resour….create_free_account_cta)");
    // The create-account text becomes a blue clickable span inside the not-a-member title. This
    // span and the subtitle span below both use an OpenContactSupportAction.
    highlighter.highlight(titleView, string2, kotlin.collections.CollectionsKt.listOf(new StringForSpan(string3, R.color.colorBlue, new OpenContactSupportAction(this), null, false)));
    TextView subtitleView = this.view.getSubtitleView();
    // The subtitle is optional; when the view has none, the red social-login error link is not
    // added.
    if (subtitleView != null) {
      String string4 = this.view.getHostActivity().getResources().getString(R.string.login_with_social_error);
      Intrinsics.checkExpressionValueIsNotNull(string4, "view.getContext().resour….login_with_social_error)");
      String string5 = this.view.getHostActivity().getResources().getString(R.string.login_with_social_error_clickable_text);
      Intrinsics.checkExpressionValueIsNotNull(string5, "view.getContext().resour…ial_error_clickable_text)");
      highlighter.highlight(subtitleView, string4, kotlin.collections.CollectionsKt.listOf(new StringForSpan(string5, R.color.colorRed, new OpenContactSupportAction(this), null, true)));
    }
  }

  @Override
  public void observeViewModel() {
    AppCompatActivity activity = this.view.getHostActivity();
    // A host of any other type is turned into null, so the toolbar call below is skipped instead
    // of failing a cast.
    if (!(activity instanceof AuthenticationParentActivity)) {
      activity = null;
    }
    AuthenticationParentActivity authenticationParentActivity = (AuthenticationParentActivity) activity;
    if (authenticationParentActivity != null) {
      authenticationParentActivity.setToolbarVisibility(0);
    }
  }

  @Override
  public void onBindComplete() {
  }

  @Override
  public ActivityHost getView() {
    return this.view;
  }

  @Override
  public BaseViewModel getViewModel() {
    return this.viewModel;
  }

  @Override
  public void showError(Throwable th) {
    DialogConfig.Builder builder;
    Intrinsics.checkParameterIsNotNull(th, "error");
    if (th instanceof VpnReminderException) {
      // 0 is Toast.LENGTH_SHORT; the toast shows the exception's own message.
      Toast.makeText(this.view.getHostActivity(), th.getMessage(), 0).show();
    } else if (th instanceof SecurityFailureException) {
      // Dismiss the earlier dialog if there is one, then build a new one.
      BaseDialog baseDialog = this.dialog;
      // The stored dialog is dismissed and cleared, so a dialog built for another error is not shown.
      if (baseDialog != null) {
        baseDialog.dialog.dismiss();
        this.dialog = null;
      }
      // The new dialog is stored, so the listeners can reach it.
      builder = new DialogConfig.Builder();
      builder.title = this.view.getHostActivity().getResources().getString(R.string.illegal_student_join_request_popup_title);
      builder.titleTextAppearance = R.style.RobotoMedium20BlackGray;
      builder.message = this.view.getHostActivity().getResources().getString(R.string.illegal_student_join_request_popup_message);
      builder.messageTextAppearance = R.style.RobotoRegular16MiddleGray;
      builder.useCloseIcon = false;
      String string = this.view.getHostActivity().getResources().getString(R.string.illegal_student_join_request_popup_cta);
      Intrinsics.checkExpressionValueIsNotNull(string, "view.getContext().resour…t_join_request_popup_cta)");
      // The dialog's button is a LoginDialogDismissListener, which closes whatever dialog the
      // field holds when it is clicked.
      builder.buttonBuilder = new ButtonBuilder(string, new LoginDialogDismissListener(this), ButtonStyle.BLUE, false, 8);
      builder.useCloseIcon = true;
      builder.dialogWidthMultiplier = 0.866d;
      DialogConfig build = builder.build();
      AppCompatActivity activity = this.view.getHostActivity();
      BaseDialog baseDialog2 = new BaseDialog(activity, build, false, 4);
      this.dialog = baseDialog2;
      baseDialog2.dialog.show();
    }
    // This runs after either branch and also for errors of any other type, which get no toast or
    // dialog here.
    new ProviderStateDispatcher(this, LoginProvider.KRETA).invoke();
  }

  /**
   * Shows a retry dialog for a failed social login. The provider passed in decides what the
   * try-again button does.
   */
  public final void showSocialLoginError(LoginProvider loginProvider) {
    DialogConfig.Builder builder;
    View.OnClickListener onClickListener;
    Intrinsics.checkParameterIsNotNull(loginProvider, "socialLoginType");
    // Dismiss the earlier dialog if there is one.
    BaseDialog baseDialog = this.dialog;
    // A stored dialog is dismissed and cleared, so a new dialog is built for this provider below.
    if (baseDialog != null) {
      baseDialog.dialog.dismiss();
      this.dialog = null;
    }
    builder = new DialogConfig.Builder();
    builder.title = this.view.getHostActivity().getResources().getString(R.string.network_connection_error_dialog_title);
    builder.titleTextAppearance = R.style.RobotoMedium20BlackGray;
    builder.message = this.view.getHostActivity().getResources().getString(R.string.network_connection_error_dialog_message);
    builder.messageTextAppearance = R.style.RobotoRegular16MiddleGray;
    builder.useCloseIcon = false;
    builder.usePositiveNegativeButtons = true;
    builder.positiveButtonText = this.view.getHostActivity().getResources().getString(R.string.network_connection_error_dialog_try_again);
    builder.positiveButtonTextAppearance = R.style.RobotoMedium14Blue;
    // The listener is chosen by ordinal, not by name: 0 gets the Google listener, 1 the Facebook
    // listener and 2 a button that does nothing, and any other ordinal throws. The order of
    // LoginProvider's constants must keep matching this mapping. Example: a provider with ordinal
    // 1 gets a try-again button that runs FacebookLoginClickListener.
    int ordinal = loginProvider.ordinal();
    if (ordinal == 0) {
      onClickListener = new GoogleLoginClickListener(this);
    } else if (ordinal == 1) {
      onClickListener = new FacebookLoginClickListener(this);
    } else if (ordinal == 2) {
      onClickListener = NoOpClickListener.INSTANCE;
    } else {
      throw new NoWhenBranchMatchedException();
    }
    builder.positiveButtonAction = onClickListener;
    builder.negativeButtonText = this.view.getHostActivity().getResources().getString(R.string.network_connection_error_dialog_cancel);
    builder.negativeButtonTextAppearance = R.style.RobotoMedium14Red;
    // Cancel reads the field when clicked, so it closes the dialog stored just below or any dialog
    // that has replaced it since.
    builder.negativeButtonAction = new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        BaseDialog currentDialog = LoginPresenter.this.dialog;
        if (currentDialog != null) {
          currentDialog.dialog.dismiss();
        }
      }
    };
    builder.dialogWidthMultiplier = 0.777d;
    DialogConfig build = builder.build();
    BaseDialog baseDialog2 = new BaseDialog(this.view.getHostActivity(), build, false, 4);
    this.dialog = baseDialog2;
    baseDialog2.dialog.show();
  }
}

/*
 * Presenter for the reset-password screen. In observeViewModel it adds a blue reset button that
 * validates and submits the email, sets the view's button click to go back, and gives the view a
 * debounced text watcher that ignores input. setupViews and render are empty, so state changes
 * draw nothing here. It holds the view, the view model and the confirmation dialog;
 * ResetPasswordResponseObserver creates that dialog and DialogDismissListener dismisses it.
 */
package resetpassword.presenter;

import com.belriria.classroom.R;

import app.base.localization.ActivityHost;
import app.dialog.button.ButtonBuilder;
import app.dialog.button.ButtonStyle;
import app.ui.dialog.BaseDialog;
import app.ui.text.DebouncedTextWatcher;
import app.viewstate.BaseViewModel;
import app.viewstate.BaseViewStatePresenter;
import resetpassword.view.ResetPasswordStateContract;
import resetpassword.view.ResetPasswordView;

public final class ResetPasswordPresenter extends BaseViewStatePresenter<ResetPasswordViewState> implements ResetPasswordStateContract {
   /**
    * Null until a successful reset response builds and stores the dialog.
    */
   public BaseDialog dialog;
   public ResetPasswordView view;
   public ResetPasswordViewModel viewModel;

   @Override
   public void setupViews() {
   }

   @Override
   public void render(ResetPasswordViewState state) {
   }

   @Override
   public void observeViewModel() {
      ResetPasswordView view = this.view;
      String buttonText = view.getHostActivity().getResources().getString(R.string.reset_password);
      // The final false and 8 are passed to ButtonBuilder as given.
      view.addButton(new ButtonBuilder(buttonText, new ResetPasswordClickListener(this), ButtonStyle.BLUE, false, 8));
      this.view.setButtonClickListener(new ResetPasswordBackListener(this));
      this.view.showMessage(new DebouncedTextWatcher(NoOpStringHandler.INSTANCE));
   }

   @Override
   public ActivityHost getView() {
      return this.view;
   }

   @Override
   public BaseViewModel getViewModel() {
      return this.viewModel;
   }

   public ResetPasswordPresenter(ResetPasswordView view, ResetPasswordViewModel viewModel) {
      // The base class gets the same view and view model, while these fields keep the concrete
      // types the listeners use.
      super(view, viewModel);
      this.view = view;
      this.viewModel = viewModel;
   }
}

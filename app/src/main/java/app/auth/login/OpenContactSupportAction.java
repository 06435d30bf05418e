/*
 * Opens the contact-support form inside the app's WebViewActivity. It reads the localized toolbar
 * title and puts the form address and that title into the Intent extras "webViewUrl" and
 * "webViewToolbarTitle". It then starts the activity from the view's context.
 */
package app.auth.login;

import android.content.Intent;

import com.belriria.classroom.R;
import com.belriria.classroom.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenContactSupportAction extends Lambda implements Function0 {
    public final LoginPresenter presenter;

    @Override
    public Object invoke() {
        LoginPresenter presenter = this.presenter;
        String toolbarTitle = presenter.view.getContext().getResources()
                .getString(R.string.contact_support_to_get_access_toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbarTitle, "view.getContext().resour\u2026rt_to_get_access_toolbar)");
        Intent intent = new Intent(presenter.view.getContext(), WebViewActivity.class);
        // The form address is fixed in code, so pointing to another form means changing this
        // string.
        intent.putExtra("webViewUrl", "https://docs.google.com/forms/d/e/FORM_ID/viewform");
        intent.putExtra("webViewToolbarTitle", toolbarTitle);
        presenter.view.getContext().startActivity(intent);
        return Unit.INSTANCE;
    }

    public OpenContactSupportAction(LoginPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}

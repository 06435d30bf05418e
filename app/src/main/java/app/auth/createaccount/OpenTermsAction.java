/*
 * Tap action for the terms link. It starts WebViewActivity with the terms page address under
 * webViewUrl and the localized terms title under webViewToolbarTitle.
 */
package app.auth.createaccount;

import android.content.Intent;

import com.belriria.classroom.R;
import com.belriria.classroom.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenTermsAction extends Lambda implements Function0 {
    public final CreateAccountPresenterImpl presenter;

    @Override
    public Object invoke() {
        // Each tap builds a fresh explicit intent. The title uses the same string resource as the
        // link label, so the two always match.
        Intent contractIntent = new Intent(presenter.view.getHostActivity(), WebViewActivity.class);
        contractIntent.putExtra("webViewUrl", "https://portal.example/terms-and-conditions");
        contractIntent.putExtra("webViewToolbarTitle",
                presenter.view.getHostActivity().getResources().getString(R.string.terms_and_conditions));
        presenter.view.getHostActivity().startActivity(contractIntent);
        return Unit.INSTANCE;
    }

    public OpenTermsAction(CreateAccountPresenterImpl presenter) {
        super(0);
        this.presenter = presenter;
    }
}

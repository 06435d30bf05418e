/*
 * Opens an in-app web page for requesting access, with a toolbar titled by a localized string.
 * Each click resolves the title from the host activity's resources and starts WebViewActivity with
 * the page address and the title as Intent extras.
 */
package app.onboarding.landing;

import android.content.Intent;
import android.view.View;

import com.belriria.classroom.R;
import com.belriria.classroom.webview.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ContactSupportClickListener implements View.OnClickListener {
    public final LandingPresenter owner;

    @Override
    public final void onClick(View view) {
        LandingPresenter landingPresenter = owner;
        // The string is resolved on every click through the host activity, so the title follows
        // that activity's current configuration.
        String string = landingPresenter.view.getHostActivity().getResources()
            .getString(R.string.contact_support_to_get_access_toolbar);
        Intrinsics.checkNotNullExpressionValue(string,
            "view.getContext().resour\u2026rt_to_get_access_toolbar)");
        Intent intent = new Intent(landingPresenter.view.getHostActivity(), WebViewActivity.class);
        intent.putExtra("webViewUrl",
            "https://docs.google.com/forms/d/e/FORM_ID_PLACEHOLDER/viewform");
        intent.putExtra("webViewToolbarTitle", string);
        landingPresenter.view.getHostActivity().startActivity(intent);
    }

    public ContactSupportClickListener(LandingPresenter owner) {
        this.owner = owner;
    }
}

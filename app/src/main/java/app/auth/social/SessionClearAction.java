/*
 * Signs the user out of Facebook, signs out of and revokes access for the Google client when one
 * exists, and then calls deleteAll on tokenDao. The Google client field is read twice, so each
 * Google step is skipped only if the field is null at that moment.
 */
package app.auth.social;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

public final class SessionClearAction extends Lambda<Unit> implements Function0<Unit> {
    public final SocialAuthManager this$0;

    public SessionClearAction(SocialAuthManager socialAuthManager) {
        super(0);
        this.this$0 = socialAuthManager;
    }

    public final Unit invoke() {
        LoginManager.getInstance().logOut();
        GoogleSignInClient googleSignInClient = this.this$0.googleSignInClient;
        if (googleSignInClient != null) {
            googleSignInClient.signOut();
        }
        googleSignInClient = this.this$0.googleSignInClient;
        if (googleSignInClient != null) {
            googleSignInClient.revokeAccess();
        }
        this.this$0.tokenDao.deleteAll();
        return Unit.INSTANCE;
    }
}

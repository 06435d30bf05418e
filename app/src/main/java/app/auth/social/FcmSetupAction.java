/*
 * Logs the user out of Facebook and, when a Google client exists, out of Google, then reads the
 * stored device rows on io threads. FcmTokenSubscriber handles the rows and ErrorLogConsumer
 * prints any read failure. invoke returns Unit without waiting for the read to finish.
 */
package app.auth.social;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import io.reactivex.schedulers.Schedulers;

public final class FcmSetupAction extends Lambda<Unit> implements Function0<Unit> {
    public final SocialAuthManager this$0;

    public FcmSetupAction(SocialAuthManager socialAuthManager) {
        super(0);
        this.this$0 = socialAuthManager;
    }

    public final Unit invoke() {
        LoginManager.getInstance().logOut();
        GoogleSignInClient googleSignInClient = this.this$0.googleSignInClient;
        if (googleSignInClient != null) {
            googleSignInClient.signOut();
        }
        this.this$0.deviceDao.get().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new FcmTokenSubscriber(this), ErrorLogConsumer.INSTANCE);
        return Unit.INSTANCE;
    }
}

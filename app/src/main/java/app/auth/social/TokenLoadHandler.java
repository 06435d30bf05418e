/*
 * Once the token list arrives, fetches the user from the repository on io and observes the result
 * on the main thread. RegisterSuccessHandler passes a fetched user to $onEmpty, and
 * TokenResetErrorHandler passes null, so both outcomes end in a call to $onEmpty.
 */
package app.auth.social;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;

public final class TokenLoadHandler<T> implements Consumer<List> {
    public final SocialAuthManager this$0;
    public final Function1 $onEmpty;

    public TokenLoadHandler(SocialAuthManager socialAuthManager, Function1 onEmpty) {
        this.this$0 = socialAuthManager;
        this.$onEmpty = onEmpty;
    }

    public final void accept(List list) {
        this.this$0.userController.getUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RegisterSuccessHandler(this), new TokenResetErrorHandler(this));
    }
}

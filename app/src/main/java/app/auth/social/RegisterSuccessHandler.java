/*
 * Success consumer for TokenLoadHandler's user fetch. It calls the manager's fetchUsageStatistics
 * and then fetchUserProfile(null), and afterwards passes the fetched user to $onEmpty.
 */
package app.auth.social;

import com.belriria.network.entities.User;

import io.reactivex.functions.Consumer;

public final class RegisterSuccessHandler<T> implements Consumer<User> {
    public final TokenLoadHandler this$0;

    public RegisterSuccessHandler(TokenLoadHandler tokenLoadHandler) {
        this.this$0 = tokenLoadHandler;
    }

    public final void accept(User user) {
        this.this$0.this$0.fetchUsageStatistics();
        this.this$0.this$0.fetchUserProfile(null);
        this.this$0.$onEmpty.invoke(user);
    }
}

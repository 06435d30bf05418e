/*
 * Adapts a one-argument Kotlin function: whatever Boolean it is invoked with, it forwards the user
 * captured at construction to the subscriber's onResultCallback.
 */
package app.auth.login;

import com.belriria.network.entities.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after a save. It always hands the user captured at construction to onSuccess.
 */
public final class SaveUserHandler extends Lambda implements Function1 {
  public final UserSessionSubscriber presenter;
  public final User user;

  public SaveUserHandler(UserSessionSubscriber userSessionSubscriber, User user2) {
    super(1);
    this.presenter = userSessionSubscriber;
    this.user = user2;
  }

  @Override
  public Object invoke(Object obj) {
    ((Boolean) obj).booleanValue();
    // The Boolean above is only unboxed and its value dropped, so a null argument has already
    // thrown NullPointerException; any exception from accept comes out wrapped in
    // RuntimeException.
    try {
      this.presenter.onResultCallback.accept(this.user);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    return Unit.INSTANCE;
  }
}

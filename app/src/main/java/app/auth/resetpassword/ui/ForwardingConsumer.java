/*
 * Rx success callback for the password reset. The returned User is ignored, and the result
 * consumer always receives true.
 */
package app.auth.resetpassword.ui;

import com.belriria.network.entities.User;

import io.reactivex.functions.Consumer;

public final class ForwardingConsumer<T> implements Consumer<User> {
  public final Consumer<Boolean> consumer;

  public ForwardingConsumer(Consumer<Boolean> consumer2) {
    this.consumer = consumer2;
  }

  @Override
  public void accept(User user) throws Exception {
    this.consumer.accept(Boolean.TRUE);
  }
}

package resetpassword.presenter;

/**
 * Maps any successful response, whatever its content, to TRUE for the shared callback.
 */
public final class ResetPasswordSuccessObserver<T> implements g0.c.s.b {
  public final g0.c.s.b callback;

  public ResetPasswordSuccessObserver(g0.c.s.b callback) {
    this.callback = callback;
  }

  @Override
  public void g(Object response) {
    this.callback.g(Boolean.TRUE);
  }
}

package app.auth.login;

import android.view.View;

/**
 * Stateless click listener. A single shared INSTANCE serves every caller.
 */
public final class NoOpClickListener implements View.OnClickListener {
  public static final NoOpClickListener INSTANCE = new NoOpClickListener();

  @Override
  public final void onClick(View view) {
  }
}

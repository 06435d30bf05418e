package app.auth.login;

import android.view.View;

/**
 * Stateless click listener. A single shared INSTANCE serves every caller.
 */
public final class NoOpClickListener implements View.OnClickListener {
  public static final NoOpClickListener INSTANCE = new NoOpClickListener();
  // The name the landing screen's network dialog uses.
  public static final NoOpClickListener FIRST = INSTANCE;

  @Override
  public final void onClick(View view) {
  }
}

/*
 * A single shared Kotlin Function1 that accepts any String and returns Unit without acting on it.
 * The reset screen's debounced text watcher is built with it.
 */
package resetpassword.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Text change callback that ignores the entered text. */
public final class NoOpStringHandler extends kotlin.jvm.internal.Lambda<Unit> implements Function1<String, Unit> {
   public static final NoOpStringHandler INSTANCE = new NoOpStringHandler();

   public NoOpStringHandler() {
      // Arity 1 tells Kotlin's Lambda base class that this function takes one argument.
      super(1);
   }

   @Override
   public Unit invoke(String text) {
      return Unit.INSTANCE;
   }
}

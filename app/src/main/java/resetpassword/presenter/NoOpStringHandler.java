package resetpassword.presenter;

import t.s;
import t.z.b.l;

/** Text change callback that ignores the entered text. */
public final class NoOpStringHandler extends t.z.c.j implements l {
   /**
    * It holds no state, so one shared instance serves every caller.
    */
   public static final NoOpStringHandler INSTANCE = new NoOpStringHandler();

   public NoOpStringHandler() {
      super(1);
   }

   @Override
   public Object u(Object text) {
      return s.a;
   }
}

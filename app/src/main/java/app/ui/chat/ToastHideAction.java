/*
 * End-of-fade action that hides the parent's toast and then notifies the toast's callback.
 */
package app.ui.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToastHideAction extends Lambda implements Function0 {

  public final ToastFadeAnimation parent;

  public ToastHideAction(ToastFadeAnimation toastFadeAnimation) {
    super(0);
    this.parent = toastFadeAnimation;
  }

  @Override
  public Object invoke() {
    // The value 8 is View.GONE, so the toast also stops taking up layout space.
    this.parent.toast.setVisibility(8);
    Function1 function1 = this.parent.toast.getCallback();
    if (function1 != null) {
      // It reports false to the callback, and does nothing when no callback is set.
      function1.invoke(Boolean.FALSE);
    }
    return Unit.INSTANCE;
  }
}

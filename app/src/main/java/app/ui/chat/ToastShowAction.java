/*
 * Shows the toast and reports true to its optional callback, mirroring ToastHideAction, which
 * hides it and reports false.
 */
package app.ui.chat;

import com.valvolor.chat.view.custom.MessageToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToastShowAction extends Lambda implements Function0 {

  public final MessageToast toast;

  public ToastShowAction(MessageToast messageToast) {
    super(0);
    this.toast = messageToast;
  }

  @Override
  public Object invoke() {
    // 0 is View.VISIBLE; callback, if set, gets true after the toast is shown.
    this.toast.setVisibility(0);
    // Read at call time, so a callback set after construction still fires; null skips
    // notification.
    Function1 function1 = this.toast.getCallback();
    if (function1 != null) {
      function1.invoke(Boolean.TRUE);
    }
    return Unit.INSTANCE;
  }
}

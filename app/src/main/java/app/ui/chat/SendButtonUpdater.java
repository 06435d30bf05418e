/*
 * Text-change callback that enables the input view's send button only when the text has content
 * and sending is allowed.
 */
package app.ui.chat;

import android.widget.ImageView;

import app.chat.constants.ViewIds;

import com.valvolor.chat.view.custom.MessageInputView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendButtonUpdater extends Lambda implements Function1 {

  public final MessageInputView inputView;

  public SendButtonUpdater(MessageInputView messageInputView) {
    super(1);
    this.inputView = messageInputView;
  }

  @Override
  public Object invoke(Object obj) {
    String str = (String) obj;
    ImageView imageView = (ImageView) this.inputView.getViewById(ViewIds.sendButton);
    Intrinsics.checkNotNullExpressionValue(imageView, "sendButton");
    boolean isBlank = false;
    // Null, empty or whitespace-only text counts as blank; for example, "   " disables the button.
    if (str == null || kotlin.text.StringsKt.isBlank(str)) {
      isBlank = true;
    }
    // Both conditions must hold, so the button stays disabled while getSendingEnabled is false
    // even if text has been typed.
    imageView.setEnabled(!isBlank && this.inputView.getSendingEnabled());
    return Unit.INSTANCE;
  }
}

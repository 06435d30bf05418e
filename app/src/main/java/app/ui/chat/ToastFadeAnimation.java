/*
 * Starts an alpha animation on a MessageToast. ToastHideAction runs when it ends, and
 * NoOpFunction0Fourth.FIRST runs when it starts. Both callbacks are handed to
 * CallbackAnimatorListener.
 */
package app.ui.chat;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.ui.fade.CallbackAnimatorListener;

import com.valvolor.chat.view.custom.MessageToast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.NoOpFunction0Fourth;

public final class ToastFadeAnimation extends Lambda implements Function0 {

  public final MessageToast toast;

  public ToastFadeAnimation(MessageToast messageToast) {
    super(0);
    this.toast = messageToast;
  }

  @Override
  public Object invoke() {
    MessageToast targetView = this.toast;
    ToastHideAction onEnd = new ToastHideAction(this);
    NoOpFunction0Fourth onStart = NoOpFunction0Fourth.FIRST;
    // Fade the toast out after a short delay, then hide it
    ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, View.ALPHA, new float[]{1.0F, 0.0F});
    // The fade itself takes 300 ms and changes linearly, so alpha reaches 0.5 after 150 ms.
    animator.setDuration(300L);
    animator.setInterpolator(new LinearInterpolator());
    animator.addListener(new CallbackAnimatorListener(onStart, onEnd));
    // The toast stays fully opaque for 2000 ms, so it becomes invisible 2300 ms after start.
    animator.setStartDelay(2000L);
    animator.start();
    return Unit.INSTANCE;
  }
}

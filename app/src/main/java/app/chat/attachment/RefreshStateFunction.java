/*
 * Callback that calls updateJumpButton(false, false) on the presenter's view whatever Boolean it
 * gets; a non-Boolean argument throws ClassCastException and null throws NullPointerException on
 * unboxing.
 */
package app.chat.attachment;

public final class RefreshStateFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public RefreshStateFunction(ChatPresenter chatPresenter) {
        super(1);
        this.fragment = chatPresenter;
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        this.fragment.view.updateJumpButton(false, false);
        return kotlin.Unit.INSTANCE;
    }

    public final ChatPresenter fragment;
}

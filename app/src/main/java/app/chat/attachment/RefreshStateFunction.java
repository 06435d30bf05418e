package app.chat.attachment;

public final class RefreshStateFunction extends t.z.c.j implements t.z.b.l {
    public RefreshStateFunction(ChatPresenter chatPresenter) {
        super(1);
        this.fragment = chatPresenter;
    }

    @Override
    public Object u(Object obj) {
        ((Boolean) obj).booleanValue();
        this.fragment.view.updateJumpButton(false, false);
        return t.s.a;
    }

    public final ChatPresenter fragment;
}

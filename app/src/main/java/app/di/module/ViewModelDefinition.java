package app.di.module;

import app.chat.attachment.ChatPresenter;
import app.chat.attachment.ChatViewModel;
import app.chat.permission.contract.ChatScreenView;

import e.c.b.a.GeneratedOutlineSupport;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Definition for the ChatAttachmentView entry in AppModule under factoryKind; it returns a
 * ChatPresenter.
 */
public final class ViewModelDefinition extends Lambda implements Function2 {

  public static final ViewModelDefinition INSTANCE = new ViewModelDefinition();

  public ViewModelDefinition() {
    super(2);
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    l0.b.b.p.a scope = (l0.b.b.p.a) obj;
    // Both casts throw ClassCastException unless the returned values are a ChatScreenView and a
    // ChatViewModel.
    return new ChatPresenter((ChatScreenView) GeneratedOutlineSupport.h0(scope, "$receiver", (l0.b.b.m.a) obj2,
        "<name for destructuring parameter 0>"),
        (ChatViewModel) scope.a(Reflection.a(ChatViewModel.class), null, null));
  }
}

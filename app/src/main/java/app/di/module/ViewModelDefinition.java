/*
 * Koin factory lambda that builds a ChatPresenter from two inputs: a view passed in by the caller
 * and a ChatViewModel resolved from the scope. Because of this, resolving the type requires
 * definition parameters.
 */
package app.di.module;

import app.chat.attachment.ChatPresenter;
import app.chat.attachment.ChatViewModel;
import app.chat.permission.contract.ChatScreenView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelDefinition extends Lambda implements Function2 {

  public static final ViewModelDefinition INSTANCE = new ViewModelDefinition();

  public ViewModelDefinition() {
    super(2);
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) obj;
    org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) obj2;
    Intrinsics.checkNotNullParameter(scope, "$receiver");
    Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
    // component1 takes the first definition parameter, which must be a ChatScreenView, and the
    // ChatViewModel comes from its factory, so each presenter gets a new one.
    return new ChatPresenter((ChatScreenView) parameters.component1(),
        (ChatViewModel) scope.get(Reflection.getOrCreateKotlinClass(ChatViewModel.class), null, null));
  }
}

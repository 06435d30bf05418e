/*
 * Resolves the assignment list presenter from the Koin container reached through the given Android
 * component, passing its qualifier and parameter provider to the lookup.
 */
package app.assignment.list2;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Produces the fragment's presenter when the lazy value is first read. The lookup key is the
 * AssignmentsPresenter class.
 */
public final class AssignmentsFragmentPresenterFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final ComponentCallbacks callbacks;
   /**
    * The fragment passes a provider that wraps the fragment itself as the definition parameter.
    */
   public final kotlin.jvm.functions.Function0 provider;
   /**
    * A null qualifier, as the fragment passes, selects the unqualified definition.
    */
   public final org.koin.core.qualifier.Qualifier qualifier;

   @Override
   public final Object invoke() {
      // Resolves again on every call; the fragment's lazy wrapper makes this run once.
      return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(AssignmentsPresenter.class), this.qualifier, this.provider);
   }

   public AssignmentsFragmentPresenterFactory(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 provider) {
      super(0);
      this.callbacks = callbacks;
      this.qualifier = qualifier;
      this.provider = provider;
   }
}

package app.assignment.list2;

import android.content.ComponentCallbacks;

import t.z.c.j;
import t.z.c.t_2;

/**
 * Produces the fragment's presenter when the lazy value is first read. The lookup key is the
 * AssignmentsPresenter class.
 */
public final class AssignmentsFragmentPresenterFactory extends j implements t.z.b.a {
   public final ComponentCallbacks callbacks;
   public final t.z.b.a provider;
   public final l0.b.b.n.a qualifier;

   @Override
   public final Object o() {
      return t.a.a.a.u0.m.l1.a.S(this.callbacks).a.c().a(t_2.a(AssignmentsPresenter.class), this.qualifier, this.provider);
   }

   public AssignmentsFragmentPresenterFactory(ComponentCallbacks callbacks, l0.b.b.n.a qualifier, t.z.b.a provider) {
      super(0);
      this.callbacks = callbacks;
      this.qualifier = null;
      this.provider = provider;
   }
}

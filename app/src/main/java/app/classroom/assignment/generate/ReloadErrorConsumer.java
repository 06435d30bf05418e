/*
 * Handles a reload error by passing FALSE to the stored callback, then publishing the throwable
 * through the view model's errorLiveData for its observers.
 */
package app.classroom.assignment.generate;

import io.reactivex.functions.Consumer;

public final class ReloadErrorConsumer<T> implements Consumer<Throwable> {
  public final ModifyAssignmentViewModel $this_getReLoadConsumer;
  /**
   * Raw Consumer, so Boolean.FALSE is passed to it unchecked.
   */
  public final Consumer $callback;

  public ReloadErrorConsumer(ModifyAssignmentViewModel modifyAssignmentViewModel, Consumer consumer) {
    super();
    this.$this_getReLoadConsumer = modifyAssignmentViewModel;
    this.$callback = consumer;
  }

  @Override
  public final void accept(Throwable it) throws Exception {
    // The callback runs first. If it throws, errorLiveData never gets the throwable.
    this.$callback.accept(Boolean.FALSE);
    this.$this_getReLoadConsumer.errorLiveData.setValue(it);
  }
}

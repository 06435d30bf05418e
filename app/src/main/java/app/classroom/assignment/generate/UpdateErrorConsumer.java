/*
 * Reports an update failure by passing false to the supplied callback and then publishing the
 * throwable through the view model's errorLiveData.
 */
package app.classroom.assignment.generate;

import io.reactivex.functions.Consumer;

public final class UpdateErrorConsumer<T> implements Consumer<Throwable> {
  public final ModifyAssignmentViewModel $this_getUpdateConsumer;
  public final Consumer $callback;

  public UpdateErrorConsumer(ModifyAssignmentViewModel modifyAssignmentViewModel, Consumer consumer) {
    super();
    this.$this_getUpdateConsumer = modifyAssignmentViewModel;
    this.$callback = consumer;
  }

  @Override
  public final void accept(Throwable it) throws Exception {
    // The callback runs first, so if it throws, errorLiveData is not updated.
    this.$callback.accept(Boolean.FALSE);
    this.$this_getUpdateConsumer.errorLiveData.setValue(it);
  }
}

/*
 * Reports a load failure by passing false to the supplied callback and then publishing the
 * throwable through the view model's errorLiveData.
 */
package app.classroom.assignment.generate;

import io.reactivex.functions.Consumer;

public final class LoadErrorConsumer<T> implements Consumer<Throwable> {
  public final ModifyAssignmentViewModel $this_getL10nConsumer;
  public final Consumer $callback;

  public LoadErrorConsumer(ModifyAssignmentViewModel modifyAssignmentViewModel, Consumer consumer) {
    super();
    this.$this_getL10nConsumer = modifyAssignmentViewModel;
    this.$callback = consumer;
  }

  @Override
  public final void accept(Throwable it) throws Exception {
    // The callback runs first, so if it throws, errorLiveData is not updated.
    this.$callback.accept(Boolean.FALSE);
    this.$this_getL10nConsumer.errorLiveData.setValue(it);
  }
}

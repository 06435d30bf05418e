/*
 * Signals a successful save by passing true to the supplied callback. The received lesson list is
 * ignored, so the callback learns only that the call succeeded.
 */
package app.classroom.assignment.generate;

import com.belriria.network.entities.Lesson;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class SaveSuccessConsumer<T> implements Consumer<List<? extends Lesson>> {
  public final Consumer $callback;

  public SaveSuccessConsumer(Consumer consumer) {
    super();
    this.$callback = consumer;
  }

  @Override
  public final void accept(List<? extends Lesson> it) throws Exception {
    this.$callback.accept(Boolean.TRUE);
  }
}

/*
 * Kotlin function object that applies a picked Date to the presenter as an ISO-formatted deadline,
 * then refreshes whether the main button is enabled.
 */
package app.classroom.assignment.generate;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;

import java.util.Date;

import app.ui.text2.DateFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectTimeFunction extends Lambda<Unit> implements Function1<Date, Unit> {
  public final ModifyAssignmentPresenterImpl $this_selectTime;

  public SelectTimeFunction(ModifyAssignmentPresenterImpl $receiver) {
    // The 1 passed to Lambda is its arity, matching the single Date parameter.
    super(1);
    this.$this_selectTime = $receiver;
  }

  @Override
  public final Unit invoke(Date selectedTime) {
    // The chosen time becomes the deadline, also when none was set; isForced becomes true and
    // assign enabling is re-evaluated.
    this.$this_selectTime.deadline = DateFormatter.formatter.formatIsoDate(selectedTime);
    this.$this_selectTime.isForced = true;
    // Runs after deadline and isForced are written, so isAssignEnabled sees the new values.
    this.$this_selectTime.resultsByScreenView.setMainButtonEnabled(this.$this_selectTime.isAssignEnabled());
    return Unit.INSTANCE;
  }
}

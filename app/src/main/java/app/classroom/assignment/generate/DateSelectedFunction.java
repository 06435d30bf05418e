/*
 * Date-picker callback for the assignment editor: it formats the chosen date as an ISO date
 * string, stores it as the presenter's deadline, and refreshes the main button's enabled state
 * from isAssignEnabled.
 */
package app.classroom.assignment.generate;

import com.belriria.classroom.classrooms.dashboard.assignments.modify.logic.ModifyAssignmentPresenterImpl;

import app.ui.text2.DateFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Date;

public final class DateSelectedFunction extends Lambda<Unit> implements Function1<Date, Unit> {

    public final ModifyAssignmentPresenterImpl presenter;

    public DateSelectedFunction(ModifyAssignmentPresenterImpl modifyAssignmentPresenter) {
        // Arity 1 for the Kotlin Lambda base, matching the one Date argument.
        super(1);
        this.presenter = modifyAssignmentPresenter;
    }

    @Override
    public final Unit invoke(Date obj) {
        Date it = (Date) obj;
        String formattedDeadline = null;
        // A null date throws here, before the presenter is changed.
        Intrinsics.checkNotNullParameter(it, "selectedDate");
        // The picked date becomes the deadline, also for an assignment that had none.
        formattedDeadline = DateFormatter.formatter.formatIsoDate(it);
        this.presenter.deadline = formattedDeadline;

        // isForced is set and the assign button recomputed.
        this.presenter.isForced = true;
        // Runs after deadline and isForced are written, so isAssignEnabled sees both new values.
        this.presenter.resultsByScreenView.setMainButtonEnabled(this.presenter.isAssignEnabled());
        return Unit.INSTANCE;
    }
}

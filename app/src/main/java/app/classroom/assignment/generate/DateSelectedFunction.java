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
        super(1);
        this.presenter = modifyAssignmentPresenter;
    }

    @Override
    public final Unit invoke(Date obj) {
        Date it = (Date) obj;
        String formattedDeadline = null;
        Intrinsics.checkNotNullParameter(it, "selectedDate");
        // A date only replaces an existing deadline. While deadline is null the pick is dropped,
        // and SaveAssignmentClickListener sends nothing.
        if (this.presenter.deadline != null) {
            formattedDeadline = DateFormatter.formatter.formatIsoDate(it);
            this.presenter.deadline = formattedDeadline;
        }

        // isForced is set and the assign button recomputed whether or not the date was stored.
        this.presenter.isForced = true;
        this.presenter.resultsByScreenView.setMainButtonEnabled(this.presenter.isAssignEnabled());
        return Unit.INSTANCE;
    }
}

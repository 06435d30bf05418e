/*
 * Decides the state of one student row once the server has answered whether its email is
 * available. It combines three checks: the format against Patterns.EMAIL_ADDRESS, duplicates
 * within the current list, and the server flag. It writes the resulting InviteStudentState into
 * the view model and passes the three results to the adapter's callback.
 */
package app.classroom.invite.students;

import android.util.Patterns;

import com.belriria.network.entities.InviteStudentData;
import com.belriria.network.entities.InviteStudentState;

import app.classroom.invite.student.InviteStudentAdapter;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function3;

import java.util.Iterator;
import java.util.List;

public final class EmailValidationConsumer<T> implements Consumer {
    public final String $email;
    public final EmailUniquenessChecker emailChecker;
    public final int $position;
    public final Function3 $callback;

    @Override
    public final void accept(Object obj) {
        Boolean available = (Boolean) obj;
        // String.valueOf turns a null email into the text "null", which fails the pattern.
        boolean matches = Patterns.EMAIL_ADDRESS.matcher(String.valueOf(this.$email)).matches();
        List<InviteStudentData> studentList = this.emailChecker.presenter.viewModel.getStudentList();
        // Count the rows carrying this email; more than one means it was added twice.
        int count;
        if (studentList.isEmpty()) {
            count = 0;
        } else {
            Iterator<InviteStudentData> iterator = studentList.iterator();
            count = 0;
            while (iterator.hasNext()) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(iterator.next().getEmail(), this.$email) && ++count < 0) {
                    kotlin.collections.CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        boolean alreadyAdded = count > 1;
        // The order of the checks matters. A bad format wins over a duplicate, a duplicate wins
        // over the server answer, and a null or false answer gives ALREADY_INVITED.
        if (!matches) {
            this.emailChecker.presenter.viewModel.setStudentState(InviteStudentState.INVALID_EMAIL, this.$position);
        } else if (alreadyAdded) {
            this.emailChecker.presenter.viewModel.setStudentState(InviteStudentState.ALREADY_ADDED, this.$position);
        } else if (available != null && available.booleanValue()) {
            this.emailChecker.presenter.viewModel.setStudentState(InviteStudentState.OK, this.$position);
        } else {
            this.emailChecker.presenter.viewModel.setStudentState(InviteStudentState.ALREADY_INVITED, this.$position);
        }
        InviteStudentAdapter adapter = InviteStudentsPresenter.getAdapter(this.emailChecker.presenter);
        List<InviteStudentData> students = this.emailChecker.presenter.viewModel.getStudentList();
        // Points the adapter at the view model's current list.
        adapter.students = students;
        // A null server answer is reported to the callback as false.
        this.$callback.invoke(Boolean.valueOf(available != null ? available.booleanValue() : false), Boolean.valueOf(matches), Boolean.valueOf(alreadyAdded));
    }

    public EmailValidationConsumer(String classroomId, String email, EmailUniquenessChecker emailUniquenessChecker, int position, Function3 callback) {
        this.$email = email;
        this.emailChecker = emailUniquenessChecker;
        this.$position = position;
        this.$callback = callback;
    }
}

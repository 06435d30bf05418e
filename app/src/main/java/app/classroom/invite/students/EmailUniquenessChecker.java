package app.classroom.invite.students;

import android.util.Log;

import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.InviteStudentData;
import com.belriria.network.entities.request.EmailUniquenessRequest;

import app.data.repository.ApiRepository;
import app.data.repository.ClassroomRepository;
import app.network.api.ClassroomApi;
import t.s;
import t.z.b.q;
import t.z.c.j;

/**
 * Three-argument callback: a flag, a row index, and a callback for the result. The row's email is
 * checked only when the flag is false.
 */
public final class EmailUniquenessChecker extends j implements q {
    public final InviteStudentsPresenter presenter;

    @Override
    public final Object r(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int intValue = ((Number) obj2).intValue();
        q callback = (q) obj3;
        // When the flag is true, the method returns without calling the callback.
        if (!booleanValue) {
            String classroomId = this.presenter.classroomId;
            // Without a classroom id, nothing is checked and the callback is not called.
            if (classroomId != null) {
                // The index must name an existing row. Unlike the edit handlers, there is no
                // bounds check here.
                String email = ((InviteStudentData) this.presenter.viewModel.getStudentList().get(intValue)).getEmail();
                Log.d("tag", "LOGAMG email: " + email);
                if (email != null) {
                    InviteStudentsViewModel viewModel = this.presenter.viewModel;
                    EmailValidationConsumer emailValidationConsumer = new EmailValidationConsumer(classroomId, email, this, intValue, callback);
                    ClassroomRepository classroomController = viewModel.classroomController;
                    ClassroomApi api = (ClassroomApi) ApiClient.getClient$default(ApiClient.Companion,
                            ApiRepository.getAuthToken$default(classroomController, null, 1, null), null, 2).b(ClassroomApi.class);
                    // The answer flows through EmailUniquenessConsumer into
                    // EmailValidationConsumer. Errors go to the view model's error live data.
                    g0.c.q.b disposable = api.checkEmailUniqueness(classroomId, new EmailUniquenessRequest(email)).j(g0.c.v.a.b_4)
                            .f(g0.c.p.a.a.a()).h(new EmailUniquenessConsumer(emailValidationConsumer), new ViewModelErrorConsumer(viewModel));
                    viewModel.addDisposable(disposable);
                } else {
                    // A row with no email reports true, false, false at once, with no request. The
                    // row's state is left as it was.
                    Boolean valid = Boolean.TRUE;
                    Boolean invalid = Boolean.FALSE;
                    callback.r(valid, invalid, invalid);
                }
            }
        }
        return s.a;
    }

    public EmailUniquenessChecker(InviteStudentsPresenter inviteStudentsPresenter) {
        super(3);
        this.presenter = inviteStudentsPresenter;
    }
}

package app.classroom.invite.students;

import android.util.Log;

import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.InviteStudentData;
import com.belriria.network.entities.request.EmailUniquenessRequest;

import app.data.repository.ApiRepository;
import app.data.repository.ClassroomRepository;
import app.network.api.ClassroomApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Three-argument callback: a flag, a row index, and a callback for the result. The row's email is
 * checked only when the flag is false.
 */
public final class EmailUniquenessChecker extends Lambda implements Function3 {
    public final InviteStudentsPresenter presenter;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int intValue = ((Number) obj2).intValue();
        Function3 callback = (Function3) obj3;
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
                    ClassroomApi api = (ClassroomApi) ApiClient.getClient(classroomController.getClientWithToken()).create(ClassroomApi.class);
                    // The answer flows through EmailUniquenessConsumer into
                    // EmailValidationConsumer. Errors go to the view model's error live data.
                    io.reactivex.disposables.Disposable disposable = api.checkEmailUniqueness(classroomId, new EmailUniquenessRequest(email)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new EmailUniquenessConsumer(emailValidationConsumer), new ViewModelErrorConsumer(viewModel));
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
        return Unit.INSTANCE;
    }

    public EmailUniquenessChecker(InviteStudentsPresenter inviteStudentsPresenter) {
        super(3);
        this.presenter = inviteStudentsPresenter;
    }
}
